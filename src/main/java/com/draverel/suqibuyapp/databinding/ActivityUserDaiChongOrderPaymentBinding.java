/*
 * Binds the activity_user_dai_chong_order_payment layout to typed public fields. These include the
 * confirm_password input, the submit and chongzhi_cash buttons, and the text views for totals,
 * user cash and notices. Either inflate overload builds the view tree and passes its root to bind,
 * and bind can also take an existing tree. bind checks thirty-two ids in a fixed order and returns
 * an instance only when all are present; otherwise it throws, naming the first absent id. An
 * instance only holds references and keeps no other state.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Instances made through bind hold a non-null reference in every field, but the public constructor
 * itself checks nothing.
 */
public final class ActivityUserDaiChongOrderPaymentBinding implements ViewBinding {
  /**
   * The view object given to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button chongzhiCashBtn;

  /**
   * The only EditText in this binding. The layout must declare confirm_password as an EditText or
   * a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText confirmPassword;

  /**
   * The fields ending in All are LinearLayout containers found by their own ids, kept apart from
   * the similarly named label and input fields. Each one is required just like any widget.
   */
  @NonNull
  public final LinearLayout confirmPasswordAll;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final LinearLayout daiChongMethod;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView howToUseForgottenPwd;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView paidTotal;

  /**
   * A PartTopheaderBinding wrapped around the part_top_header view, rather than the View itself.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final LinearLayout productShippingFeeAll;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final TextView shippingFeeLabel;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView userCashAmount;

  @NonNull
  public final TextView userCashChongzhiMessage;

  @NonNull
  public final TextView userCashLabel;

  @NonNull
  public final LinearLayout userCashLabelAll;

  @NonNull
  public final TextView userNoticeLabel;

  @NonNull
  public final LinearLayout userNoticeLabelAll;

  @NonNull
  public final TextView waitingPaidTotal;

  /**
   * Stores each argument in the matching field in parameter order. With thirty-three parameters of
   * repeating types, swapping two TextView arguments would still compile but bind the wrong
   * widgets, so the argument order in bind must match this list.
   */
  public ActivityUserDaiChongOrderPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView accountLabel, @NonNull TextView accountName,
      @NonNull TextView amount, @NonNull Button chongzhiCashBtn,
      @NonNull EditText confirmPassword, @NonNull LinearLayout confirmPasswordAll,
      @NonNull TextView confirmPasswordLabel, @NonNull LinearLayout daiChongMethod,
      @NonNull TextView grandTotal, @NonNull TextView howToUseForgottenPwd,
      @NonNull LinearLayout linearLayout, @NonNull TextView orderNo,
      @NonNull TextView orderStatus, @NonNull TextView orderStatusLabel,
      @NonNull TextView paidTotal, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull LinearLayout productShippingFeeAll, @NonNull TextView remark,
      @NonNull TextView serviceFee, @NonNull TextView shippingFeeLabel,
      @NonNull Button submitBtn, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull ImageView typeIcon, @NonNull TextView typeName, @NonNull TextView userCashAmount,
      @NonNull TextView userCashChongzhiMessage, @NonNull TextView userCashLabel,
      @NonNull LinearLayout userCashLabelAll, @NonNull TextView userNoticeLabel,
      @NonNull LinearLayout userNoticeLabelAll, @NonNull TextView waitingPaidTotal) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.accountName = accountName;
    this.amount = amount;
    this.chongzhiCashBtn = chongzhiCashBtn;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordAll = confirmPasswordAll;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.daiChongMethod = daiChongMethod;
    this.grandTotal = grandTotal;
    this.howToUseForgottenPwd = howToUseForgottenPwd;
    this.linearLayout = linearLayout;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderStatusLabel = orderStatusLabel;
    this.paidTotal = paidTotal;
    this.partTopHeader = partTopHeader;
    this.productShippingFeeAll = productShippingFeeAll;
    this.remark = remark;
    this.serviceFee = serviceFee;
    this.shippingFeeLabel = shippingFeeLabel;
    this.submitBtn = submitBtn;
    this.swipeContainer = swipeContainer;
    this.typeIcon = typeIcon;
    this.typeName = typeName;
    this.userCashAmount = userCashAmount;
    this.userCashChongzhiMessage = userCashChongzhiMessage;
    this.userCashLabel = userCashLabel;
    this.userCashLabelAll = userCashLabelAll;
    this.userNoticeLabel = userNoticeLabel;
    this.userNoticeLabelAll = userNoticeLabelAll;
    this.waitingPaidTotal = waitingPaidTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root has no layout parameters
   * from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserDaiChongOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDaiChongOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the parent is passed only so the
    // inflater can create layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_user_dai_chong_order_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDaiChongOrderPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw, with id holding the
    // lookup that failed. The label shares its name with the later String variable, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.account;
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // repeated id binds just one view.
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.chongzhi_cash_btn;
      Button chongzhiCashBtn = rootView.findViewById(id);
      if (chongzhiCashBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_all;
      LinearLayout confirmPasswordAll = rootView.findViewById(id);
      if (confirmPasswordAll == null) {
        break missingId;
      }

      id = R.id.confirm_password_label;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.dai_chong_method;
      LinearLayout daiChongMethod = rootView.findViewById(id);
      if (daiChongMethod == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.how_to_use_forgotten_pwd;
      TextView howToUseForgottenPwd = rootView.findViewById(id);
      if (howToUseForgottenPwd == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      id = R.id.order_status_label;
      TextView orderStatusLabel = rootView.findViewById(id);
      if (orderStatusLabel == null) {
        break missingId;
      }

      id = R.id.paid_total;
      TextView paidTotal = rootView.findViewById(id);
      if (paidTotal == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Fetched as a plain View because it is only handed to PartTopheaderBinding.bind and never
      // stored directly.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs before product_shipping_fee_all and the later lookups, so an exception from
      // PartTopheaderBinding.bind comes ahead of any missing-view error for those ids.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.product_shipping_fee_all;
      LinearLayout productShippingFeeAll = rootView.findViewById(id);
      if (productShippingFeeAll == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.service_fee;
      TextView serviceFee = rootView.findViewById(id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.shipping_fee_label;
      TextView shippingFeeLabel = rootView.findViewById(id);
      if (shippingFeeLabel == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.user_cash_amount;
      TextView userCashAmount = rootView.findViewById(id);
      if (userCashAmount == null) {
        break missingId;
      }

      id = R.id.user_cash_chongzhi_message;
      TextView userCashChongzhiMessage = rootView.findViewById(id);
      if (userCashChongzhiMessage == null) {
        break missingId;
      }

      id = R.id.user_cash_label;
      TextView userCashLabel = rootView.findViewById(id);
      if (userCashLabel == null) {
        break missingId;
      }

      id = R.id.user_cash_label_all;
      LinearLayout userCashLabelAll = rootView.findViewById(id);
      if (userCashLabelAll == null) {
        break missingId;
      }

      // The id is user__notice_label, with two underscores, while the field is userNoticeLabel, so
      // renaming the id in the layout means changing this reference too.
      id = R.id.user__notice_label;
      TextView userNoticeLabel = rootView.findViewById(id);
      if (userNoticeLabel == null) {
        break missingId;
      }

      id = R.id.user_notice_label_all;
      LinearLayout userNoticeLabelAll = rootView.findViewById(id);
      if (userNoticeLabelAll == null) {
        break missingId;
      }

      id = R.id.waiting_paid_total;
      TextView waitingPaidTotal = rootView.findViewById(id);
      if (waitingPaidTotal == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed. The cast needs the layout root to be a
      // RelativeLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      return new ActivityUserDaiChongOrderPaymentBinding((RelativeLayout) rootView, account,
          accountLabel, accountName, amount, chongzhiCashBtn, confirmPassword, confirmPasswordAll,
          confirmPasswordLabel, daiChongMethod, grandTotal, howToUseForgottenPwd, linearLayout,
          orderNo, orderStatus, orderStatusLabel, paidTotal, binding_partTopHeader,
          productShippingFeeAll, remark, serviceFee, shippingFeeLabel, submitBtn, swipeContainer,
          typeIcon, typeName, userCashAmount, userCashChongzhiMessage, userCashLabel,
          userCashLabelAll, userNoticeLabel, userNoticeLabelAll, waitingPaidTotal);
    }
    // Example: if confirm_password and submit_btn are both absent, confirm_password is checked
    // first, so id holds it and getResourceName renders it as a name of the form
    // package:id/confirm_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it and it
    // propagates like any other runtime exception when left unhandled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
