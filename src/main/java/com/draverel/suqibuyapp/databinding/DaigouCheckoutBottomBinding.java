/*
 * Gives typed access to the root LinearLayout of the daigou_checkout_bottom layout and to twelve
 * views found by id beneath it, so callers read fields instead of calling findViewById themselves.
 * Both inflate overloads create the view tree and pass it to bind. bind resolves each id once and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. A caller holding an already inflated tree can call bind directly. Every field is final and
 * set only in the constructor, so one binding always refers to the one tree it was built from.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class DaigouCheckoutBottomBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; getRoot returns it, and it is the view
   * a caller places into a container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView checkoutCartSubtotal;

  @NonNull
  public final TextView couponCodeMsg;

  @NonNull
  public final TextView couponDiscountAmount;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final EditText creditAmountPoints;

  @NonNull
  public final TextView creditMessage;

  @NonNull
  public final EditText customRemark;

  @NonNull
  public final TextView daigouFeeAmount;

  @NonNull
  public final TextView daigouFeeMessage;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final LinearLayout userCouponBtnLine;

  public DaigouCheckoutBottomBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull TextView checkoutCartSubtotal, @NonNull TextView couponCodeMsg,
      @NonNull TextView couponDiscountAmount, @NonNull TextView creditAmount,
      @NonNull EditText creditAmountPoints, @NonNull TextView creditMessage,
      @NonNull EditText customRemark, @NonNull TextView daigouFeeAmount,
      @NonNull TextView daigouFeeMessage, @NonNull TextView subTotal,
      @NonNull LinearLayout userCouponBtnLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkoutCartSubtotal = checkoutCartSubtotal;
    this.couponCodeMsg = couponCodeMsg;
    this.couponDiscountAmount = couponDiscountAmount;
    this.creditAmount = creditAmount;
    this.creditAmountPoints = creditAmountPoints;
    this.creditMessage = creditMessage;
    this.customRemark = customRemark;
    this.daigouFeeAmount = daigouFeeAmount;
    this.daigouFeeMessage = daigouFeeMessage;
    this.subTotal = subTotal;
    this.userCouponBtnLine = userCouponBtnLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaigouCheckoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater drops the root's layout_ attributes, so a container that
    // later adds getRoot() falls back to its own default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaigouCheckoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root rather than the parent, while a
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.daigou_checkout_bottom, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaigouCheckoutBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent id is reported: if backBtn and
      // sub_total are both absent, id still holds R.id.backBtn at the break.
      id = R.id.backBtn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkout_cart_subtotal;
      TextView checkoutCartSubtotal = rootView.findViewById(id);
      if (checkoutCartSubtotal == null) {
        break missingId;
      }

      id = R.id.coupon_code_msg;
      TextView couponCodeMsg = rootView.findViewById(id);
      if (couponCodeMsg == null) {
        break missingId;
      }

      id = R.id.coupon_discount_amount;
      TextView couponDiscountAmount = rootView.findViewById(id);
      if (couponDiscountAmount == null) {
        break missingId;
      }

      id = R.id.credit_amount;
      TextView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_amount_points;
      EditText creditAmountPoints = rootView.findViewById(id);
      if (creditAmountPoints == null) {
        break missingId;
      }

      id = R.id.credit_message;
      TextView creditMessage = rootView.findViewById(id);
      if (creditMessage == null) {
        break missingId;
      }

      id = R.id.custom_remark;
      EditText customRemark = rootView.findViewById(id);
      if (customRemark == null) {
        break missingId;
      }

      id = R.id.daigou_fee_amount;
      TextView daigouFeeAmount = rootView.findViewById(id);
      if (daigouFeeAmount == null) {
        break missingId;
      }

      id = R.id.daigou_fee_message;
      TextView daigouFeeMessage = rootView.findViewById(id);
      if (daigouFeeMessage == null) {
        break missingId;
      }

      id = R.id.sub_total;
      TextView subTotal = rootView.findViewById(id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.user_coupon_btn_line;
      LinearLayout userCouponBtnLine = rootView.findViewById(id);
      if (userCouponBtnLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast still throws ClassCastException if
      // the root itself is not a LinearLayout.
      return new DaigouCheckoutBottomBinding((LinearLayout) rootView, backBtn,
          checkoutCartSubtotal, couponCodeMsg, couponDiscountAmount, creditAmount,
          creditAmountPoints, creditMessage, customRemark, daigouFeeAmount, daigouFeeMessage,
          subTotal, userCouponBtnLine);
    }
    // Only a break reaches this line; getResourceName turns the int id into a package:type/entry
    // name, so the message reads as an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
