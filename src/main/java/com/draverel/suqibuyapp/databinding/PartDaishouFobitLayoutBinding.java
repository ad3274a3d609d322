/*
 * Binds part_daishou_fobit_layout, whose LinearLayout root is the only view exposed, so bind does
 * no child lookups and cannot fail on a missing id. The inflate overloads hand the new tree to
 * bind, which only checks for null and casts.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.draverel.suqibuyapp.R;

public final class PartDaishouFobitLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PartDaishouFobitLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaishouFobitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaishouFobitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_daishou_fobit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaishouFobitLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, so without this explicit check a null root would pass the
    // cast and reach the constructor unnoticed. A root that is not a LinearLayout fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartDaishouFobitLayoutBinding((LinearLayout) rootView);
  }
}
