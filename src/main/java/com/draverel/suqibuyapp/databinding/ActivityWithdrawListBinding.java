/*
 * Binds the activity_withdraw_list layout to a pull-to-refresh list view and the included header,
 * following the same inflate-then-bind path. bind looks up mlist_items, then part_top_header, and
 * throws a NullPointerException naming whichever id is missing first.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.R;

public final class ActivityWithdrawListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the pull-to-refresh library's PullToRefreshListView, so the element with id
   * mlist_items must be that class, or the lookup throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView mlistItems;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityWithdrawListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView mlistItems, @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.mlistItems = mlistItems;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mlist_items;
      PullToRefreshListView mlistItems = rootView.findViewById(id);
      if (mlistItems == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Example: if mlist_items exists but part_top_header does not, id is R.id.part_top_header at
      // the break and the message names it. The header's own bind never runs.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // The root is cast to RelativeLayout, so this binding only fits a layout whose top element
      // is one.
      return new ActivityWithdrawListBinding((RelativeLayout) rootView, mlistItems,
          binding_partTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
