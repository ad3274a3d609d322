/*
 * Binds the tab_zhuan_yun layout, a RelativeLayout root with two LinearLayouts, a RadioGroup and
 * six RadioButtons, to typed public fields. inflate builds the tree and hands it to bind. bind
 * finds the nine children by id in a fixed sequence and returns a binding only if none is missing;
 * otherwise it throws naming the first absent id. Several ids, daishou_tab_one, daishou_tab_two
 * and rg_tab_bar, are also used by tab_fa_huo, but each lookup searches only the subtree of the
 * root given to bind.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class TabZhuanYunBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daishouTabOne;

  @NonNull
  public final LinearLayout daishouTabTwo;

  @NonNull
  public final RadioButton newShippingIcon;

  @NonNull
  public final RadioButton pendingShipIcon;

  /**
   * The RadioGroup is a separate field; its RadioButtons are each found by id from the root rather
   * than read from the group.
   */
  @NonNull
  public final RadioGroup rgTabBar;

  @NonNull
  public final RadioButton saleNoticeIcon;

  @NonNull
  public final RadioButton shippingOrderListIcon;

  @NonNull
  public final RadioButton waitingReviewIcon;

  @NonNull
  public final RadioButton waitingSignIcon;

  public TabZhuanYunBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout daishouTabOne,
      @NonNull LinearLayout daishouTabTwo, @NonNull RadioButton newShippingIcon,
      @NonNull RadioButton pendingShipIcon, @NonNull RadioGroup rgTabBar,
      @NonNull RadioButton saleNoticeIcon, @NonNull RadioButton shippingOrderListIcon,
      @NonNull RadioButton waitingReviewIcon, @NonNull RadioButton waitingSignIcon) {
    // References are stored without null checks; bind is the method that ensures each one was
    // found before calling this.
    this.rootView = rootView;
    this.daishouTabOne = daishouTabOne;
    this.daishouTabTwo = daishouTabTwo;
    this.newShippingIcon = newShippingIcon;
    this.pendingShipIcon = pendingShipIcon;
    this.rgTabBar = rgTabBar;
    this.saleNoticeIcon = saleNoticeIcon;
    this.shippingOrderListIcon = shippingOrderListIcon;
    this.waitingReviewIcon = waitingReviewIcon;
    this.waitingSignIcon = waitingSignIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabZhuanYunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabZhuanYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; the root is
    // attached below only when attachToParent is true, and that path calls addView on parent, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tab_zhuan_yun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabZhuanYunBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is written to id before its lookup, so a break leaves id at the failing one. For
    // example, if pending_ship_icon is absent, id holds pending_ship_icon and the later ids are
    // never looked up.
    missingId: {
      id = R.id.daishou_tab_one;
      LinearLayout daishouTabOne = rootView.findViewById(R.id.daishou_tab_one);
      if (daishouTabOne == null) {
        break missingId;
      }

      id = R.id.daishou_tab_two;
      LinearLayout daishouTabTwo = rootView.findViewById(R.id.daishou_tab_two);
      if (daishouTabTwo == null) {
        break missingId;
      }

      id = R.id.new_shipping_icon;
      RadioButton newShippingIcon = rootView.findViewById(R.id.new_shipping_icon);
      if (newShippingIcon == null) {
        break missingId;
      }

      id = R.id.pending_ship_icon;
      RadioButton pendingShipIcon = rootView.findViewById(R.id.pending_ship_icon);
      if (pendingShipIcon == null) {
        break missingId;
      }

      id = R.id.rg_tab_bar;
      RadioGroup rgTabBar = rootView.findViewById(R.id.rg_tab_bar);
      if (rgTabBar == null) {
        break missingId;
      }

      id = R.id.sale_notice_icon;
      RadioButton saleNoticeIcon = rootView.findViewById(R.id.sale_notice_icon);
      if (saleNoticeIcon == null) {
        break missingId;
      }

      id = R.id.shipping_order_list_icon;
      RadioButton shippingOrderListIcon = rootView.findViewById(R.id.shipping_order_list_icon);
      if (shippingOrderListIcon == null) {
        break missingId;
      }

      id = R.id.waiting_review_icon;
      RadioButton waitingReviewIcon = rootView.findViewById(R.id.waiting_review_icon);
      if (waitingReviewIcon == null) {
        break missingId;
      }

      id = R.id.waiting_sign_icon;
      RadioButton waitingSignIcon = rootView.findViewById(R.id.waiting_sign_icon);
      if (waitingSignIcon == null) {
        break missingId;
      }

      // Reached only with all nine views found; casting requires the root to be a RelativeLayout,
      // otherwise ClassCastException is thrown.
      return new TabZhuanYunBinding((RelativeLayout) rootView, daishouTabOne, daishouTabTwo,
          newShippingIcon, pendingShipIcon, rgTabBar, saleNoticeIcon, shippingOrderListIcon,
          waitingReviewIcon, waitingSignIcon);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
