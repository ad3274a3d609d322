/*
 * Wraps the views of the activity_pinyou_zhuan_yuan_order_detail layout in one object, so callers
 * reach each widget through a typed final field instead of repeated lookups. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up every required id under that root,
 * wraps the included header in a PartTopheaderBinding, and only then calls the constructor with
 * all the results. The fields are set once and never change, so one instance belongs to exactly
 * one inflated tree. An id that cannot be found stops construction with a NullPointerException
 * naming that id.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout: <tt>activity_pinyou_zhuan_yuan_order_detail.xml</tt>
 */
public final class ActivityPinyouZhuanYuanOrderDetailBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Like every view field below, holds what bind found under the root for this id; bind reaches
   * the constructor only after each lookup returned non-null.
   */
  @NonNull
  public final TextView applyValue;

  /**
   * A widget of class: <tt>android.widget.Button</tt>
   */
  @NonNull
  public final Button batchConfirmPickUp;

  /**
   * A widget of class: <tt>android.widget.Button</tt>
   */
  @NonNull
  public final Button confirmShipped;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView exceptionNote;

  @NonNull
  public final LinearLayout lExceptionNote;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView orderNote;

  @NonNull
  public final ListView packageItemList;

  @NonNull
  public final TextView packageNo;

  @NonNull
  public final TextView packageNote;

  /**
   * Holds a nested binding rather than a View, so the header's own widgets are reached through
   * this object's fields.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView pinYouOrderDetailTitle;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView sizeTotal;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView totalQty;

  @NonNull
  public final TextView warehouseNote;

  @NonNull
  public final TextView weight;

  /**
   * Stores the given references as they are, with no lookup; bind is the path that proves each one
   * was present, so a direct caller must supply views from one tree itself.
   */
  public ActivityPinyouZhuanYuanOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyValue, @NonNull Button batchConfirmPickUp,
      @NonNull Button confirmShipped, @NonNull TextView createdAt, @NonNull TextView exceptionNote,
      @NonNull LinearLayout lExceptionNote, @NonNull TextView notice, @NonNull TextView orderNote,
      @NonNull ListView packageItemList, @NonNull TextView packageNo, @NonNull TextView packageNote,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button payBtn,
      @NonNull TextView pinYouOrderDetailTitle, @NonNull TextView shippingMethod,
      @NonNull TextView sizeTotal, @NonNull TextView statusLabel,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView totalQty,
      @NonNull TextView warehouseNote, @NonNull TextView weight) {
    this.rootView = rootView;
    this.applyValue = applyValue;
    this.batchConfirmPickUp = batchConfirmPickUp;
    this.confirmShipped = confirmShipped;
    this.createdAt = createdAt;
    this.exceptionNote = exceptionNote;
    this.lExceptionNote = lExceptionNote;
    this.notice = notice;
    this.orderNote = orderNote;
    this.packageItemList = packageItemList;
    this.packageNo = packageNo;
    this.packageNote = packageNote;
    this.partTopHeader = partTopHeader;
    this.payBtn = payBtn;
    this.pinYouOrderDetailTitle = pinYouOrderDetailTitle;
    this.shippingMethod = shippingMethod;
    this.sizeTotal = sizeTotal;
    this.statusLabel = statusLabel;
    this.swipeContainer = swipeContainer;
    this.totalQty = totalQty;
    this.warehouseNote = warehouseNote;
    this.weight = weight;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout; it is the same object bind received and
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ActivityPinyouZhuanYuanOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for that container,
   * and attach is always false there. Attaching is done here by addView, and only when
   * attachToParent is true, which therefore needs a non-null parent. Either way bind gets the
   * root, not the parent.
   */
  @NonNull
  public static ActivityPinyouZhuanYuanOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pinyou_zhuan_yuan_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree, which findViewById also matches against rootView itself, in a
   * fixed order. rootView must be a RelativeLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPinyouZhuanYuanOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still holding that
    // resource. If both notice and weight were missing, only notice is reported, because it is
    // checked first.
    missingId: {
      id = R.id.apply_value;
      TextView applyValue = rootView.findViewById(id);
      if (applyValue == null) {
        break missingId;
      }

      id = R.id.batchConfirmPickUp;
      Button batchConfirmPickUp = rootView.findViewById(id);
      if (batchConfirmPickUp == null) {
        break missingId;
      }

      id = R.id.confirmShipped;
      Button confirmShipped = rootView.findViewById(id);
      if (confirmShipped == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.exception_note;
      TextView exceptionNote = rootView.findViewById(id);
      if (exceptionNote == null) {
        break missingId;
      }

      id = R.id.l_exception_note;
      LinearLayout lExceptionNote = rootView.findViewById(id);
      if (lExceptionNote == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.order_note;
      TextView orderNote = rootView.findViewById(id);
      if (orderNote == null) {
        break missingId;
      }

      id = R.id.package_item_list;
      ListView packageItemList = rootView.findViewById(id);
      if (packageItemList == null) {
        break missingId;
      }

      id = R.id.package_no;
      TextView packageNo = rootView.findViewById(id);
      if (packageNo == null) {
        break missingId;
      }

      id = R.id.package_note;
      TextView packageNote = rootView.findViewById(id);
      if (packageNote == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Looked up as a plain View; PartTopheaderBinding.bind resolves its children, and it runs
      // before payBtn and the later lookups.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.payBtn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pinYouOrderDetailTitle;
      TextView pinYouOrderDetailTitle = rootView.findViewById(id);
      if (pinYouOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.shipping_method;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.size_total;
      TextView sizeTotal = rootView.findViewById(id);
      if (sizeTotal == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.total_qty;
      TextView totalQty = rootView.findViewById(id);
      if (totalQty == null) {
        break missingId;
      }

      id = R.id.warehouse_note;
      TextView warehouseNote = rootView.findViewById(id);
      if (warehouseNote == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the header argument is the nested
      // binding.
      return new ActivityPinyouZhuanYuanOrderDetailBinding((RelativeLayout) rootView, applyValue,
          batchConfirmPickUp, confirmShipped, createdAt, exceptionNote, lExceptionNote, notice,
          orderNote, packageItemList, packageNo, packageNote, binding_partTopHeader, payBtn,
          pinYouOrderDetailTitle, shippingMethod, sizeTotal, statusLabel, swipeContainer, totalQty,
          warehouseNote, weight);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing created_at is
    // reported as "<package>:id/created_at" rather than as a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so a layout mismatch
    // shows at inflate or bind time, not at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
