/*
 * Binds the activity_daishou_package_detail layout: a ListView of order items, a swipe-to-refresh
 * container, an action bar, delete and payment buttons, and the included top header. inflate
 * builds the tree and hands its root to bind. bind verifies each required id in turn and either
 * returns the binding or throws a NullPointerException naming the first absent one.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityDaishouPackageDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind sets this to the root itself, with no lookup, so it can never be reported missing and is
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityDaishouPackageDetail;

  @NonNull
  public final Button deleteAction;

  @NonNull
  public final LinearLayout detailActionBar;

  @NonNull
  public final ListView orderItems;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button paymentAction;

  /**
   * Typed as the v4 support-library SwipeRefreshLayout. The view under swipe_container must be
   * that class, or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public ActivityDaishouPackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDaishouPackageDetail, @NonNull Button deleteAction,
      @NonNull LinearLayout detailActionBar, @NonNull ListView orderItems,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button paymentAction,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.activityDaishouPackageDetail = activityDaishouPackageDetail;
    this.deleteAction = deleteAction;
    this.detailActionBar = detailActionBar;
    this.orderItems = orderItems;
    this.partTopHeader = partTopHeader;
    this.paymentAction = paymentAction;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaishouPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaishouPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daishou_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaishouPackageDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Here the root is cast before any lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException before any missing id can be reported.
      RelativeLayout activityDaishouPackageDetail = (RelativeLayout) rootView;

      id = R.id.delete_action;
      Button deleteAction = rootView.findViewById(id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.detail_action_bar;
      LinearLayout detailActionBar = rootView.findViewById(id);
      if (detailActionBar == null) {
        break missingId;
      }

      id = R.id.order_items;
      ListView orderItems = rootView.findViewById(id);
      if (orderItems == null) {
        break missingId;
      }

      // The header lookup sits between order_items and payment_action, so its absence is reported
      // ahead of a missing payment button or swipe container.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.payment_action;
      Button paymentAction = rootView.findViewById(id);
      if (paymentAction == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView is passed twice, as both the root and activityDaishouPackageDetail, so those two
      // fields hold the same view.
      return new ActivityDaishouPackageDetailBinding((RelativeLayout) rootView,
          activityDaishouPackageDetail, deleteAction, detailActionBar, orderItems,
          binding_partTopHeader, paymentAction, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
