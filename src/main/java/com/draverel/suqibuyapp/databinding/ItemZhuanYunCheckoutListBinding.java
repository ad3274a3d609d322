/*
 * Binds one row of the item_zhuan_yun_checkout_list layout. The row is a LinearLayout holding an
 * item's id, image, name, params, quantity and weight views, plus a package-from label and its
 * title container. inflate builds the row and passes it to bind, which resolves all eight child
 * views by id before the constructor runs, so a binding never exists with some fields unfilled.
 * bind can also re-wrap a row that was inflated elsewhere.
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

public final class ItemZhuanYunCheckoutListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemParams;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final TextView packageFrom;

  /**
   * findViewById's generic result is cast to LinearLayout on assignment, so any other widget under
   * package_from_title throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout packageFromTitle;

  public ItemZhuanYunCheckoutListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemId, @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull TextView itemParams, @NonNull TextView itemQty, @NonNull TextView itemWeight,
      @NonNull TextView packageFrom, @NonNull LinearLayout packageFromTitle) {
    this.rootView = rootView;
    this.itemId = itemId;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemParams = itemParams;
    this.itemQty = itemQty;
    this.itemWeight = itemWeight;
    this.packageFrom = packageFrom;
    this.packageFromTitle = packageFromTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuanYunCheckoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuanYunCheckoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the returned view is the row and not the parent. The row is
    // attached to a non-null parent only when asked.
    View root = inflater.inflate(R.layout.item_zhuan_yun_checkout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuanYunCheckoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found. For
    // example, if item_image and item_qty are both absent, the error names item_image.
    missingId: {
      id = R.id.item_id;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the row.
      TextView itemId = rootView.findViewById(id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_params;
      TextView itemParams = rootView.findViewById(id);
      if (itemParams == null) {
        break missingId;
      }

      id = R.id.item_qty;
      TextView itemQty = rootView.findViewById(id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.item_weight;
      TextView itemWeight = rootView.findViewById(id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.package_from;
      TextView packageFrom = rootView.findViewById(id);
      if (packageFrom == null) {
        break missingId;
      }

      id = R.id.package_from_title;
      LinearLayout packageFromTitle = rootView.findViewById(id);
      if (packageFromTitle == null) {
        break missingId;
      }

      return new ItemZhuanYunCheckoutListBinding((LinearLayout) rootView, itemId, itemImage,
          itemName, itemParams, itemQty, itemWeight, packageFrom, packageFromTitle);
    }
    // getResourceName gives a readable name such as package:id/item_weight for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
