/*
 * Binds the review variant of an order list row, R.layout.part_zhuan_yun_review_order_list_item,
 * to an object that holds its LinearLayout root and fifteen child views. Next to the plain order
 * list item binding, it adds an editable commentContent field and the starOne, starThree and
 * starFive text views, and it has no historyAction. The two inflate overloads create the tree and
 * delegate to bind. bind checks every id in a fixed order and returns a binding only when all
 * fifteen views exist.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartZhuanYunReviewOrderListItemBinding implements ViewBinding {
  /**
   * The view that bind was given, narrowed to LinearLayout. It is also what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as EditText rather than TextView, so callers can read or change what the user typed
   * through this field without a cast.
   */
  @NonNull
  public final EditText commentContent;

  @NonNull
  public final TextView daigouOrderDetailBtn;

  @NonNull
  public final TextView dest;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView lastHistory;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView periodTime;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final TextView shippingMethod;

  /**
   * starFive, starOne and starThree are separate required views. bind fails if any one of them is
   * missing from the layout, even though the others are present.
   */
  @NonNull
  public final TextView starFive;

  @NonNull
  public final TextView starOne;

  @NonNull
  public final TextView starThree;

  @NonNull
  public final TextView weight;

  /**
   * Copies the references without checks. Only bind verifies that they are non-null.
   */
  public PartZhuanYunReviewOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentContent, @NonNull TextView daigouOrderDetailBtn,
      @NonNull TextView dest, @NonNull ImageView itemImage, @NonNull TextView lastHistory,
      @NonNull TextView orderId, @NonNull TextView orderNo, @NonNull TextView orderStatusLabel,
      @NonNull TextView periodTime, @NonNull TextView shippingFee, @NonNull TextView shippingMethod,
      @NonNull TextView starFive, @NonNull TextView starOne, @NonNull TextView starThree,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.daigouOrderDetailBtn = daigouOrderDetailBtn;
    this.dest = dest;
    this.itemImage = itemImage;
    this.lastHistory = lastHistory;
    this.orderId = orderId;
    this.orderNo = orderNo;
    this.orderStatusLabel = orderStatusLabel;
    this.periodTime = periodTime;
    this.shippingFee = shippingFee;
    this.shippingMethod = shippingMethod;
    this.starFive = starFive;
    this.starOne = starOne;
    this.starThree = starThree;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunReviewOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunReviewOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new row instead of parent. parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.part_zhuan_yun_review_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunReviewOrderListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run from commentContent to weight. id always holds the id being checked, so a break
    // reports exactly the first absent view. For example, if starOne and weight are both missing,
    // the message names starOne.
    missingId: {
      id = R.id.commentContent;
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.daigou_order_detail_btn;
      TextView daigouOrderDetailBtn = rootView.findViewById(id);
      if (daigouOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.dest;
      TextView dest = rootView.findViewById(id);
      if (dest == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.lastHistory;
      TextView lastHistory = rootView.findViewById(id);
      if (lastHistory == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status_label;
      TextView orderStatusLabel = rootView.findViewById(id);
      if (orderStatusLabel == null) {
        break missingId;
      }

      id = R.id.periodTime;
      TextView periodTime = rootView.findViewById(id);
      if (periodTime == null) {
        break missingId;
      }

      id = R.id.shippingFee;
      TextView shippingFee = rootView.findViewById(id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shippingMethod;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      // The star views are checked in the order starFive, starOne, starThree, which sets which one
      // is reported if several are missing.
      id = R.id.starFive;
      TextView starFive = rootView.findViewById(id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.starOne;
      TextView starOne = rootView.findViewById(id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.starThree;
      TextView starThree = rootView.findViewById(id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. A root that is not a LinearLayout throws
      // a ClassCastException here.
      return new PartZhuanYunReviewOrderListItemBinding((LinearLayout) rootView, commentContent,
          daigouOrderDetailBtn, dest, itemImage, lastHistory, orderId, orderNo, orderStatusLabel,
          periodTime, shippingFee, shippingMethod, starFive, starOne, starThree, weight);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
