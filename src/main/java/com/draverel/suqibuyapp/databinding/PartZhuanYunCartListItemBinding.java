/*
 * Holds typed references to the LinearLayout root and eight children of the
 * part_zhuan_yun_cart_list_item layout: five TextViews, an ImageView, a nested LinearLayout and a
 * RadioButton. The inflate overloads create the layout and delegate to bind. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find. A
 * fully built holder is returned only when all eight are present, so its fields are never null.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartZhuanYunCartListItemBinding implements ViewBinding {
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
  public final TextView packageFrom;

  /**
   * A container rather than a text widget. bind assigns the view found under package_from_title to
   * a LinearLayout variable, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout packageFromTitle;

  /**
   * Found under select_op. The holder only exposes the widget; its checked state is read or set by
   * whoever uses this binding.
   */
  @NonNull
  public final RadioButton selectOp;

  @NonNull
  public final TextView weightAndCat;

  public PartZhuanYunCartListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemId,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemParams,
      @NonNull TextView packageFrom, @NonNull LinearLayout packageFromTitle,
      @NonNull RadioButton selectOp, @NonNull TextView weightAndCat) {
    this.rootView = rootView;
    this.itemId = itemId;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemParams = itemParams;
    this.packageFrom = packageFrom;
    this.packageFromTitle = packageFromTitle;
    this.selectOp = selectOp;
    this.weightAndCat = weightAndCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it. The flag below then decides whether addView is called, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.part_zhuan_yun_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunCartListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Checks run item_id, item_image, item_name, item_params, package_from, package_from_title,
    // select_op, weightAndCat. With both item_name and select_op absent, for instance, only
    // item_name is reported.
    missingId: {
      id = R.id.item_id;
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

      id = R.id.select_op;
      RadioButton selectOp = rootView.findViewById(id);
      if (selectOp == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids above. The lookup matches only
      // a layout entry spelled exactly this way.
      id = R.id.weightAndCat;
      TextView weightAndCat = rootView.findViewById(id);
      if (weightAndCat == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root itself must also be a LinearLayout
      // for the cast to pass.
      return new PartZhuanYunCartListItemBinding((LinearLayout) rootView, itemId, itemImage,
          itemName, itemParams, packageFrom, packageFromTitle, selectOp, weightAndCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
