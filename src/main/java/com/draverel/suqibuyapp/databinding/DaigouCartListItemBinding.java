/*
 * Holds the views of one daigou_cart_list_item row: a LinearLayout root with six TextViews, an
 * ImageView and a RadioButton. Both inflate overloads build the row tree and pass its root to
 * bind. bind checks the eight child ids one after another and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Because every lookup must succeed before
 * the constructor runs, a binding returned by bind or inflate never has a null field.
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

public final class DaigouCartListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemAttr;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView itemRowTotal;

  @NonNull
  public final TextView itemStore;

  @NonNull
  public final RadioButton selectOp;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from bind,
   * not from this constructor.
   */
  public DaigouCartListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAttr,
      @NonNull TextView itemId, @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull TextView itemQty, @NonNull TextView itemRowTotal, @NonNull TextView itemStore,
      @NonNull RadioButton selectOp) {
    this.rootView = rootView;
    this.itemAttr = itemAttr;
    this.itemId = itemId;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemQty = itemQty;
    this.itemRowTotal = itemRowTotal;
    this.itemStore = itemStore;
    this.selectOp = selectOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaigouCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaigouCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row's own root. An attaching inflate would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.daigou_cart_list_item, parent, false);
    // Attachment requires a non-null parent; a true flag with null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaigouCartListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_attr;
      // findViewById is generic, so a view carrying this id but of another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      TextView itemAttr = rootView.findViewById(id);
      if (itemAttr == null) {
        break missingId;
      }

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

      id = R.id.item_qty;
      TextView itemQty = rootView.findViewById(id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.item_row_total;
      TextView itemRowTotal = rootView.findViewById(id);
      if (itemRowTotal == null) {
        break missingId;
      }

      id = R.id.item_store;
      TextView itemStore = rootView.findViewById(id);
      if (itemStore == null) {
        break missingId;
      }

      id = R.id.select_op;
      // The RadioButton is the last check, so its absence is reported only when the seven views
      // before it were all found.
      RadioButton selectOp = rootView.findViewById(id);
      if (selectOp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed; a root of another
      // type throws ClassCastException.
      return new DaigouCartListItemBinding((LinearLayout) rootView, itemAttr, itemId, itemImage,
          itemName, itemQty, itemRowTotal, itemStore, selectOp);
    }
    // Example: if item_image is the first absent view, id was set to R.id.item_image just before
    // the break. The message carries that name, and later ids such as item_qty are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
