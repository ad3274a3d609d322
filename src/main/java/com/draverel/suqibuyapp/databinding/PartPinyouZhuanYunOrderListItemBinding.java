/*
 * Holds typed references to the views of one order list item layout, so callers set its texts,
 * image and buttons without repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind, or a caller hands an already inflated root straight to bind. bind looks
 * up each of the twelve required children by id in a fixed order and constructs the binding only
 * once all are found. The first missing child ends the search and raises an exception naming that
 * id. The fields are final and set once by the constructor, so a binding stays tied to the views
 * it was built from.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout {@code part_pinyou_zhuan_yun_order_list_item.xml}.
 */
public final class PartPinyouZhuanYunOrderListItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to LinearLayout after all lookups
   * succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id confirmBtn and typed as TextView, so the view under that id must be a TextView
   * or subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView confirmBtn;

  /**
   * The view ID {@code created_at}.
   */
  @NonNull
  public final TextView createdAt;

  /**
   * Looked up by id detailBtn, with the same TextView type requirement as confirmBtn.
   */
  @NonNull
  public final TextView detailBtn;

  /**
   * The view ID {@code grand_total}.
   */
  @NonNull
  public final TextView grandTotal;

  /**
   * The view ID {@code package_desc}.
   */
  @NonNull
  public final TextView packageDesc;

  /**
   * The view ID {@code package_express_id}.
   */
  @NonNull
  public final TextView packageExpressId;

  /**
   * The view ID {@code package_express_name}.
   */
  @NonNull
  public final TextView packageExpressName;

  /**
   * The view ID {@code package_express_no}.
   */
  @NonNull
  public final TextView packageExpressNo;

  /**
   * The view ID {@code package_item_item_image}.
   */
  @NonNull
  public final ImageView packageItemItemImage;

  /**
   * The view ID {@code package_item_item_name}.
   */
  @NonNull
  public final TextView packageItemItemName;

  /**
   * The view ID {@code package_item_item_status}.
   */
  @NonNull
  public final TextView packageItemItemStatus;

  /**
   * Looked up by id payBtn, last in the search order, so it is reported missing only when every
   * earlier view was found.
   */
  @NonNull
  public final TextView payBtn;

  /**
   * Stores the given views without checking them; bind guarantees each is non-null before calling
   * this, but a direct caller must do so itself.
   */
  public PartPinyouZhuanYunOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView createdAt, @NonNull TextView detailBtn,
      @NonNull TextView grandTotal, @NonNull TextView packageDesc, @NonNull TextView packageExpressId,
      @NonNull TextView packageExpressName, @NonNull TextView packageExpressNo,
      @NonNull ImageView packageItemItemImage, @NonNull TextView packageItemItemName,
      @NonNull TextView packageItemItemStatus, @NonNull TextView payBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.createdAt = createdAt;
    this.detailBtn = detailBtn;
    this.grandTotal = grandTotal;
    this.packageDesc = packageDesc;
    this.packageExpressId = packageExpressId;
    this.packageExpressName = packageExpressName;
    this.packageExpressNo = packageExpressNo;
    this.packageItemItemImage = packageItemItemImage;
    this.packageItemItemName = packageItemItemName;
    this.packageItemItemStatus = packageItemItemStatus;
    this.payBtn = payBtn;
  }

  /**
   * Returns the same root object that bind received, for callers that add the item to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static PartPinyouZhuanYunOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPinyouZhuanYunOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here because inflating with true would return the parent instead of the layout
    // root, and bind would then look at the wrong view.
    View root = inflater.inflate(R.layout.part_pinyou_zhuan_yun_order_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPinyouZhuanYunOrderListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still
    // holding the id just tried; for example, if created_at is absent, id equals R.id.created_at
    // when the block exits.
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      TextView detailBtn = rootView.findViewById(id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.package_desc;
      TextView packageDesc = rootView.findViewById(id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.package_express_id;
      TextView packageExpressId = rootView.findViewById(id);
      if (packageExpressId == null) {
        break missingId;
      }

      id = R.id.package_express_name;
      TextView packageExpressName = rootView.findViewById(id);
      if (packageExpressName == null) {
        break missingId;
      }

      id = R.id.package_express_no;
      TextView packageExpressNo = rootView.findViewById(id);
      if (packageExpressNo == null) {
        break missingId;
      }

      id = R.id.package_item_item_image;
      ImageView packageItemItemImage = rootView.findViewById(id);
      if (packageItemItemImage == null) {
        break missingId;
      }

      id = R.id.package_item_item_name;
      TextView packageItemItemName = rootView.findViewById(id);
      if (packageItemItemName == null) {
        break missingId;
      }

      id = R.id.package_item_item_status;
      TextView packageItemItemStatus = rootView.findViewById(id);
      if (packageItemItemStatus == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new PartPinyouZhuanYunOrderListItemBinding((LinearLayout) rootView, confirmBtn,
          createdAt, detailBtn, grandTotal, packageDesc, packageExpressId, packageExpressName,
          packageExpressNo, packageItemItemImage, packageItemItemName, packageItemItemStatus,
          payBtn);
    }
    // Turns the numeric id into its resource name so the message names the view in the layout
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
