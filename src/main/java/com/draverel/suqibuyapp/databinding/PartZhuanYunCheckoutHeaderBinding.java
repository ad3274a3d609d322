/*
 * Gives typed access to the views of the checkout header layout, so callers avoid repeated lookups
 * by id. Both inflate overloads create the layout and pass its root to bind, which can also be
 * called on a view that already exists. bind looks up six child views by id in a fixed order and
 * builds the instance only when all of them are found, so a returned binding never holds a null
 * field.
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

public final class PartZhuanYunCheckoutHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView selectUserAddr;

  @NonNull
  public final LinearLayout selectUserAddrBtnLine;

  @NonNull
  public final TextView shippingName;

  @NonNull
  public final LinearLayout shippingNameAndPhone;

  @NonNull
  public final TextView shippingPhone;

  /**
   * Only stores the views it is given and does no lookups; bind is the path that guarantees they
   * come from one layout.
   */
  public PartZhuanYunCheckoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView selectUserAddr,
      @NonNull LinearLayout selectUserAddrBtnLine, @NonNull TextView shippingName,
      @NonNull LinearLayout shippingNameAndPhone, @NonNull TextView shippingPhone) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.selectUserAddr = selectUserAddr;
    this.selectUserAddrBtnLine = selectUserAddrBtnLine;
    this.shippingName = shippingName;
    this.shippingNameAndPhone = shippingNameAndPhone;
    this.shippingPhone = shippingPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done
    // separately below. A true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.part_zhuan_yun_checkout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunCheckoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.select_user_addr;
      TextView selectUserAddr = rootView.findViewById(id);
      if (selectUserAddr == null) {
        break missingId;
      }

      id = R.id.select_user_addr_btn_line;
      LinearLayout selectUserAddrBtnLine = rootView.findViewById(id);
      if (selectUserAddrBtnLine == null) {
        break missingId;
      }

      id = R.id.shippingName;
      TextView shippingName = rootView.findViewById(id);
      if (shippingName == null) {
        break missingId;
      }

      id = R.id.shippingNameAndPhone;
      LinearLayout shippingNameAndPhone = rootView.findViewById(id);
      if (shippingNameAndPhone == null) {
        break missingId;
      }

      id = R.id.shippingPhone;
      TextView shippingPhone = rootView.findViewById(id);
      if (shippingPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup succeeds.
      return new PartZhuanYunCheckoutHeaderBinding((LinearLayout) rootView, backBtn,
          selectUserAddr, selectUserAddrBtnLine, shippingName, shippingNameAndPhone,
          shippingPhone);
    }
    // Reached only through a break, so id holds the first view that was not found: with backBtn
    // present and select_user_addr absent, the message names select_user_addr and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
