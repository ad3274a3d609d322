/*
 * Exposes the eight child views of part_pinyou_joined_good_list_item, seven TextViews and one
 * ImageView under a LinearLayout root, as final fields. The static inflate overloads create the
 * tree and route it through bind, which is also the entry point for a tree inflated elsewhere.
 * bind checks the eight ids one by one and returns either a complete binding or throws, never a
 * partial one. Field order, constructor parameter order and lookup order all match, so a new view
 * has to be added consistently in all three places.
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

public final class PartPinyouJoinedGoodListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView daigouOrderDetailBtn;

  @NonNull
  public final TextView packageDesc;

  @NonNull
  public final TextView packageExpressId;

  @NonNull
  public final TextView packageExpressName;

  @NonNull
  public final TextView packageExpressNo;

  @NonNull
  public final ImageView packageItemItemImage;

  @NonNull
  public final TextView packageItemItemName;

  @NonNull
  public final TextView packageItemItemStatus;

  public PartPinyouJoinedGoodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daigouOrderDetailBtn, @NonNull TextView packageDesc,
      @NonNull TextView packageExpressId, @NonNull TextView packageExpressName,
      @NonNull TextView packageExpressNo, @NonNull ImageView packageItemItemImage,
      @NonNull TextView packageItemItemName, @NonNull TextView packageItemItemStatus) {
    this.rootView = rootView;
    this.daigouOrderDetailBtn = daigouOrderDetailBtn;
    this.packageDesc = packageDesc;
    this.packageExpressId = packageExpressId;
    this.packageExpressName = packageExpressName;
    this.packageExpressNo = packageExpressNo;
    this.packageItemItemImage = packageItemItemImage;
    this.packageItemItemName = packageItemItemName;
    this.packageItemItemStatus = packageItemItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPinyouJoinedGoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPinyouJoinedGoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is appended as
    // parent's last child, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.part_pinyou_joined_good_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPinyouJoinedGoodListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.daigou_order_detail_btn;
      // daigou_order_detail_btn is read as a TextView, so a TextView or any subclass of it in the
      // layout passes the cast.
      TextView daigouOrderDetailBtn = (TextView) rootView.findViewById(id);
      if (daigouOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.package_desc;
      TextView packageDesc = (TextView) rootView.findViewById(id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.package_express_id;
      TextView packageExpressId = (TextView) rootView.findViewById(id);
      if (packageExpressId == null) {
        break missingId;
      }

      id = R.id.package_express_name;
      TextView packageExpressName = (TextView) rootView.findViewById(id);
      if (packageExpressName == null) {
        break missingId;
      }

      id = R.id.package_express_no;
      TextView packageExpressNo = (TextView) rootView.findViewById(id);
      if (packageExpressNo == null) {
        break missingId;
      }

      id = R.id.package_item_item_image;
      // This is the only ImageView lookup. A view with this id but of another class would throw
      // ClassCastException here instead of reaching the missing-id message.
      ImageView packageItemItemImage = (ImageView) rootView.findViewById(id);
      if (packageItemItemImage == null) {
        break missingId;
      }

      id = R.id.package_item_item_name;
      TextView packageItemItemName = (TextView) rootView.findViewById(id);
      if (packageItemItemName == null) {
        break missingId;
      }

      id = R.id.package_item_item_status;
      TextView packageItemItemStatus = (TextView) rootView.findViewById(id);
      if (packageItemItemStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast is the last check and
      // fails if the layout root is not a LinearLayout.
      return new PartPinyouJoinedGoodListItemBinding((LinearLayout) rootView, daigouOrderDetailBtn,
          packageDesc, packageExpressId, packageExpressName, packageExpressNo, packageItemItemImage,
          packageItemItemName, packageItemItemStatus);
    }
    // id holds whichever lookup failed first. For example, a missing package_express_name leaves
    // R.id.package_express_name here even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
