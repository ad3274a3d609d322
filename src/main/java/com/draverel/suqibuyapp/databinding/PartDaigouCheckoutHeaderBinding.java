/*
 * Wraps the part_daigou_checkout_header layout, which exposes no child views. The binding holds
 * only the root, and inflate and bind let callers obtain it through the same calls as the other
 * bindings here.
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

public final class PartDaigouCheckoutHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PartDaigouCheckoutHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaigouCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaigouCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_daigou_checkout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaigouCheckoutHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; the cast
    // below still throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartDaigouCheckoutHeaderBinding((LinearLayout) rootView);
  }
}
