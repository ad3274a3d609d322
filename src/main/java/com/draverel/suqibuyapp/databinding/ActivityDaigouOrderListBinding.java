/*
 * Binds the order list screen's layout, activity_daigou_order_list, exposing a
 * PullToRefreshListView from the pull-to-refresh library and the included top header. bind looks
 * up list_package before part_top_header, so when both are absent only list_package is reported.
 * Both inflate overloads end in bind, which returns a binding only if both views exist.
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

public final class ActivityDaigouOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the library's PullToRefreshListView, so the view under list_package must be of that
   * class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listPackage;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityDaigouOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView listPackage, @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.listPackage = listPackage;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaigouOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaigouOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_daigou_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaigouOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.list_package;
      PullToRefreshListView listPackage = rootView.findViewById(id);
      if (listPackage == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header's own children are resolved by PartTopheaderBinding, not checked here.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      return new ActivityDaigouOrderListBinding((RelativeLayout) rootView, listPackage,
          binding_partTopHeader);
    }
    // getResourceName gives the full name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
