/*
 * Holds typed references to the LinearLayout root and twenty-one children of the
 * part_zhuan_yun_checkout_bottom layout: four EditTexts, one Button, two LinearLayouts and
 * fourteen TextViews. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by id in field order and stops at the first one missing. It then throws a
 * NullPointerException that names that resource, so a returned holder has every field set. The
 * class only gathers views; it sets no text, listeners or state on them.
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

public final class PartZhuanYunCheckoutBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of the four editable fields, together with creditAmountPoints, customRemark and
   * insuranceAmount. The binding reads no input from any of them.
   */
  @NonNull
  public final EditText applyValue;

  @NonNull
  public final TextView applyValueIntro;

  /**
   * The only Button in the holder. No click handling is attached here.
   */
  @NonNull
  public final Button backBtnTwo;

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
  public final EditText insuranceAmount;

  @NonNull
  public final TextView insuranceFee;

  @NonNull
  public final TextView insuranceMsg;

  @NonNull
  public final TextView packageFee;

  @NonNull
  public final TextView selectShippingMethod;

  /**
   * One of the two LinearLayout children, with userCouponBtnLine. bind requires the view under
   * select_user_addr_btn_line to be of that class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout selectUserAddrBtnLine;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final LinearLayout userCouponBtnLine;

  @NonNull
  public final TextView usergroupDiscountAmount;

  @NonNull
  public final TextView usergroupDiscountMessage;

  @NonNull
  public final TextView warehouseFee;

  /**
   * Parameters follow the alphabetical order of the field names, and fourteen of them are
   * TextViews. Swapping two of those arguments still compiles but points fields at the wrong
   * widgets, so callers must keep this order.
   */
  public PartZhuanYunCheckoutBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText applyValue, @NonNull TextView applyValueIntro, @NonNull Button backBtnTwo,
      @NonNull TextView checkoutCartSubtotal, @NonNull TextView couponCodeMsg,
      @NonNull TextView couponDiscountAmount, @NonNull TextView creditAmount,
      @NonNull EditText creditAmountPoints, @NonNull TextView creditMessage,
      @NonNull EditText customRemark, @NonNull EditText insuranceAmount,
      @NonNull TextView insuranceFee, @NonNull TextView insuranceMsg, @NonNull TextView packageFee,
      @NonNull TextView selectShippingMethod, @NonNull LinearLayout selectUserAddrBtnLine,
      @NonNull TextView subTotal, @NonNull LinearLayout userCouponBtnLine,
      @NonNull TextView usergroupDiscountAmount, @NonNull TextView usergroupDiscountMessage,
      @NonNull TextView warehouseFee) {
    this.rootView = rootView;
    this.applyValue = applyValue;
    this.applyValueIntro = applyValueIntro;
    this.backBtnTwo = backBtnTwo;
    this.checkoutCartSubtotal = checkoutCartSubtotal;
    this.couponCodeMsg = couponCodeMsg;
    this.couponDiscountAmount = couponDiscountAmount;
    this.creditAmount = creditAmount;
    this.creditAmountPoints = creditAmountPoints;
    this.creditMessage = creditMessage;
    this.customRemark = customRemark;
    this.insuranceAmount = insuranceAmount;
    this.insuranceFee = insuranceFee;
    this.insuranceMsg = insuranceMsg;
    this.packageFee = packageFee;
    this.selectShippingMethod = selectShippingMethod;
    this.selectUserAddrBtnLine = selectUserAddrBtnLine;
    this.subTotal = subTotal;
    this.userCouponBtnLine = userCouponBtnLine;
    this.usergroupDiscountAmount = usergroupDiscountAmount;
    this.usergroupDiscountMessage = usergroupDiscountMessage;
    this.warehouseFee = warehouseFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunCheckoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunCheckoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. Setting it
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.part_zhuan_yun_checkout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunCheckoutBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that returned
    // null. Any ids later in the list are not checked.
    missingId: {
      id = R.id.apply_value;
      EditText applyValue = rootView.findViewById(id);
      if (applyValue == null) {
        break missingId;
      }

      id = R.id.apply_value_intro;
      TextView applyValueIntro = rootView.findViewById(id);
      if (applyValueIntro == null) {
        break missingId;
      }

      id = R.id.backBtnTwo;
      Button backBtnTwo = rootView.findViewById(id);
      if (backBtnTwo == null) {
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

      id = R.id.insurance_amount;
      EditText insuranceAmount = rootView.findViewById(id);
      if (insuranceAmount == null) {
        break missingId;
      }

      id = R.id.insurance_fee;
      TextView insuranceFee = rootView.findViewById(id);
      if (insuranceFee == null) {
        break missingId;
      }

      id = R.id.insurance_msg;
      TextView insuranceMsg = rootView.findViewById(id);
      if (insuranceMsg == null) {
        break missingId;
      }

      // packageFee, like backBtnTwo and warehouseFee, uses a camel-case id rather than the
      // snake-case form of the other ids. A rename in the layout must keep this exact spelling.
      id = R.id.packageFee;
      TextView packageFee = rootView.findViewById(id);
      if (packageFee == null) {
        break missingId;
      }

      id = R.id.select_shipping_method;
      TextView selectShippingMethod = rootView.findViewById(id);
      if (selectShippingMethod == null) {
        break missingId;
      }

      id = R.id.select_user_addr_btn_line;
      LinearLayout selectUserAddrBtnLine = rootView.findViewById(id);
      if (selectUserAddrBtnLine == null) {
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

      id = R.id.usergroup_discount_amount;
      TextView usergroupDiscountAmount = rootView.findViewById(id);
      if (usergroupDiscountAmount == null) {
        break missingId;
      }

      id = R.id.usergroup_discount_message;
      TextView usergroupDiscountMessage = rootView.findViewById(id);
      if (usergroupDiscountMessage == null) {
        break missingId;
      }

      id = R.id.warehouseFee;
      TextView warehouseFee = rootView.findViewById(id);
      if (warehouseFee == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast also requires the root to be a
      // LinearLayout.
      return new PartZhuanYunCheckoutBottomBinding((LinearLayout) rootView, applyValue,
          applyValueIntro, backBtnTwo, checkoutCartSubtotal, couponCodeMsg, couponDiscountAmount,
          creditAmount, creditAmountPoints, creditMessage, customRemark, insuranceAmount,
          insuranceFee, insuranceMsg, packageFee, selectShippingMethod, selectUserAddrBtnLine,
          subTotal, userCouponBtnLine, usergroupDiscountAmount, usergroupDiscountMessage,
          warehouseFee);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing sub_total is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
