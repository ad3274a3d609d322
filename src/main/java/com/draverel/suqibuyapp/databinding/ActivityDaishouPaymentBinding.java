/*
 * Holds typed references to the views of the activity_daishou_payment layout, so callers reach
 * them as fields instead of repeated lookups. Both inflate overloads build the view tree from that
 * layout resource and hand its root to bind. bind either returns a fully populated instance or
 * throws. It looks the child views up in one fixed order, wraps the included top header in its own
 * PartTopheaderBinding, and only then calls the constructor, which stores what was found. After
 * construction nothing is looked up again, and instances keep no state beyond these final fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Implements ViewBinding so getRoot can be handed to code that only knows the interface, for
 * example setContentView(binding.getRoot()); every field is public, final and set once when bind
 * succeeds.
 */
public final class ActivityDaishouPaymentBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts the passed view to RelativeLayout, so a layout whose root
   * is another type fails with a ClassCastException before any child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the one cast root to both fields;
   * changes made through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout activityDaishouPaymentResult;

  @NonNull
  public final Button chongzhiCashBtn;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final LinearLayout confirmPasswordAll;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final TextView expressName;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final TextView howToUseForgottenPwd;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView paidTotal;

  @NonNull
  public final LinearLayout paidTotalAll;

  @NonNull
  public final TextView paidTotalLabel;

  /**
   * A nested binding rather than a View, because the header arrives as an included layout whose
   * children PartTopheaderBinding resolves itself.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final LinearLayout productShippingFeeAll;

  @NonNull
  public final TextView shippingFeeLabel;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView userCashAmount;

  @NonNull
  public final TextView userCashChongzhi;

  @NonNull
  public final LinearLayout userCashChongzhiMessage;

  @NonNull
  public final TextView userCashLabel;

  @NonNull
  public final LinearLayout userCashLabelAll;

  @NonNull
  public final TextView userNoticeLabel;

  @NonNull
  public final TextView waitingPaidTotal;

  @NonNull
  public final LinearLayout waitingPaidTotalAll;

  @NonNull
  public final TextView waitingPaidTotalLabel;

  public ActivityDaishouPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDaishouPaymentResult, @NonNull Button chongzhiCashBtn,
      @NonNull EditText confirmPassword, @NonNull LinearLayout confirmPasswordAll,
      @NonNull TextView confirmPasswordLabel, @NonNull TextView expressName,
      @NonNull TextView expressNo, @NonNull TextView howToUseForgottenPwd,
      @NonNull TextView orderStatus, @NonNull TextView orderStatusLabel, @NonNull TextView paidTotal,
      @NonNull LinearLayout paidTotalAll, @NonNull TextView paidTotalLabel,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull LinearLayout productShippingFeeAll,
      @NonNull TextView shippingFeeLabel, @NonNull Button submitBtn,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView userCashAmount,
      @NonNull TextView userCashChongzhi, @NonNull LinearLayout userCashChongzhiMessage,
      @NonNull TextView userCashLabel, @NonNull LinearLayout userCashLabelAll,
      @NonNull TextView userNoticeLabel, @NonNull TextView waitingPaidTotal,
      @NonNull LinearLayout waitingPaidTotalAll, @NonNull TextView waitingPaidTotalLabel) {
    this.rootView = rootView;
    this.activityDaishouPaymentResult = activityDaishouPaymentResult;
    this.chongzhiCashBtn = chongzhiCashBtn;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordAll = confirmPasswordAll;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.expressName = expressName;
    this.expressNo = expressNo;
    this.howToUseForgottenPwd = howToUseForgottenPwd;
    this.orderStatus = orderStatus;
    this.orderStatusLabel = orderStatusLabel;
    this.paidTotal = paidTotal;
    this.paidTotalAll = paidTotalAll;
    this.paidTotalLabel = paidTotalLabel;
    this.partTopHeader = partTopHeader;
    this.productShippingFeeAll = productShippingFeeAll;
    this.shippingFeeLabel = shippingFeeLabel;
    this.submitBtn = submitBtn;
    this.swipeContainer = swipeContainer;
    this.userCashAmount = userCashAmount;
    this.userCashChongzhi = userCashChongzhi;
    this.userCashChongzhiMessage = userCashChongzhiMessage;
    this.userCashLabel = userCashLabel;
    this.userCashLabelAll = userCashLabelAll;
    this.userNoticeLabel = userNoticeLabel;
    this.waitingPaidTotal = waitingPaidTotal;
    this.waitingPaidTotalAll = waitingPaidTotalAll;
    this.waitingPaidTotalLabel = waitingPaidTotalLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaishouPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so LayoutInflater does not turn the root's layout_
    // attributes into layout params; this suits an activity that passes getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaishouPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. A given parent is used only to build matching layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_daishou_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDaishouPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block to the exception code below; reaching the
    // return means every required view exists.
    missingId: {
      RelativeLayout activityDaishouPaymentResult = (RelativeLayout) rootView;

      id = R.id.chongzhi_cash_btn;
      // findViewById searches the root and its descendants. A view that has this ID but a
      // different widget type fails the implicit cast with a ClassCastException instead of
      // returning null.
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

      id = R.id.express_name;
      TextView expressName = rootView.findViewById(id);
      if (expressName == null) {
        break missingId;
      }

      id = R.id.express_no;
      TextView expressNo = rootView.findViewById(id);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.how_to_use_forgotten_pwd;
      TextView howToUseForgottenPwd = rootView.findViewById(id);
      if (howToUseForgottenPwd == null) {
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

      id = R.id.paid_total_all;
      LinearLayout paidTotalAll = rootView.findViewById(id);
      if (paidTotalAll == null) {
        break missingId;
      }

      id = R.id.paid_total_label;
      TextView paidTotalLabel = rootView.findViewById(id);
      if (paidTotalLabel == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Looked up as a plain View; the header's own children are resolved by
      // PartTopheaderBinding.bind rather than by the checks in this method.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.product_shipping_fee_all;
      LinearLayout productShippingFeeAll = rootView.findViewById(id);
      if (productShippingFeeAll == null) {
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

      id = R.id.user_cash_amount;
      TextView userCashAmount = rootView.findViewById(id);
      if (userCashAmount == null) {
        break missingId;
      }

      id = R.id.user_cash_chongzhi;
      TextView userCashChongzhi = rootView.findViewById(id);
      if (userCashChongzhi == null) {
        break missingId;
      }

      id = R.id.user_cash_chongzhi_message;
      LinearLayout userCashChongzhiMessage = rootView.findViewById(id);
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

      // The resource ID keeps its double underscore while the field is userNoticeLabel, so
      // renaming the ID in the layout means changing this reference too.
      id = R.id.user__notice_label;
      TextView userNoticeLabel = rootView.findViewById(id);
      if (userNoticeLabel == null) {
        break missingId;
      }

      id = R.id.waiting_paid_total;
      TextView waitingPaidTotal = rootView.findViewById(id);
      if (waitingPaidTotal == null) {
        break missingId;
      }

      id = R.id.waiting_paid_total_all;
      LinearLayout waitingPaidTotalAll = rootView.findViewById(id);
      if (waitingPaidTotalAll == null) {
        break missingId;
      }

      id = R.id.waiting_paid_total_label;
      TextView waitingPaidTotalLabel = rootView.findViewById(id);
      if (waitingPaidTotalLabel == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as activityDaishouPaymentResult, both taken from
      // the same cast.
      return new ActivityDaishouPaymentBinding((RelativeLayout) rootView,
          activityDaishouPaymentResult, chongzhiCashBtn, confirmPassword, confirmPasswordAll,
          confirmPasswordLabel, expressName, expressNo, howToUseForgottenPwd, orderStatus,
          orderStatusLabel, paidTotal, paidTotalAll, paidTotalLabel, binding_partTopHeader,
          productShippingFeeAll, shippingFeeLabel, submitBtn, swipeContainer, userCashAmount,
          userCashChongzhi, userCashChongzhiMessage, userCashLabel, userCashLabelAll,
          userNoticeLabel, waitingPaidTotal, waitingPaidTotalAll, waitingPaidTotalLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // submit_btn is reported by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the lookups stop at the
    // first null; throwing here keeps the @NonNull return contract instead of handing back a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
