/*
 * Wraps the package_list_item_list_item layout with final fields for its root and five children,
 * one ImageView and four TextViews. inflate produces the layout without attaching it during
 * inflation, adds it to parent only on request, and passes the root to bind, which fills the
 * constructor's arguments by id lookups and throws a NullPointerException naming the first id not
 * found.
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

public final class PackageListItemListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView packageDesc;

  /**
   * Must be an ImageView in the layout; a different element type with this id fails the cast
   * implied by the typed lookup in bind.
   */
  @NonNull
  public final ImageView packageItemItemImage;

  @NonNull
  public final TextView packageItemItemName;

  @NonNull
  public final TextView packageItemItemStatus;

  public PackageListItemListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemQty, @NonNull TextView packageDesc,
      @NonNull ImageView packageItemItemImage, @NonNull TextView packageItemItemName,
      @NonNull TextView packageItemItemStatus) {
    this.rootView = rootView;
    this.itemQty = itemQty;
    this.packageDesc = packageDesc;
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
  public static PackageListItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageListItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attachToRoot is false; parent, when given,
    // only informs layout params.
    View root = inflater.inflate(R.layout.package_list_item_list_item, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListItemListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order; e.g. if package_desc and package_item_item_name are both
      // absent, only package_desc is reported because the block is left at the first miss.
      id = R.id.item_qty;
      TextView itemQty = rootView.findViewById(id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.package_desc;
      TextView packageDesc = rootView.findViewById(id);
      if (packageDesc == null) {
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

      return new PackageListItemListItemBinding((LinearLayout) rootView, itemQty, packageDesc,
          packageItemItemImage, packageItemItemName, packageItemItemStatus);
    }
    // Turns the id saved at the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
