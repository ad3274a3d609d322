/*
 * Binds the activity_daishou_payment_result layout to typed fields. The flow matches the other
 * bindings: inflate builds the tree from the layout resource and passes the root to bind. bind
 * looks the child views up in a fixed order and wraps the included header in a
 * PartTopheaderBinding. It then either constructs the instance or throws naming the first missing
 * ID. The fields are final, so a binding reflects the tree it was bound to and never re-queries
 * it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Reuses IDs such as express_name, order_status and paid_total that the payment binding also looks
 * up, but each binding searches only under its own root, so the two do not interfere.
 */
public final class ActivityDaishouPaymentResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns the one cast root to both.
   */
  @NonNull
  public final RelativeLayout activityDaishouPaymentResult;

  @NonNull
  public final TextView expressName;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout orderStatusAll;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView paidTotal;

  @NonNull
  public final LinearLayout paidTotalAll;

  @NonNull
  public final TextView paidTotalLabel;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final LinearLayout userCashLabelAll;

  @NonNull
  public final Button viewOrderDetail;

  /**
   * Plain field assignment with no validation; bind is the path that guarantees every argument is
   * non-null.
   */
  public ActivityDaishouPaymentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDaishouPaymentResult, @NonNull TextView expressName,
      @NonNull TextView expressNo, @NonNull TextView message, @NonNull TextView orderStatus,
      @NonNull LinearLayout orderStatusAll, @NonNull TextView orderStatusLabel,
      @NonNull TextView paidTotal, @NonNull LinearLayout paidTotalAll,
      @NonNull TextView paidTotalLabel, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull LinearLayout userCashLabelAll, @NonNull Button viewOrderDetail) {
    this.rootView = rootView;
    this.activityDaishouPaymentResult = activityDaishouPaymentResult;
    this.expressName = expressName;
    this.expressNo = expressNo;
    this.message = message;
    this.orderStatus = orderStatus;
    this.orderStatusAll = orderStatusAll;
    this.orderStatusLabel = orderStatusLabel;
    this.paidTotal = paidTotal;
    this.paidTotalAll = paidTotalAll;
    this.paidTotalLabel = paidTotalLabel;
    this.partTopHeader = partTopHeader;
    this.userCashLabelAll = userCashLabelAll;
    this.viewOrderDetail = viewOrderDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaishouPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaishouPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root; any parent only supplies layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_daishou_payment_result, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaishouPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, with id still holding the ID that
    // failed.
    missingId: {
      // The root must be a RelativeLayout; another root type throws ClassCastException here,
      // before any lookup.
      RelativeLayout activityDaishouPaymentResult = (RelativeLayout) rootView;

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

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_all;
      LinearLayout orderStatusAll = rootView.findViewById(id);
      if (orderStatusAll == null) {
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

      // Found as a plain View so that PartTopheaderBinding.bind, not this method, resolves the
      // header's inner views.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.user_cash_label_all;
      LinearLayout userCashLabelAll = rootView.findViewById(id);
      if (userCashLabelAll == null) {
        break missingId;
      }

      id = R.id.view_order_detail;
      Button viewOrderDetail = rootView.findViewById(id);
      if (viewOrderDetail == null) {
        break missingId;
      }

      // Reached only when all twelve lookups inside the block succeeded.
      return new ActivityDaishouPaymentResultBinding((RelativeLayout) rootView,
          activityDaishouPaymentResult, expressName, expressNo, message, orderStatus, orderStatusAll,
          orderStatusLabel, paidTotal, paidTotalAll, paidTotalLabel, binding_partTopHeader,
          userCashLabelAll, viewOrderDetail);
    }
    // Resolves the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
