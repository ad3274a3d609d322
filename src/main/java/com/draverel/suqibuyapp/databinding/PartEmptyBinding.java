/*
 * Binds part_empty, a LinearLayout root containing a ScrollView with id empty and a TextView with
 * id emptyText. inflate passes the new tree to bind, which resolves empty first and emptyText
 * second. If both are absent, the exception names empty.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView empty;

  @NonNull
  public final TextView emptyText;

  public PartEmptyBinding(@NonNull LinearLayout rootView, @NonNull ScrollView empty,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. The root is attached separately and
    // only when asked, and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.part_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      ScrollView empty = (ScrollView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // Both lookups search the whole tree under rootView, so emptyText resolves whether or not it
      // sits inside the ScrollView.
      return new PartEmptyBinding((LinearLayout) rootView, empty, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
