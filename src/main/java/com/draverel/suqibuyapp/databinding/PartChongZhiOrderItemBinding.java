/*
 * Gives typed access to the eight child views of the part_chong_zhi_order_item layout. The inflate
 * overloads build the view tree and hand its root to bind, and bind can also be called on a tree
 * that already exists. bind looks up each required id in turn and constructs the object only when
 * every lookup succeeds; otherwise it throws, naming the missing id. The fields are final, so an
 * instance stays tied to one view tree.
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

public final class PartChongZhiOrderItemBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to LinearLayout; a root of any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView packageFromLabel;

  /**
   * This is the only child held as a LinearLayout, so the view under package_from_title must be
   * one, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout packageFromTitle;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView transferedAmount;

  public PartChongZhiOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdAt, @NonNull TextView orderNo,
      @NonNull TextView packageFromLabel, @NonNull LinearLayout packageFromTitle,
      @NonNull TextView paymentMethod, @NonNull TextView rechargeAmount,
      @NonNull TextView statusLabel, @NonNull TextView transferedAmount) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.orderNo = orderNo;
    this.packageFromLabel = packageFromLabel;
    this.packageFromTitle = packageFromTitle;
    this.paymentMethod = paymentMethod;
    this.rechargeAmount = rechargeAmount;
    this.statusLabel = statusLabel;
    this.transferedAmount = transferedAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChongZhiOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChongZhiOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout parameters, and attaching
    // happens below, so a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.part_chong_zhi_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChongZhiOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id holds the one that failed.
    // For example, with created_at found and order_no absent, the message names order_no and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.package_from_label;
      TextView packageFromLabel = rootView.findViewById(id);
      if (packageFromLabel == null) {
        break missingId;
      }

      id = R.id.package_from_title;
      LinearLayout packageFromTitle = rootView.findViewById(id);
      if (packageFromTitle == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.recharge_amount;
      TextView rechargeAmount = rootView.findViewById(id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.transfered_amount;
      TextView transferedAmount = rootView.findViewById(id);
      if (transferedAmount == null) {
        break missingId;
      }

      return new PartChongZhiOrderItemBinding((LinearLayout) rootView, createdAt, orderNo,
          packageFromLabel, packageFromTitle, paymentMethod, rechargeAmount, statusLabel,
          transferedAmount);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
