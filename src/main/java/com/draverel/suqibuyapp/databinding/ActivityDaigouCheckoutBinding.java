/*
 * Resolves the checkout screen's layout, activity_daigou_checkout, into typed fields. inflate
 * creates the tree and passes its root to bind, which checks six required ids in order, wraps the
 * included top header in PartTopheaderBinding, and builds the binding only when every lookup
 * succeeds. Many ids match the cart layout's, but the set differs: this screen has shippingTotal
 * and lacks the select-all, empty-message and refresh views.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityDaigouCheckoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cartActionBar;

  @NonNull
  public final ListView cartItemsList;

  @NonNull
  public final Button checkoutBtn;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * Bound last, so it is reported as missing only when every earlier view was found.
   */
  @NonNull
  public final TextView shippingTotal;

  public ActivityDaigouCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cartActionBar, @NonNull ListView cartItemsList,
      @NonNull Button checkoutBtn, @NonNull TextView grandTotal,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull TextView shippingTotal) {
    this.rootView = rootView;
    this.cartActionBar = cartActionBar;
    this.cartItemsList = cartItemsList;
    this.checkoutBtn = checkoutBtn;
    this.grandTotal = grandTotal;
    this.partTopHeader = partTopHeader;
    this.shippingTotal = shippingTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaigouCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaigouCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned View is the layout root, not the parent;
    // attaching happens as a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daigou_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaigouCheckoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cart_action_bar;
      LinearLayout cartActionBar = rootView.findViewById(id);
      if (cartActionBar == null) {
        break missingId;
      }

      id = R.id.cart_items_list;
      ListView cartItemsList = rootView.findViewById(id);
      if (cartItemsList == null) {
        break missingId;
      }

      id = R.id.checkout_btn;
      Button checkoutBtn = rootView.findViewById(id);
      if (checkoutBtn == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header binding is built before shipping_total is checked, so a missing shipping_total
      // still fails after this nested bind has run.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.shipping_total;
      TextView shippingTotal = rootView.findViewById(id);
      if (shippingTotal == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ActivityDaigouCheckoutBinding((RelativeLayout) rootView, cartActionBar,
          cartItemsList, checkoutBtn, grandTotal, binding_partTopHeader, shippingTotal);
    }
    // Turns the last assigned id into its resource name for the NullPointerException message; for
    // example, a missing grand_total is reported by the name grand_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
