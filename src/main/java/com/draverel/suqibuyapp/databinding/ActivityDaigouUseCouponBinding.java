/*
 * Binds the views of the coupon-use screen layout to typed, final fields. Both inflate overloads
 * build the view tree from the layout and pass its root to bind. bind looks up each required child
 * by id, wraps the included header in its own PartTopheaderBinding, and returns a holder. If any
 * required view is absent, it throws a NullPointerException naming that id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityDaigouUseCouponBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText inputCouponCode;

  @NonNull
  public final LinearLayout inputUseCoupon;

  @NonNull
  public final ListView myCoupon;

  /**
   * A nested binding for the included header layout rather than a raw view, so the header's
   * children are reached through it.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button useInputCouponCode;

  public ActivityDaigouUseCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText inputCouponCode, @NonNull LinearLayout inputUseCoupon,
      @NonNull ListView myCoupon, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull Button useInputCouponCode) {
    this.rootView = rootView;
    this.inputCouponCode = inputCouponCode;
    this.inputUseCoupon = inputUseCoupon;
    this.myCoupon = myCoupon;
    this.partTopHeader = partTopHeader;
    this.useInputCouponCode = useInputCouponCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaigouUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaigouUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so the returned root is always the layout's own root;
    // when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_daigou_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaigouUseCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input_coupon_code;
      EditText inputCouponCode = rootView.findViewById(id);
      if (inputCouponCode == null) {
        break missingId;
      }

      id = R.id.input_use_coupon;
      LinearLayout inputUseCoupon = rootView.findViewById(id);
      if (inputUseCoupon == null) {
        break missingId;
      }

      id = R.id.my_coupon;
      ListView myCoupon = rootView.findViewById(id);
      if (myCoupon == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Fetched as a plain View because it is an included layout; PartTopheaderBinding.bind then
      // checks the header's own children.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.use_input_coupon_code;
      Button useInputCouponCode = rootView.findViewById(id);
      if (useInputCouponCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDaigouUseCouponBinding((RelativeLayout) rootView, inputCouponCode,
          inputUseCoupon, myCoupon, binding_partTopHeader, useInputCouponCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
