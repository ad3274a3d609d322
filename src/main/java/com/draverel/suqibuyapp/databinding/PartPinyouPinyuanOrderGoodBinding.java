/*
 * Binds the part_pinyou_pinyuan_order_good layout, giving direct access to six TextViews and one
 * ImageView below its LinearLayout root. inflate builds the tree and delegates to bind. bind
 * fetches the seven children by id in the order the fields are declared and constructs the binding
 * only after every one is found; otherwise it throws with the name of the first absent id. Callers
 * that need the whole row use getRoot, which returns the same LinearLayout passed to the
 * constructor.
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

public final class PartPinyouPinyuanOrderGoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView expressCompanyName;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView packageDesc;

  @NonNull
  public final TextView packageExpressId;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final TextView statusLabel;

  public PartPinyouPinyuanOrderGoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expressCompanyName, @NonNull TextView expressNo,
      @NonNull TextView itemName, @NonNull TextView packageDesc,
      @NonNull TextView packageExpressId, @NonNull ImageView packageIcon,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.expressCompanyName = expressCompanyName;
    this.expressNo = expressNo;
    this.itemName = itemName;
    this.packageDesc = packageDesc;
    this.packageExpressId = packageExpressId;
    this.packageIcon = packageIcon;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPinyouPinyuanOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPinyouPinyuanOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. Attaching, if requested, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.part_pinyou_pinyuan_order_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPinyouPinyuanOrderGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Some ids here also appear in other bindings, such as item_name and package_desc. Each lookup
    // searches only this rootView's tree, so ids shared across layouts do not clash.
    missingId: {
      id = R.id.express_company_name;
      TextView expressCompanyName = (TextView) rootView.findViewById(id);
      if (expressCompanyName == null) {
        break missingId;
      }

      id = R.id.express_no;
      TextView expressNo = (TextView) rootView.findViewById(id);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = (TextView) rootView.findViewById(id);
      if (itemName == null) {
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

      id = R.id.package_icon;
      // The ImageView is looked up sixth, so if an earlier id such as item_name is also absent,
      // that earlier failure is the one reported.
      ImageView packageIcon = (ImageView) rootView.findViewById(id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = (TextView) rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      return new PartPinyouPinyuanOrderGoodBinding((LinearLayout) rootView, expressCompanyName,
          expressNo, itemName, packageDesc, packageExpressId, packageIcon, statusLabel);
    }
    // Only the first missing id is reported. Restoring that view and binding again may reveal
    // further missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
