/*
 * Turns the cart screen's layout into typed view references. inflate builds the tree from
 * activity_daigou_cart and passes its root to bind, which looks up nine required children by id,
 * wraps the included top header in its own binding, and stores everything in final fields. The
 * constructor does no lookups itself, so callers normally reach it through inflate or bind.
 * getRoot returns the same RelativeLayout that bind cast, ready to be set as an activity's
 * content.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityDaigouCartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cartActionBar;

  @NonNull
  public final ListView cartItemsList;

  @NonNull
  public final Button checkoutBtn;

  @NonNull
  public final TextView daigouNoItemsMessage;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final LinearLayout noItemsMsg;

  /**
   * Holds a nested binding for the included header rather than a raw view, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final RadioButton selectAll;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public ActivityDaigouCartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cartActionBar, @NonNull ListView cartItemsList,
      @NonNull Button checkoutBtn, @NonNull TextView daigouNoItemsMessage,
      @NonNull TextView grandTotal, @NonNull LinearLayout noItemsMsg,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull RadioButton selectAll,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.cartActionBar = cartActionBar;
    this.cartItemsList = cartItemsList;
    this.checkoutBtn = checkoutBtn;
    this.daigouNoItemsMessage = daigouNoItemsMessage;
    this.grandTotal = grandTotal;
    this.noItemsMsg = noItemsMsg;
    this.partTopHeader = partTopHeader;
    this.selectAll = selectAll;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaigouCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaigouCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the inflated root itself, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_daigou_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaigouCartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cart_action_bar;
      // findViewById searches the whole tree under rootView and yields null when no view has the
      // id; that null is what each check below tests.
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

      id = R.id.daigou_no_items_message;
      TextView daigouNoItemsMessage = rootView.findViewById(id);
      if (daigouNoItemsMessage == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.no_items_msg;
      LinearLayout noItemsMsg = rootView.findViewById(id);
      if (noItemsMsg == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header view is passed to PartTopheaderBinding.bind only after its null check, so that
      // binding never receives null.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.selectAll;
      RadioButton selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDaigouCartBinding((RelativeLayout) rootView, cartActionBar, cartItemsList,
          checkoutBtn, daigouNoItemsMessage, grandTotal, noItemsMsg, binding_partTopHeader,
          selectAll, swipeContainer);
    }
    // id still holds the value set just before the failed lookup, so only the first missing view
    // in lookup order is named. For example, if cart_items_list is absent, the message ends with a
    // package:id/cart_items_list resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
