/*
 * Binds the ten required children of an order detail item layout to final fields, so callers set
 * texts and use the confirmPickUp button through direct references. Both inflate overloads
 * delegate to bind, and an existing root can also go straight to bind. bind searches the children
 * by id in a fixed order and builds the binding only after every lookup succeeds; otherwise it
 * throws an exception naming the first id it could not find.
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

/**
 * A view binding class for the layout {@code part_pinyou_zhuanyuan_order_detail_item.xml}.
 */
public final class PartPinyouZhuanyuanOrderDetailItemBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the given root to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view ID {@code calculated_weight}.
   */
  @NonNull
  public final TextView calculatedWeight;

  /**
   * The only child typed as Button; the view under id confirmPickUp must be a Button or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button confirmPickUp;

  /**
   * The view ID {@code created_at}.
   */
  @NonNull
  public final TextView createdAt;

  /**
   * The view ID {@code customer_contact}.
   */
  @NonNull
  public final TextView customerContact;

  /**
   * The view ID {@code customer_name}.
   */
  @NonNull
  public final TextView customerName;

  /**
   * The view ID {@code express_info}.
   */
  @NonNull
  public final TextView expressInfo;

  /**
   * The view ID {@code grand_total}.
   */
  @NonNull
  public final TextView grandTotal;

  /**
   * The view ID {@code item_name}.
   */
  @NonNull
  public final TextView itemName;

  /**
   * The view ID {@code qu_huo_ma}.
   */
  @NonNull
  public final TextView quHuoMa;

  /**
   * The view ID {@code status_label}.
   */
  @NonNull
  public final TextView statusLabel;

  /**
   * Stores the views without checks; bind is what ensures none of them is null.
   */
  public PartPinyouZhuanyuanOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calculatedWeight, @NonNull Button confirmPickUp,
      @NonNull TextView createdAt, @NonNull TextView customerContact, @NonNull TextView customerName,
      @NonNull TextView expressInfo, @NonNull TextView grandTotal, @NonNull TextView itemName,
      @NonNull TextView quHuoMa, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.calculatedWeight = calculatedWeight;
    this.confirmPickUp = confirmPickUp;
    this.createdAt = createdAt;
    this.customerContact = customerContact;
    this.customerName = customerName;
    this.expressInfo = expressInfo;
    this.grandTotal = grandTotal;
    this.itemName = itemName;
    this.quHuoMa = quHuoMa;
    this.statusLabel = statusLabel;
  }

  /**
   * Returns the same root object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root is left
   * unattached.
   */
  @NonNull
  public static PartPinyouZhuanyuanOrderDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPinyouZhuanyuanOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching stays false so inflate returns the layout
    // root itself, which bind needs, with attachment done separately below.
    View root = inflater.inflate(R.layout.part_pinyou_zhuanyuan_order_detail_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPinyouZhuanyuanOrderDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null lookup exits the block with id set to that view's id; for example, if
    // calculated_weight is missing, the block exits before confirmPickUp is looked up and the
    // message names calculated_weight.
    missingId: {
      id = R.id.calculated_weight;
      TextView calculatedWeight = rootView.findViewById(id);
      if (calculatedWeight == null) {
        break missingId;
      }

      id = R.id.confirmPickUp;
      Button confirmPickUp = rootView.findViewById(id);
      if (confirmPickUp == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.customer_contact;
      TextView customerContact = rootView.findViewById(id);
      if (customerContact == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.express_info;
      TextView expressInfo = rootView.findViewById(id);
      if (expressInfo == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.qu_huo_ma;
      TextView quHuoMa = rootView.findViewById(id);
      if (quHuoMa == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only when all ten children were found.
      return new PartPinyouZhuanyuanOrderDetailItemBinding((LinearLayout) rootView, calculatedWeight,
          confirmPickUp, createdAt, customerContact, customerName, expressInfo, grandTotal,
          itemName, quHuoMa, statusLabel);
    }
    // Converts the recorded id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
