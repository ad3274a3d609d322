/*
 * Gives typed access to the activity_order_review_result layout: a RelativeLayout root with one
 * TextView and an included top header. The inflate overloads inflate the layout and hand it to
 * bind. bind finds both children by id and wraps the header view in a PartTopheaderBinding before
 * it calls the constructor. An instance is built only after both lookups succeed.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityOrderReviewResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView orderReviewSuccess;

  /**
   * Holds the header's own binding, not its raw view.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityOrderReviewResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderReviewSuccess, @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.orderReviewSuccess = orderReviewSuccess;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns this layout's root, which bind needs, and not
    // parent.
    View root = inflater.inflate(R.layout.activity_order_review_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReviewResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.orderReviewSuccess;
      TextView orderReviewSuccess = rootView.findViewById(id);
      if (orderReviewSuccess == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // The header is first looked up as a plain View, so a missing header gets this class's
      // missing-id message before PartTopheaderBinding.bind ever runs.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // Needs a RelativeLayout as the layout root; any other type fails the cast.
      return new ActivityOrderReviewResultBinding((RelativeLayout) rootView, orderReviewSuccess,
          binding_partTopHeader);
    }
    // id holds the lookup that broke; a missing header, for example, reports the part_top_header
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
