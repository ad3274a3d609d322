/*
 * Gives typed access to the views of the order detail header: sixteen text fields for order
 * numbers, times, totals, shipping data and notes, plus one tracing button. Both inflate overloads
 * create the layout and pass its root to bind, which can also be given a view inflated elsewhere.
 * bind fetches the seventeen children by id in a fixed order and creates the instance only after
 * all are found, so every field of a returned binding is non-null. The first id that cannot be
 * found ends the lookup and is reported by resource name in a NullPointerException. The layout's
 * root must be a LinearLayout, because bind casts it.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartZhuanYunOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyValue;

  /**
   * The only child held as a Button; all other children except the root are TextViews.
   */
  @NonNull
  public final Button chaXunTracingBtn;

  @NonNull
  public final TextView completeAt;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView customerNote;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView paidAt;

  @NonNull
  public final TextView paidTotal;

  @NonNull
  public final TextView shippingAddress;

  @NonNull
  public final TextView shippingAt;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView shippingNo;

  @NonNull
  public final TextView sizeTotal;

  @NonNull
  public final TextView transferNo;

  @NonNull
  public final TextView weight;

  /**
   * The parameters follow the same order as the lookups in bind; since sixteen of them are
   * TextViews, swapping two arguments would still compile, so a direct caller must keep that
   * order.
   */
  public PartZhuanYunOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyValue, @NonNull Button chaXunTracingBtn,
      @NonNull TextView completeAt, @NonNull TextView createdAt, @NonNull TextView customerNote,
      @NonNull TextView grandTotal, @NonNull TextView orderNo, @NonNull TextView orderStatus,
      @NonNull TextView paidAt, @NonNull TextView paidTotal, @NonNull TextView shippingAddress,
      @NonNull TextView shippingAt, @NonNull TextView shippingMethod, @NonNull TextView shippingNo,
      @NonNull TextView sizeTotal, @NonNull TextView transferNo, @NonNull TextView weight) {
    this.rootView = rootView;
    this.applyValue = applyValue;
    this.chaXunTracingBtn = chaXunTracingBtn;
    this.completeAt = completeAt;
    this.createdAt = createdAt;
    this.customerNote = customerNote;
    this.grandTotal = grandTotal;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.paidAt = paidAt;
    this.paidTotal = paidTotal;
    this.shippingAddress = shippingAddress;
    this.shippingAt = shippingAt;
    this.shippingMethod = shippingMethod;
    this.shippingNo = shippingNo;
    this.sizeTotal = sizeTotal;
    this.transferNo = transferNo;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done after inflation so
    // bind still receives the inflated root. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.part_zhuan_yun_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.apply_value;
      // Each lookup's result type comes from the variable it is assigned to, so a view with a
      // matching id but another type throws ClassCastException rather than leaving the block.
      TextView applyValue = rootView.findViewById(id);
      if (applyValue == null) {
        break missingId;
      }

      id = R.id.cha_xun_tracing_btn;
      // Must resolve to a Button or a subclass of it, unlike the neighbouring TextView lookups.
      Button chaXunTracingBtn = rootView.findViewById(id);
      if (chaXunTracingBtn == null) {
        break missingId;
      }

      id = R.id.complete_at;
      TextView completeAt = rootView.findViewById(id);
      if (completeAt == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.customer_note;
      TextView customerNote = rootView.findViewById(id);
      if (customerNote == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.paid_at;
      TextView paidAt = rootView.findViewById(id);
      if (paidAt == null) {
        break missingId;
      }

      id = R.id.paid_total;
      TextView paidTotal = rootView.findViewById(id);
      if (paidTotal == null) {
        break missingId;
      }

      id = R.id.shipping_address;
      TextView shippingAddress = rootView.findViewById(id);
      if (shippingAddress == null) {
        break missingId;
      }

      id = R.id.shipping_at;
      TextView shippingAt = rootView.findViewById(id);
      if (shippingAt == null) {
        break missingId;
      }

      id = R.id.shipping_method;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.shipping_no;
      TextView shippingNo = rootView.findViewById(id);
      if (shippingNo == null) {
        break missingId;
      }

      id = R.id.size_total;
      TextView sizeTotal = rootView.findViewById(id);
      if (sizeTotal == null) {
        break missingId;
      }

      id = R.id.transfer_no;
      TextView transferNo = rootView.findViewById(id);
      if (transferNo == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups return non-null; the cast then requires the root to
      // be a LinearLayout.
      return new PartZhuanYunOrderDetailHeaderBinding((LinearLayout) rootView, applyValue,
          chaXunTracingBtn, completeAt, createdAt, customerNote, grandTotal, orderNo, orderStatus,
          paidAt, paidTotal, shippingAddress, shippingAt, shippingMethod, shippingNo, sizeTotal,
          transferNo, weight);
    }
    // Only a break reaches here, so id is the first missing view: if apply_value through order_no
    // are found and order_status is not, the message names order_status and the nine later ids are
    // not looked up. getResourceName turns the numeric id into the resource's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
