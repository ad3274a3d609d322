/*
 * Gives typed access to the views of one goods list item, such as its image, name, weight, origin,
 * signed time, status and more button. Both inflate overloads create the layout and pass its root
 * to bind, which can also be used on an already inflated row. bind checks nine child ids in a
 * fixed order and builds the instance only when all are present. Because construction happens in
 * one place after every lookup, a returned binding never has a null field. A lookup that fails
 * throws with that view's resource name.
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

public final class PartZhuanYunGoodListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemParams;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final TextView packageFrom;

  @NonNull
  public final LinearLayout packageFromTitle;

  @NonNull
  public final TextView signedAt;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView viewMoreBtn;

  /**
   * Stores the views as given without checking them; bind is what ensures they are non-null and
   * belong to the same row.
   */
  public PartZhuanYunGoodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemParams,
      @NonNull TextView itemWeight, @NonNull TextView packageFrom,
      @NonNull LinearLayout packageFromTitle, @NonNull TextView signedAt,
      @NonNull TextView statusLabel, @NonNull TextView viewMoreBtn) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemParams = itemParams;
    this.itemWeight = itemWeight;
    this.packageFrom = packageFrom;
    this.packageFromTitle = packageFromTitle;
    this.signedAt = signedAt;
    this.statusLabel = statusLabel;
    this.viewMoreBtn = viewMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunGoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root layout params are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunGoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // the parent, while the returned view is still the row's root, which bind needs. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.part_zhuan_yun_good_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunGoodListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_image;
      // findViewById returns whatever type is assigned to, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of breaking out.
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
      // Unlike the other children here, this one is a LinearLayout container, not a TextView.
      LinearLayout packageFromTitle = rootView.findViewById(id);
      if (packageFromTitle == null) {
        break missingId;
      }

      id = R.id.signedAt;
      TextView signedAt = rootView.findViewById(id);
      if (signedAt == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.view_more_btn;
      TextView viewMoreBtn = rootView.findViewById(id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to pass.
      return new PartZhuanYunGoodListItemBinding((LinearLayout) rootView, itemImage, itemName,
          itemParams, itemWeight, packageFrom, packageFromTitle, signedAt, statusLabel,
          viewMoreBtn);
    }
    // id still holds the value set just before the failed lookup: with item_image and item_name
    // found but item_params missing, the message names item_params.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
