/*
 * Binds a header layout holding a Button and a title TextView, whose root LinearLayout also serves
 * as the part_top_header view. Both inflate overloads end in bind. bind finds backBtn and title by
 * id, reuses the root for the header field, and throws an exception naming the first missing id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout {@code part_topheader_for_appcompat.xml}.
 */
public final class PartTopheaderForAppcompatBinding implements ViewBinding {
  /**
   * Same object as partTopHeader when created by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view ID {@code backBtn}.
   */
  @NonNull
  public final Button backBtn;

  /**
   * The view ID {@code part_top_header}.
   */
  @NonNull
  public final LinearLayout partTopHeader;

  /**
   * The view ID {@code title}.
   */
  @NonNull
  public final TextView title;

  public PartTopheaderForAppcompatBinding(@NonNull LinearLayout rootView,
      @NonNull Button backBtn, @NonNull LinearLayout partTopHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.partTopHeader = partTopHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTopheaderForAppcompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTopheaderForAppcompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root that bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.part_topheader_for_appcompat, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTopheaderForAppcompatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If backBtn is absent the message names backBtn; title is looked up only after the header
    // field has been set from the root.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // The part_top_header field is the root itself, so it is cast rather than searched; no id is
      // recorded for it, and a root of another type throws ClassCastException here.
      LinearLayout partTopHeader = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both looked-up children were found; rootView and partTopHeader are the
      // same object.
      return new PartTopheaderForAppcompatBinding((LinearLayout) rootView, backBtn, partTopHeader,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
