/*
 * Wraps one shipping method row, inflated from R.layout.part_zhuan_yun_shipping_method_item, in an
 * object with its LinearLayout root and seven text views. Both inflate overloads build the view
 * tree and hand it to bind, which can also be called on a tree that already exists. bind looks up
 * the seven ids one after another and only then builds the object. A missing view ends the lookups
 * with a NullPointerException that names its id.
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

public final class PartZhuanYunShippingMethodItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseSizeWeight;

  @NonNull
  public final TextView calculateShippingFee;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView limitHeight;

  @NonNull
  public final TextView limitWeight;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView shippingMethodId;

  /**
   * Assigns the references unchecked. Non-null fields are guaranteed only for objects built
   * through bind.
   */
  public PartZhuanYunShippingMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseSizeWeight, @NonNull TextView calculateShippingFee,
      @NonNull TextView description, @NonNull TextView limitHeight, @NonNull TextView limitWeight,
      @NonNull TextView shippingMethod, @NonNull TextView shippingMethodId) {
    this.rootView = rootView;
    this.baseSizeWeight = baseSizeWeight;
    this.calculateShippingFee = calculateShippingFee;
    this.description = description;
    this.limitHeight = limitHeight;
    this.limitWeight = limitWeight;
    this.shippingMethod = shippingMethod;
    this.shippingMethodId = shippingMethodId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartZhuanYunShippingMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartZhuanYunShippingMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent while inflate still
    // returns the row itself, which bind needs as its search root. Calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.part_zhuan_yun_shipping_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartZhuanYunShippingMethodItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is assigned just before each lookup, so after a break it identifies the first absent
    // view. For example, a missing limit_height is reported even if shipping_method_id is also
    // missing, because limit_height is checked first.
    missingId: {
      id = R.id.base_size_weight;
      TextView baseSizeWeight = rootView.findViewById(id);
      if (baseSizeWeight == null) {
        break missingId;
      }

      id = R.id.calculate_shipping_fee;
      TextView calculateShippingFee = rootView.findViewById(id);
      if (calculateShippingFee == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.limit_height;
      TextView limitHeight = rootView.findViewById(id);
      if (limitHeight == null) {
        break missingId;
      }

      id = R.id.limit_weight;
      TextView limitWeight = rootView.findViewById(id);
      if (limitWeight == null) {
        break missingId;
      }

      id = R.id.shipping_method;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.shipping_method_id;
      TextView shippingMethodId = rootView.findViewById(id);
      if (shippingMethodId == null) {
        break missingId;
      }

      // All seven views were found by this point. The cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      return new PartZhuanYunShippingMethodItemBinding((LinearLayout) rootView, baseSizeWeight,
          calculateShippingFee, description, limitHeight, limitWeight, shippingMethod,
          shippingMethodId);
    }
    // The resource name gives the exception a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
