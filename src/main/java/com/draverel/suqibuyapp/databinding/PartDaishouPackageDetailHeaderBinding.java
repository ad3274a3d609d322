/*
 * Gives typed access to the part_daishou_package_detail_header layout, whose LinearLayout root
 * holds nine TextViews. bind walks the nine ids in field order, stops at the first one
 * findViewById cannot resolve, and builds the binding only when all nine are found. The two
 * inflate overloads differ only in whether a parent is given and whether the root is added to it.
 * The instance keeps the views it was handed and never looks them up again, so if a view is later
 * replaced in the tree, the field still points at the old one.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartDaishouPackageDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView customRemark;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView isNeedCheck;

  @NonNull
  public final TextView itemlist;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  public PartDaishouPackageDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull TextView createdAt, @NonNull TextView customRemark,
      @NonNull TextView description, @NonNull TextView grandTotal, @NonNull TextView isNeedCheck,
      @NonNull TextView itemlist, @NonNull TextView orderNo, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.createdAt = createdAt;
    this.customRemark = customRemark;
    this.description = description;
    this.grandTotal = grandTotal;
    this.isNeedCheck = isNeedCheck;
    this.itemlist = itemlist;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaishouPackageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaishouPackageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is called with attach false, so any attach happens only in the next step, after
    // inflation has succeeded.
    View root = inflater.inflate(R.layout.part_daishou_package_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaishouPackageDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: company_name and created_at resolve but custom_remark does not. At the break,
    // id still holds R.id.custom_remark, the six later lookups never run, and the exception names
    // custom_remark.
    missingId: {
      id = R.id.company_name;
      // findViewById searches rootView itself and all its descendants, so a matching id anywhere
      // in the tree satisfies the lookup. If an id repeats, the first match in search order wins.
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = (TextView) rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.custom_remark;
      TextView customRemark = (TextView) rootView.findViewById(id);
      if (customRemark == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = (TextView) rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.is_need_check;
      TextView isNeedCheck = (TextView) rootView.findViewById(id);
      if (isNeedCheck == null) {
        break missingId;
      }

      id = R.id.itemlist;
      TextView itemlist = (TextView) rootView.findViewById(id);
      if (itemlist == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = (TextView) rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      // The root cast comes only after every child has resolved, so a root of the wrong type shows
      // up as ClassCastException even when all nine children are present.
      return new PartDaishouPackageDetailHeaderBinding((LinearLayout) rootView, companyName,
          createdAt, customRemark, description, grandTotal, isNeedCheck, itemlist, orderNo,
          orderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
