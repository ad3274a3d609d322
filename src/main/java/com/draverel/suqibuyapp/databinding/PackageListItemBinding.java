/*
 * Collects the five children of the package_list_item layout, four TextViews and a ListView, into
 * final fields of one object. inflate creates the layout and delegates to bind, which finds each
 * child by id in order and calls the constructor only when all were found; otherwise it throws a
 * NullPointerException with the missing id's name.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PackageListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView daigouOrderDetailBtn;

  @NonNull
  public final TextView packageExpressId;

  @NonNull
  public final TextView packageExpressName;

  @NonNull
  public final TextView packageExpressNo;

  /**
   * A ListView nested inside this row; the binding only holds the reference and sets no adapter.
   */
  @NonNull
  public final ListView packageItemList;

  /**
   * Assigns each argument to its field; bind is what ensures none of them is null.
   */
  public PackageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daigouOrderDetailBtn, @NonNull TextView packageExpressId,
      @NonNull TextView packageExpressName, @NonNull TextView packageExpressNo,
      @NonNull ListView packageItemList) {
    this.rootView = rootView;
    this.daigouOrderDetailBtn = daigouOrderDetailBtn;
    this.packageExpressId = packageExpressId;
    this.packageExpressName = packageExpressName;
    this.packageExpressNo = packageExpressNo;
    this.packageItemList = packageItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind requires,
    // instead of parent.
    View root = inflater.inflate(R.layout.package_list_item, parent, false);
    // Only this branch touches parent, and it needs parent non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before the lookup so a break leaves it pointing at this view; the first
      // missing of the five ids is the one reported.
      id = R.id.daigou_order_detail_btn;
      TextView daigouOrderDetailBtn = rootView.findViewById(id);
      if (daigouOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.package_express_id;
      TextView packageExpressId = rootView.findViewById(id);
      if (packageExpressId == null) {
        break missingId;
      }

      id = R.id.package_express_name;
      TextView packageExpressName = rootView.findViewById(id);
      if (packageExpressName == null) {
        break missingId;
      }

      id = R.id.package_express_no;
      TextView packageExpressNo = rootView.findViewById(id);
      if (packageExpressNo == null) {
        break missingId;
      }

      id = R.id.package_item_list;
      ListView packageItemList = rootView.findViewById(id);
      if (packageItemList == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new PackageListItemBinding((LinearLayout) rootView, daigouOrderDetailBtn,
          packageExpressId, packageExpressName, packageExpressNo, packageItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
