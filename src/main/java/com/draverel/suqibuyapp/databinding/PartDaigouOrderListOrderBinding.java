/*
 * Binds the part_daigou_order_list_order layout, exposing seven text views and one ListView as
 * final fields. inflate creates the view tree and hands the root to bind, and bind can also wrap
 * an existing tree. bind resolves each id in sequence and stops at the first absent view, throwing
 * a NullPointerException with its resource name. Only a complete set of views builds the object.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartDaigouOrderListOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView daigouOrderDetailBtn;

  @NonNull
  public final TextView daigouPay;

  /**
   * This is the one child held as a ListView, so the view under goods_list must be a ListView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListView goodsList;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView packageFromLabel;

  @NonNull
  public final TextView priceIntro;

  public PartDaigouOrderListOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daigouOrderDetailBtn, @NonNull TextView daigouPay,
      @NonNull ListView goodsList, @NonNull TextView orderId, @NonNull TextView orderNo,
      @NonNull TextView orderStatusLabel, @NonNull TextView packageFromLabel,
      @NonNull TextView priceIntro) {
    this.rootView = rootView;
    this.daigouOrderDetailBtn = daigouOrderDetailBtn;
    this.daigouPay = daigouPay;
    this.goodsList = goodsList;
    this.orderId = orderId;
    this.orderNo = orderNo;
    this.orderStatusLabel = orderStatusLabel;
    this.packageFromLabel = packageFromLabel;
    this.priceIntro = priceIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaigouOrderListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaigouOrderListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout parameters. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.part_daigou_order_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaigouOrderListOrderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error after the block name the exact view that was
    // missing. For example, a missing goods_list stops the search before order_id and is the one
    // reported.
    missingId: {
      id = R.id.daigou_order_detail_btn;
      TextView daigouOrderDetailBtn = rootView.findViewById(id);
      if (daigouOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.daigouPay;
      TextView daigouPay = rootView.findViewById(id);
      if (daigouPay == null) {
        break missingId;
      }

      id = R.id.goods_list;
      ListView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status_label;
      TextView orderStatusLabel = rootView.findViewById(id);
      if (orderStatusLabel == null) {
        break missingId;
      }

      id = R.id.package_from_label;
      TextView packageFromLabel = rootView.findViewById(id);
      if (packageFromLabel == null) {
        break missingId;
      }

      id = R.id.priceIntro;
      TextView priceIntro = rootView.findViewById(id);
      if (priceIntro == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded, which makes the non-null field
      // markings hold.
      return new PartDaigouOrderListOrderBinding((LinearLayout) rootView, daigouOrderDetailBtn,
          daigouPay, goodsList, orderId, orderNo, orderStatusLabel, packageFromLabel, priceIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
