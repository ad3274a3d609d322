/*
 * Gives typed access to the four child views of one goods row: an image and three text views under
 * a LinearLayout root, inflated from R.layout.part_zhuan_yun_order_list_order_good. The inflate
 * overloads build the tree and pass it to bind. bind finds each child by id and either returns a
 * fully filled binding or throws a NullPointerException that names the first id it could not find.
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

public final class PartZhuanYunOrderListOrderGoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemParams;

  @NonNull
  public final TextView itemQty;

  public PartZhuanYunOrderListOrderGoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemParams,
      @NonNull TextView itemQty) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemParams = itemParams;
    this.itemQty = itemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunOrderListOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunOrderListOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, while false keeps the new root separate, so bind gets the
    // item root rather than the container. An attachToParent of true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.part_zhuan_yun_order_list_order_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunOrderListOrderGoodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so a break carries the id of the first absent view to the
    // error path after the block. The checks run from item_image to item_qty, and only the first
    // failure is reported.
    missingId: {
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

      // The cast requires the layout's top view to be a LinearLayout.
      return new PartZhuanYunOrderListOrderGoodBinding((LinearLayout) rootView, itemImage,
          itemName, itemParams, itemQty);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
