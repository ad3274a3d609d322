/*
 * Binds the item_one_expand_group_indicator layout, a LinearLayout root with an indicator image, a
 * label and a line view. bind checks the three ids in a fixed order and sets id before each
 * lookup. When a view is missing, the labelled block is left with that view's id still set, so the
 * message names it.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ItemOneExpandGroupIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView labelGroupIndicator;

  /**
   * Typed as plain View, so the layout may use any widget class for the line.
   */
  @NonNull
  public final View labelGroupLine;

  public ItemOneExpandGroupIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView labelGroupIndicator,
      @NonNull View labelGroupLine) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.labelGroupIndicator = labelGroupIndicator;
    this.labelGroupLine = labelGroupLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneExpandGroupIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneExpandGroupIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the return value. The row is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_one_expand_group_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneExpandGroupIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for error reporting. If both iv_indicator and label_group_line are
      // absent, the message names iv_indicator because it is checked first.
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.label_group_indicator;
      TextView labelGroupIndicator = rootView.findViewById(id);
      if (labelGroupIndicator == null) {
        break missingId;
      }

      id = R.id.label_group_line;
      View labelGroupLine = rootView.findViewById(id);
      if (labelGroupLine == null) {
        break missingId;
      }

      return new ItemOneExpandGroupIndicatorBinding((LinearLayout) rootView, ivIndicator,
          labelGroupIndicator, labelGroupLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
