/*
 * Binds the footer_customer_service layout, a LinearLayout root with one Button found by the id
 * customer_service_online; inflate creates the tree and bind resolves the Button once or throws a
 * NullPointerException naming that id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draverel.suqibuyapp.R;

public final class FooterCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button customerServiceOnline;

  public FooterCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button customerServiceOnline) {
    this.rootView = rootView;
    this.customerServiceOnline = customerServiceOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the footer root; when attachToParent is
    // true the root is added to parent afterwards, which throws a NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.footer_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The Button is the only required view, so a null result here is the only route to the
      // exception below.
      id = R.id.customer_service_online;
      Button customerServiceOnline = rootView.findViewById(id);
      if (customerServiceOnline == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new FooterCustomerServiceBinding((LinearLayout) rootView, customerServiceOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
