/*
 * Wraps one inflated list-item layout in an object that holds direct references to its views: a
 * LinearLayout root, one image and eleven text views. Callers can then reach each view without
 * repeated lookups. Either inflate overload builds the tree from
 * R.layout.part_zhuan_yun_order_list_item and passes it to bind. bind alone can also wrap a tree
 * that was inflated elsewhere. bind finds every child by id before it builds the object, so a
 * returned binding never has a null field. The first view it cannot find ends the lookups with a
 * NullPointerException that names that id.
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

public final class PartZhuanYunOrderListItemBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout. getRoot hands it back so the caller
   * can add it to a container or return it as the row view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView daigouOrderDetailBtn;

  @NonNull
  public final TextView dest;

  @NonNull
  public final TextView historyAction;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView lastHistory;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView periodTime;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView weight;

  /**
   * Stores the given views as they are, without checks. Going through bind is what guarantees that
   * every view is present and non-null.
   */
  public PartZhuanYunOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daigouOrderDetailBtn, @NonNull TextView dest,
      @NonNull TextView historyAction, @NonNull ImageView itemImage, @NonNull TextView lastHistory,
      @NonNull TextView orderId, @NonNull TextView orderNo, @NonNull TextView orderStatusLabel,
      @NonNull TextView periodTime, @NonNull TextView shippingFee, @NonNull TextView shippingMethod,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.daigouOrderDetailBtn = daigouOrderDetailBtn;
    this.dest = dest;
    this.historyAction = historyAction;
    this.itemImage = itemImage;
    this.lastHistory = lastHistory;
    this.orderId = orderId;
    this.orderNo = orderNo;
    this.orderStatusLabel = orderStatusLabel;
    this.periodTime = periodTime;
    this.shippingFee = shippingFee;
    this.shippingMethod = shippingMethod;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching. Attaching inside inflate would make it return parent instead of the new item
    // root, and bind would then search the wrong view. When attachToParent is true the caller must
    // pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.part_zhuan_yun_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunOrderListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup. When a break leaves the block, id still names the
    // missing view, and the ids after it are never checked. For example, if both dest and weight
    // are absent, only dest is reported.
    missingId: {
      id = R.id.daigou_order_detail_btn;
      TextView daigouOrderDetailBtn = rootView.findViewById(id);
      if (daigouOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.dest;
      TextView dest = rootView.findViewById(id);
      if (dest == null) {
        break missingId;
      }

      id = R.id.historyAction;
      TextView historyAction = rootView.findViewById(id);
      if (historyAction == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.lastHistory;
      TextView lastHistory = rootView.findViewById(id);
      if (lastHistory == null) {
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

      id = R.id.periodTime;
      TextView periodTime = rootView.findViewById(id);
      if (periodTime == null) {
        break missingId;
      }

      id = R.id.shippingFee;
      TextView shippingFee = rootView.findViewById(id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shippingMethod;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes that the layout's top
      // view is a LinearLayout, and any other root type throws a ClassCastException here.
      return new PartZhuanYunOrderListItemBinding((LinearLayout) rootView, daigouOrderDetailBtn,
          dest, historyAction, itemImage, lastHistory, orderId, orderNo, orderStatusLabel,
          periodTime, shippingFee, shippingMethod, weight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
