/*
 * Wraps a daigou_checkout_mycoupon view tree whose root is a LinearLayout, exposing five TextViews
 * found by id as final fields. The inflate overloads create the tree and pass it to bind, which
 * either finds every view and returns the binding or throws a NullPointerException naming the
 * first absent id.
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

public final class DaigouCheckoutMycouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView validateDesc;

  public DaigouCheckoutMycouponBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView discountAmount, @NonNull TextView name, @NonNull TextView status,
      @NonNull TextView validateDesc) {
    this.rootView = rootView;
    this.code = code;
    this.discountAmount = discountAmount;
    this.name = name;
    this.status = status;
    this.validateDesc = validateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaigouCheckoutMycouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaigouCheckoutMycouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; the parent is added to only when
    // attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.daigou_checkout_mycoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaigouCheckoutMycouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Checked in the order code, discount_amount, name, status, validate_desc; when several are
      // absent the error names the earliest in this list.
      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = rootView.findViewById(id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.validate_desc;
      TextView validateDesc = rootView.findViewById(id);
      if (validateDesc == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException, even though
      // all five views were found.
      return new DaigouCheckoutMycouponBinding((LinearLayout) rootView, code, discountAmount, name,
          status, validateDesc);
    }
    // id holds the value set just before the failed lookup, so the name reported is that of the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
