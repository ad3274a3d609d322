/*
 * Binds the daigou_use_my_coupon_header layout: a LinearLayout root and a single TextView,
 * my_coupon_header, resolved once by bind and kept in final fields; the inflate overloads create
 * the tree and then call bind.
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

public final class DaigouUseMyCouponHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView myCouponHeader;

  public DaigouUseMyCouponHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myCouponHeader) {
    this.rootView = rootView;
    this.myCouponHeader = myCouponHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaigouUseMyCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaigouUseMyCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; it is added to
    // separately below, and a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.daigou_use_my_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaigouUseMyCouponHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // With one lookup, a missing my_coupon_header is the only way to reach the throw below.
      id = R.id.my_coupon_header;
      TextView myCouponHeader = rootView.findViewById(id);
      if (myCouponHeader == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new DaigouUseMyCouponHeaderBinding((LinearLayout) rootView, myCouponHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
