/*
 * Binds the header layout R.layout.part_zhuan_yun_shipping_method_header to an object that holds
 * its LinearLayout root and the text view with id my_coupon_header. There is only one child to
 * find, so bind checks it directly instead of using a labeled block. It throws a
 * NullPointerException naming that id when the view is absent.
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

public final class PartZhuanYunShippingMethodHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView myCouponHeader;

  public PartZhuanYunShippingMethodHeaderBinding(@NonNull LinearLayout rootView,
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
  public static PartZhuanYunShippingMethodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunShippingMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the header root rather than parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.part_zhuan_yun_shipping_method_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunShippingMethodHeaderBinding bind(@NonNull View rootView) {
    TextView myCouponHeader = rootView.findViewById(R.id.my_coupon_header);
    if (myCouponHeader == null) {
      // my_coupon_header is the only possible failure, so its id is used directly to get the
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.my_coupon_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes that the header layout's top view is a LinearLayout.
    return new PartZhuanYunShippingMethodHeaderBinding((LinearLayout) rootView, myCouponHeader);
  }
}
