/*
 * Binds the part_dai_chong_order_list_item layout, exposing its nine child views as final typed
 * fields. Callers get an instance from inflate, which creates the tree and delegates to bind, or
 * from bind on an existing tree. bind resolves the ids one by one and builds the object only if
 * all are present. The first missing id ends the lookup and is reported in a NullPointerException.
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

public final class PartDaiChongOrderListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView packageFromLabel;

  /**
   * This child is held as a LinearLayout while every other child is a TextView, so the layout must
   * keep that type under this id.
   */
  @NonNull
  public final LinearLayout packageFromTitle;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView typeName;

  public PartDaiChongOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView accountName, @NonNull TextView createdAt,
      @NonNull TextView grandTotal, @NonNull TextView orderNo,
      @NonNull TextView packageFromLabel, @NonNull LinearLayout packageFromTitle,
      @NonNull TextView statusLabel, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.account = account;
    this.accountName = accountName;
    this.createdAt = createdAt;
    this.grandTotal = grandTotal;
    this.orderNo = orderNo;
    this.packageFromLabel = packageFromLabel;
    this.packageFromTitle = packageFromTitle;
    this.statusLabel = statusLabel;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaiChongOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and does not attach, so the root's XML layout parameters are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaiChongOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so a
    // null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.part_dai_chong_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaiChongOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, from account to type_name. When several views are
    // missing, the exception reports the alphabetically first one, for example account_name before
    // created_at.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.package_from_label;
      TextView packageFromLabel = rootView.findViewById(id);
      if (packageFromLabel == null) {
        break missingId;
      }

      id = R.id.package_from_title;
      LinearLayout packageFromTitle = rootView.findViewById(id);
      if (packageFromTitle == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // This is reached only after all nine lookups returned non-null, which backs the non-null
      // markings on the fields.
      return new PartDaiChongOrderListItemBinding((LinearLayout) rootView, account, accountName,
          createdAt, grandTotal, orderNo, packageFromLabel, packageFromTitle, statusLabel, typeName);
    }
    // id still holds the failed lookup's value here, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
