/*
 * Gives typed, non-null handles to the eight text views of the part_daigou_order_detail_bottom
 * layout. inflate builds the tree and passes its root to bind, and bind may also wrap an existing
 * tree. bind looks up agency_fee through sub_total in order and builds the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final, so callers keep one instance per view tree.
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

public final class PartDaigouOrderDetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agencyFee;

  @NonNull
  public final TextView couponCodeLabel;

  @NonNull
  public final TextView couponDiscountAmount;

  @NonNull
  public final TextView creditsAmount;

  @NonNull
  public final TextView creditsPointTotalLabel;

  @NonNull
  public final TextView grandTotalLast;

  @NonNull
  public final TextView orderItemsSummary;

  @NonNull
  public final TextView subTotal;

  public PartDaigouOrderDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agencyFee, @NonNull TextView couponCodeLabel,
      @NonNull TextView couponDiscountAmount, @NonNull TextView creditsAmount,
      @NonNull TextView creditsPointTotalLabel, @NonNull TextView grandTotalLast,
      @NonNull TextView orderItemsSummary, @NonNull TextView subTotal) {
    this.rootView = rootView;
    this.agencyFee = agencyFee;
    this.couponCodeLabel = couponCodeLabel;
    this.couponDiscountAmount = couponDiscountAmount;
    this.creditsAmount = creditsAmount;
    this.creditsPointTotalLabel = creditsPointTotalLabel;
    this.grandTotalLast = grandTotalLast;
    this.orderItemsSummary = orderItemsSummary;
    this.subTotal = subTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaigouOrderDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the XML are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaigouOrderDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps attaching under this method's control. When
    // attachToParent is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.part_daigou_order_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaigouOrderDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null result. Because id is set before each
    // lookup, it identifies the failure: a missing coupon_code_label with agency_fee present
    // reports coupon_code_label.
    missingId: {
      id = R.id.agency_fee;
      TextView agencyFee = rootView.findViewById(id);
      if (agencyFee == null) {
        break missingId;
      }

      id = R.id.coupon_code_label;
      TextView couponCodeLabel = rootView.findViewById(id);
      if (couponCodeLabel == null) {
        break missingId;
      }

      id = R.id.coupon_discount_amount;
      TextView couponDiscountAmount = rootView.findViewById(id);
      if (couponDiscountAmount == null) {
        break missingId;
      }

      id = R.id.credits_amount;
      TextView creditsAmount = rootView.findViewById(id);
      if (creditsAmount == null) {
        break missingId;
      }

      id = R.id.credits_point_total_label;
      TextView creditsPointTotalLabel = rootView.findViewById(id);
      if (creditsPointTotalLabel == null) {
        break missingId;
      }

      id = R.id.grand_total_last;
      TextView grandTotalLast = rootView.findViewById(id);
      if (grandTotalLast == null) {
        break missingId;
      }

      id = R.id.order_items_summary;
      TextView orderItemsSummary = rootView.findViewById(id);
      if (orderItemsSummary == null) {
        break missingId;
      }

      id = R.id.sub_total;
      TextView subTotal = rootView.findViewById(id);
      if (subTotal == null) {
        break missingId;
      }

      // This is only reached when every lookup succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new PartDaigouOrderDetailBottomBinding((LinearLayout) rootView, agencyFee,
          couponCodeLabel, couponDiscountAmount, creditsAmount, creditsPointTotalLabel,
          grandTotalLast, orderItemsSummary, subTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
