/*
 * Gives typed access to the views of the list_pinyou_order_item layout. inflate builds the layout
 * and immediately passes its root to bind; bind resolves fourteen children by id in a fixed order
 * and only then calls the constructor, which stores them in final fields. If any id is absent bind
 * stops at that id and throws a NullPointerException carrying its resource name.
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
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ListPinyouOrderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView catLimit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView itemStore;

  /**
   * Typed as Button rather than TextView; the generic findViewById result is cast to this type in
   * bind, so a layout element with this id that is not a Button fails with ClassCastException.
   */
  @NonNull
  public final Button joinThisPinyou;

  @NonNull
  public final TextView joinedPerson;

  @NonNull
  public final TextView joinedWeight;

  @NonNull
  public final TextView maxLength;

  @NonNull
  public final TextView maxWeight;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView shipMethod;

  @NonNull
  public final TextView shipMethodIntro;

  @NonNull
  public final TextView shipNo;

  @NonNull
  public final Button weixinCustomerService;

  /**
   * Takes the root followed by the children in the same alphabetical order bind looks them up; no
   * argument is checked here.
   */
  public ListPinyouOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catLimit,
      @NonNull TextView description, @NonNull TextView itemStore, @NonNull Button joinThisPinyou,
      @NonNull TextView joinedPerson, @NonNull TextView joinedWeight, @NonNull TextView maxLength,
      @NonNull TextView maxWeight, @NonNull TextView notice, @NonNull TextView pickupAddress,
      @NonNull TextView shipMethod, @NonNull TextView shipMethodIntro, @NonNull TextView shipNo,
      @NonNull Button weixinCustomerService) {
    this.rootView = rootView;
    this.catLimit = catLimit;
    this.description = description;
    this.itemStore = itemStore;
    this.joinThisPinyou = joinThisPinyou;
    this.joinedPerson = joinedPerson;
    this.joinedWeight = joinedWeight;
    this.maxLength = maxLength;
    this.maxWeight = maxWeight;
    this.notice = notice;
    this.pickupAddress = pickupAddress;
    this.shipMethod = shipMethod;
    this.shipMethodIntro = shipMethodIntro;
    this.shipNo = shipNo;
    this.weixinCustomerService = weixinCustomerService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPinyouOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPinyouOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToParent false lets the parent shape the root's layout params
    // without adding it; adding is left to the branch below.
    View root = inflater.inflate(R.layout.list_pinyou_order_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing id the root remains attached when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ListPinyouOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so only one missing id is
      // reported even if several are absent.
      id = R.id.cat_limit;
      TextView catLimit = rootView.findViewById(id);
      if (catLimit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_store;
      TextView itemStore = rootView.findViewById(id);
      if (itemStore == null) {
        break missingId;
      }

      id = R.id.join_this_pinyou;
      Button joinThisPinyou = rootView.findViewById(id);
      if (joinThisPinyou == null) {
        break missingId;
      }

      id = R.id.joined_person;
      TextView joinedPerson = rootView.findViewById(id);
      if (joinedPerson == null) {
        break missingId;
      }

      id = R.id.joined_weight;
      TextView joinedWeight = rootView.findViewById(id);
      if (joinedWeight == null) {
        break missingId;
      }

      id = R.id.max_length;
      TextView maxLength = rootView.findViewById(id);
      if (maxLength == null) {
        break missingId;
      }

      id = R.id.max_weight;
      TextView maxWeight = rootView.findViewById(id);
      if (maxWeight == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.pickup_address;
      TextView pickupAddress = rootView.findViewById(id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.ship_method;
      TextView shipMethod = rootView.findViewById(id);
      if (shipMethod == null) {
        break missingId;
      }

      id = R.id.ship_method_intro;
      TextView shipMethodIntro = rootView.findViewById(id);
      if (shipMethodIntro == null) {
        break missingId;
      }

      id = R.id.ship_no;
      TextView shipNo = rootView.findViewById(id);
      if (shipNo == null) {
        break missingId;
      }

      // Last lookup; if only this id is missing, the thirteen views already found are discarded
      // and the exception names this id.
      id = R.id.weixin_customer_service;
      Button weixinCustomerService = rootView.findViewById(id);
      if (weixinCustomerService == null) {
        break missingId;
      }

      // Constructed only after every check passed, which is why the fields can be declared
      // @NonNull.
      return new ListPinyouOrderItemBinding((LinearLayout) rootView, catLimit, description,
          itemStore, joinThisPinyou, joinedPerson, joinedWeight, maxLength, maxWeight, notice,
          pickupAddress, shipMethod, shipMethodIntro, shipNo, weixinCustomerService);
    }
    // Converts the numeric id stored at the break into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
