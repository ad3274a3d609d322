/*
 * Binds the activity_user_dai_chong_order_list layout, which requires only a PullToRefreshListView
 * and the top header part. inflate builds the tree and passes its root to bind. bind either
 * returns an instance holding both references or throws on the first missing id.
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

public final class ActivityUserDaiChongOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView mlistGoods;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityUserDaiChongOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView mlistGoods, @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.mlistGoods = mlistGoods;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDaiChongOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDaiChongOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_dai_chong_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDaiChongOrderListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // mlist_goods is checked before part_top_header, so when both are missing the error names
      // mlist_goods.
      id = R.id.mlist_goods;
      PullToRefreshListView mlistGoods = rootView.findViewById(id);
      if (mlistGoods == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header view is kept only as the PartTopheaderBinding wrapped around it.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityUserDaiChongOrderListBinding((RelativeLayout) rootView, mlistGoods,
          binding_partTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
