/*
 * Binds the views of the activity_user_dai_chong_order_detail layout to typed public fields, so
 * callers reach each widget without doing their own lookups. Either inflate overload builds the
 * view tree and hands its root to bind, and bind can also take a tree that already exists. bind
 * looks up every required id under the root in a fixed order. It then builds an instance holding
 * all the references, or throws on the first id it cannot find. Once built, an instance only holds
 * references and keeps no other state.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Instances made through bind have every field filled, because bind calls the constructor only
 * after all lookups succeed.
 */
public final class ActivityUserDaiChongOrderDetailBinding implements ViewBinding {
  /**
   * The same view object handed to bind, cast to RelativeLayout, and the value getRoot returns.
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
  public final Button cancelAction;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinearLayout daiChongMethod;

  @NonNull
  public final LinearLayout detailActionBar;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView paidAt;

  @NonNull
  public final TextView paidTotal;

  /**
   * Holds a PartTopheaderBinding wrapped around the view with id part_top_header, not that View
   * itself.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button paymentAction;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  /**
   * Only stores the given references and checks nothing, so any caller other than bind must supply
   * non-null views from the right layout.
   */
  public ActivityUserDaiChongOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView accountLabel, @NonNull TextView accountName,
      @NonNull TextView amount, @NonNull Button cancelAction, @NonNull TextView createdAt,
      @NonNull LinearLayout daiChongMethod, @NonNull LinearLayout detailActionBar,
      @NonNull TextView grandTotal, @NonNull LinearLayout linearLayout, @NonNull TextView orderNo,
      @NonNull TextView orderStatus, @NonNull TextView orderStatusLabel, @NonNull TextView paidAt,
      @NonNull TextView paidTotal, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull Button paymentAction, @NonNull TextView remark, @NonNull TextView serviceFee,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ImageView thumbnail,
      @NonNull ImageView typeIcon, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.accountName = accountName;
    this.amount = amount;
    this.cancelAction = cancelAction;
    this.createdAt = createdAt;
    this.daiChongMethod = daiChongMethod;
    this.detailActionBar = detailActionBar;
    this.grandTotal = grandTotal;
    this.linearLayout = linearLayout;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderStatusLabel = orderStatusLabel;
    this.paidAt = paidAt;
    this.paidTotal = paidTotal;
    this.partTopHeader = partTopHeader;
    this.paymentAction = paymentAction;
    this.remark = remark;
    this.serviceFee = serviceFee;
    this.swipeContainer = swipeContainer;
    this.thumbnail = thumbnail;
    this.typeIcon = typeIcon;
    this.typeName = typeName;
  }

  /**
   * Returns the root stored at construction, so every call gives back the same RelativeLayout
   * object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityUserDaiChongOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDaiChongOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot is always false so that adding the view stays a separate step.
    View root = inflater.inflate(R.layout.activity_user_dai_chong_order_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with attachToParent false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDaiChongOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The label and the later String variable share the name missingId, which compiles because
    // Java keeps labels and variables apart. Any break skips the return and reaches the throw with
    // id still set.
    missingId: {
      id = R.id.account;
      // findViewById searches rootView and its descendants, and if an id occurs twice only the
      // first match found is bound. A view of a type other than the declared one fails here with
      // ClassCastException rather than the missing-view error.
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

      id = R.id.cancel_action;
      Button cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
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

      id = R.id.detail_action_bar;
      LinearLayout detailActionBar = rootView.findViewById(id);
      if (detailActionBar == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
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

      id = R.id.part_top_header;
      // Looked up as a plain View because the value is only passed on to PartTopheaderBinding.bind
      // and never stored.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything PartTopheaderBinding.bind throws comes
      // ahead of a missing-view error for a later id such as payment_action.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.payment_action;
      Button paymentAction = rootView.findViewById(id);
      if (paymentAction == null) {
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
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

      // Reached only when all twenty-three lookups found a view. The cast requires the layout's
      // root to be a RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityUserDaiChongOrderDetailBinding((RelativeLayout) rootView, account,
          accountLabel, accountName, amount, cancelAction, createdAt, daiChongMethod,
          detailActionBar, grandTotal, linearLayout, orderNo, orderStatus, orderStatusLabel,
          paidAt, paidTotal, binding_partTopHeader, paymentAction, remark, serviceFee,
          swipeContainer, thumbnail, typeIcon, typeName);
    }
    // id holds the first id, in lookup order, that was not found. For example, if both remark and
    // type_name are missing, remark is checked first and is the one named. getResourceName turns
    // the number into a readable name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
