/*
 * Binds the activity_chong_zhi_order_detail layout to typed final fields: order number, status,
 * date, amounts, payment texts and icon, two LinearLayouts, a SwipeRefreshLayout, and the top
 * header as a nested PartTopheaderBinding. inflate builds the layout and passes its root to bind.
 * bind resolves the fifteen required ids in a fixed order and only then constructs the instance.
 * If any id is absent, the search stops at it and a NullPointerException names that id, so callers
 * get either every view or an exception.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityChongZhiOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView banktransferDesc;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinearLayout daiChongMethod;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView methodCodeIcon;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusLabel;

  /**
   * Nested binding for the included header, built from the view found under part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView rechargeAmount;

  /**
   * Typed as the support-library SwipeRefreshLayout, so the view under swipe_container must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView transferedAmount;

  /**
   * Takes already-resolved views and does no checking; bind is where presence is enforced.
   */
  public ActivityChongZhiOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView banktransferDesc,
      @NonNull TextView createdAt, @NonNull LinearLayout daiChongMethod,
      @NonNull LinearLayout linearLayout, @NonNull ImageView methodCodeIcon,
      @NonNull TextView note, @NonNull TextView orderNo, @NonNull TextView orderStatus,
      @NonNull TextView orderStatusLabel, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView paymentMethod, @NonNull TextView rechargeAmount,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView transferedAmount) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.banktransferDesc = banktransferDesc;
    this.createdAt = createdAt;
    this.daiChongMethod = daiChongMethod;
    this.linearLayout = linearLayout;
    this.methodCodeIcon = methodCodeIcon;
    this.note = note;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderStatusLabel = orderStatusLabel;
    this.partTopHeader = partTopHeader;
    this.paymentMethod = paymentMethod;
    this.rechargeAmount = rechargeAmount;
    this.swipeContainer = swipeContainer;
    this.transferedAmount = transferedAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChongZhiOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChongZhiOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chong_zhi_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChongZhiOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With account_label, banktransfer_desc and created_at found but dai_chong_method missing, the
    // fourth check breaks and id is R.id.dai_chong_method.
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.banktransfer_desc;
      TextView banktransferDesc = rootView.findViewById(id);
      if (banktransferDesc == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.dai_chong_method;
      LinearLayout daiChongMethod = rootView.findViewById(id);
      if (daiChongMethod == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.method_code_icon;
      ImageView methodCodeIcon = rootView.findViewById(id);
      if (methodCodeIcon == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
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

      id = R.id.part_top_header;
      // Fetched as a plain View so it can be handed to PartTopheaderBinding.bind on the next step.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // This call sits between lookups, so anything it throws escapes at once, and payment_method
      // and the later ids are never checked.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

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

      id = R.id.swipe_container;
      // The search covers rootView and all its descendants, and the result is cast to
      // SwipeRefreshLayout on assignment.
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.transfered_amount;
      TextView transferedAmount = rootView.findViewById(id);
      if (transferedAmount == null) {
        break missingId;
      }

      // Built only when all fifteen lookups succeeded. The root must be a RelativeLayout for the
      // cast to pass.
      return new ActivityChongZhiOrderDetailBinding((RelativeLayout) rootView, accountLabel,
          banktransferDesc, createdAt, daiChongMethod, linearLayout, methodCodeIcon, note, orderNo,
          orderStatus, orderStatusLabel, binding_partTopHeader, paymentMethod, rechargeAmount,
          swipeContainer, transferedAmount);
    }
    // Converts the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
