/*
 * Exposes the seven text views of the part_daigou_order_detail_header layout as final fields.
 * Instances come from inflate, which creates the tree and defers to bind, or from bind on an
 * existing tree. bind checks each id in order and constructs the object only when none is missing,
 * otherwise throwing with the missing id's name.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartDaigouOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView customRemark;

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

  public PartDaigouOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdAt, @NonNull TextView customRemark, @NonNull TextView grandTotal,
      @NonNull TextView orderNo, @NonNull TextView orderStatus, @NonNull TextView paidAt,
      @NonNull TextView paidTotal) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.customRemark = customRemark;
    this.grandTotal = grandTotal;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.paidAt = paidAt;
    this.paidTotal = paidTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaigouOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaigouOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens in the next step only when requested, and a
    // null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.part_daigou_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaigouOrderDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failed one. If paid_at is
    // absent, the error names paid_at and paid_total is never searched.
    missingId: {
      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.custom_remark;
      TextView customRemark = rootView.findViewById(id);
      if (customRemark == null) {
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

      // All seven views were found by this point; casting the root throws ClassCastException if it
      // is not a LinearLayout.
      return new PartDaigouOrderDetailHeaderBinding((LinearLayout) rootView, createdAt,
          customRemark, grandTotal, orderNo, orderStatus, paidAt, paidTotal);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
