/*
 * Gives typed access to the views of the activity_daigou_add_item layout. That layout is a form of
 * labels, EditText inputs and LinearLayout containers whose names end in All, plus a ScrollView, a
 * submit button and the shared top header. Either inflate overload inflates the layout and hands
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each
 * required id under that root in a fixed order, binds the header through PartTopheaderBinding, and
 * builds the instance only when nothing is missing. A missing id stops the lookups and raises an
 * exception naming that one id.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityDaigouAddItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts its argument to RelativeLayout, so a root of
   * another view type fails there with ClassCastException after all lookups have passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView daigouCreateProductLinkLabel;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Nested binding for the included header, created in bind from the view with id part_top_header
   * instead of being stored as a plain View.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * Like the other fields ending in All, a LinearLayout held as a plain reference; nothing in this
   * class changes its visibility or contents.
   */
  @NonNull
  public final LinearLayout productAttributeAll;

  /**
   * Each attribute value has its own EditText field: capacity, color, more, other, size and
   * version are bound one by one, and bind fails if any of them is absent.
   */
  @NonNull
  public final EditText productAttributeCapacity;

  @NonNull
  public final EditText productAttributeColor;

  @NonNull
  public final TextView productAttributeLabel;

  @NonNull
  public final EditText productAttributeMore;

  @NonNull
  public final EditText productAttributeOther;

  @NonNull
  public final EditText productAttributeSize;

  /**
   * productAttributeTwoAll and productAttributeThreeAll, with their labels, are bound the same way
   * as productAttributeAll and are just as required.
   */
  @NonNull
  public final LinearLayout productAttributeThreeAll;

  @NonNull
  public final TextView productAttributeThreeLabel;

  @NonNull
  public final LinearLayout productAttributeTwoAll;

  @NonNull
  public final TextView productAttributeTwoLabel;

  @NonNull
  public final EditText productAttributeVersion;

  @NonNull
  public final EditText productDescription;

  @NonNull
  public final LinearLayout productDescriptionAll;

  @NonNull
  public final TextView productDescriptionLabel;

  @NonNull
  public final EditText productLink;

  /**
   * The link group has productLink and productLinkAll, but its label is
   * daigouCreateProductLinkLabel, bound from id daigou_create_product_link_label rather than a
   * product_link_label id.
   */
  @NonNull
  public final LinearLayout productLinkAll;

  @NonNull
  public final EditText productName;

  @NonNull
  public final LinearLayout productNameAll;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final EditText productPrice;

  @NonNull
  public final LinearLayout productPriceAll;

  @NonNull
  public final TextView productPriceLabel;

  @NonNull
  public final EditText productQty;

  @NonNull
  public final LinearLayout productQtyAll;

  @NonNull
  public final TextView productQtyLabel;

  /**
   * The shipping fee group is named unlike the others: its container carries the product prefix
   * while shippingFee and shippingFeeLabel do not, matching the ids product_shipping_fee_all,
   * shipping_fee and shipping_fee_label.
   */
  @NonNull
  public final LinearLayout productShippingFeeAll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText shippingFee;

  @NonNull
  public final TextView shippingFeeLabel;

  @NonNull
  public final Button submitBtn;

  public ActivityDaigouAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView daigouCreateProductLinkLabel, @NonNull LinearLayout linearLayout,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull LinearLayout productAttributeAll,
      @NonNull EditText productAttributeCapacity, @NonNull EditText productAttributeColor,
      @NonNull TextView productAttributeLabel, @NonNull EditText productAttributeMore,
      @NonNull EditText productAttributeOther, @NonNull EditText productAttributeSize,
      @NonNull LinearLayout productAttributeThreeAll,
      @NonNull TextView productAttributeThreeLabel,
      @NonNull LinearLayout productAttributeTwoAll, @NonNull TextView productAttributeTwoLabel,
      @NonNull EditText productAttributeVersion, @NonNull EditText productDescription,
      @NonNull LinearLayout productDescriptionAll, @NonNull TextView productDescriptionLabel,
      @NonNull EditText productLink, @NonNull LinearLayout productLinkAll,
      @NonNull EditText productName, @NonNull LinearLayout productNameAll,
      @NonNull TextView productNameLabel, @NonNull EditText productPrice,
      @NonNull LinearLayout productPriceAll, @NonNull TextView productPriceLabel,
      @NonNull EditText productQty, @NonNull LinearLayout productQtyAll,
      @NonNull TextView productQtyLabel, @NonNull LinearLayout productShippingFeeAll,
      @NonNull ScrollView scrollView, @NonNull EditText shippingFee,
      @NonNull TextView shippingFeeLabel, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.daigouCreateProductLinkLabel = daigouCreateProductLinkLabel;
    this.linearLayout = linearLayout;
    this.partTopHeader = partTopHeader;
    this.productAttributeAll = productAttributeAll;
    this.productAttributeCapacity = productAttributeCapacity;
    this.productAttributeColor = productAttributeColor;
    this.productAttributeLabel = productAttributeLabel;
    this.productAttributeMore = productAttributeMore;
    this.productAttributeOther = productAttributeOther;
    this.productAttributeSize = productAttributeSize;
    this.productAttributeThreeAll = productAttributeThreeAll;
    this.productAttributeThreeLabel = productAttributeThreeLabel;
    this.productAttributeTwoAll = productAttributeTwoAll;
    this.productAttributeTwoLabel = productAttributeTwoLabel;
    this.productAttributeVersion = productAttributeVersion;
    this.productDescription = productDescription;
    this.productDescriptionAll = productDescriptionAll;
    this.productDescriptionLabel = productDescriptionLabel;
    this.productLink = productLink;
    this.productLinkAll = productLinkAll;
    this.productName = productName;
    this.productNameAll = productNameAll;
    this.productNameLabel = productNameLabel;
    this.productPrice = productPrice;
    this.productPriceAll = productPriceAll;
    this.productPriceLabel = productPriceLabel;
    this.productQty = productQty;
    this.productQtyAll = productQtyAll;
    this.productQtyLabel = productQtyLabel;
    this.productShippingFeeAll = productShippingFeeAll;
    this.scrollView = scrollView;
    this.shippingFee = shippingFee;
    this.shippingFeeLabel = shippingFeeLabel;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaigouAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaigouAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and makes it return the layout root itself; a non-null
    // parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_daigou_add_item, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly;
    // attaching happens before bind, so the view stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaigouAddItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, and id is set before each one so that a break leaves it
    // holding the failed id; with several views absent, only the first in this order is reported.
    missingId: {
      id = R.id.daigou_create_product_link_label;
      TextView daigouCreateProductLinkLabel = rootView.findViewById(R.id.daigou_create_product_link_label);
      if (daigouCreateProductLinkLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(R.id.part_top_header);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so an exception from its bind propagates
      // and the ids after it are not checked.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.product_attribute_all;
      LinearLayout productAttributeAll = rootView.findViewById(R.id.product_attribute_all);
      if (productAttributeAll == null) {
        break missingId;
      }

      id = R.id.product_attribute_capacity;
      EditText productAttributeCapacity = rootView.findViewById(R.id.product_attribute_capacity);
      if (productAttributeCapacity == null) {
        break missingId;
      }

      id = R.id.product_attribute_color;
      EditText productAttributeColor = rootView.findViewById(R.id.product_attribute_color);
      if (productAttributeColor == null) {
        break missingId;
      }

      id = R.id.product_attribute_label;
      TextView productAttributeLabel = rootView.findViewById(R.id.product_attribute_label);
      if (productAttributeLabel == null) {
        break missingId;
      }

      id = R.id.product_attribute_more;
      EditText productAttributeMore = rootView.findViewById(R.id.product_attribute_more);
      if (productAttributeMore == null) {
        break missingId;
      }

      id = R.id.product_attribute_other;
      EditText productAttributeOther = rootView.findViewById(R.id.product_attribute_other);
      if (productAttributeOther == null) {
        break missingId;
      }

      id = R.id.product_attribute_size;
      EditText productAttributeSize = rootView.findViewById(R.id.product_attribute_size);
      if (productAttributeSize == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the id names, which is why the three_all and
      // two_all containers and labels come between the size and version inputs.
      id = R.id.product_attribute_three_all;
      LinearLayout productAttributeThreeAll = rootView.findViewById(R.id.product_attribute_three_all);
      if (productAttributeThreeAll == null) {
        break missingId;
      }

      id = R.id.product_attribute_three_label;
      TextView productAttributeThreeLabel = rootView.findViewById(R.id.product_attribute_three_label);
      if (productAttributeThreeLabel == null) {
        break missingId;
      }

      id = R.id.product_attribute_two_all;
      LinearLayout productAttributeTwoAll = rootView.findViewById(R.id.product_attribute_two_all);
      if (productAttributeTwoAll == null) {
        break missingId;
      }

      id = R.id.product_attribute_two_label;
      TextView productAttributeTwoLabel = rootView.findViewById(R.id.product_attribute_two_label);
      if (productAttributeTwoLabel == null) {
        break missingId;
      }

      id = R.id.product_attribute_version;
      EditText productAttributeVersion = rootView.findViewById(R.id.product_attribute_version);
      if (productAttributeVersion == null) {
        break missingId;
      }

      id = R.id.product_description;
      EditText productDescription = rootView.findViewById(R.id.product_description);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_description_all;
      LinearLayout productDescriptionAll = rootView.findViewById(R.id.product_description_all);
      if (productDescriptionAll == null) {
        break missingId;
      }

      id = R.id.product_description_label;
      TextView productDescriptionLabel = rootView.findViewById(R.id.product_description_label);
      if (productDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.product_link;
      EditText productLink = rootView.findViewById(R.id.product_link);
      if (productLink == null) {
        break missingId;
      }

      id = R.id.product_link_all;
      LinearLayout productLinkAll = rootView.findViewById(R.id.product_link_all);
      if (productLinkAll == null) {
        break missingId;
      }

      id = R.id.product_name;
      EditText productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_all;
      LinearLayout productNameAll = rootView.findViewById(R.id.product_name_all);
      if (productNameAll == null) {
        break missingId;
      }

      id = R.id.product_name_label;
      TextView productNameLabel = rootView.findViewById(R.id.product_name_label);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.product_price;
      EditText productPrice = rootView.findViewById(R.id.product_price);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_all;
      LinearLayout productPriceAll = rootView.findViewById(R.id.product_price_all);
      if (productPriceAll == null) {
        break missingId;
      }

      id = R.id.product_price_label;
      TextView productPriceLabel = rootView.findViewById(R.id.product_price_label);
      if (productPriceLabel == null) {
        break missingId;
      }

      id = R.id.product_qty;
      EditText productQty = rootView.findViewById(R.id.product_qty);
      if (productQty == null) {
        break missingId;
      }

      id = R.id.product_qty_all;
      LinearLayout productQtyAll = rootView.findViewById(R.id.product_qty_all);
      if (productQtyAll == null) {
        break missingId;
      }

      id = R.id.product_qty_label;
      TextView productQtyLabel = rootView.findViewById(R.id.product_qty_label);
      if (productQtyLabel == null) {
        break missingId;
      }

      id = R.id.product_shipping_fee_all;
      LinearLayout productShippingFeeAll = rootView.findViewById(R.id.product_shipping_fee_all);
      if (productShippingFeeAll == null) {
        break missingId;
      }

      // scrollView sorts between product_shipping_fee_all and shipping_fee, so this lookup splits
      // the shipping fee group; a missing ScrollView is reported before a missing fee input.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shipping_fee;
      EditText shippingFee = rootView.findViewById(R.id.shipping_fee);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shipping_fee_label;
      TextView shippingFeeLabel = rootView.findViewById(R.id.shipping_fee_label);
      if (shippingFeeLabel == null) {
        break missingId;
      }

      // submit_btn is the last lookup; e.g. a layout lacking only this button passes every earlier
      // check and then breaks here, so the message names submit_btn.
      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(R.id.submit_btn);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when each lookup above returned a view; the cast to RelativeLayout happens
      // here, after all ids were found.
      return new ActivityDaigouAddItemBinding((RelativeLayout) rootView,
          daigouCreateProductLinkLabel, linearLayout, binding_partTopHeader, productAttributeAll,
          productAttributeCapacity, productAttributeColor, productAttributeLabel,
          productAttributeMore, productAttributeOther, productAttributeSize,
          productAttributeThreeAll, productAttributeThreeLabel, productAttributeTwoAll,
          productAttributeTwoLabel, productAttributeVersion, productDescription,
          productDescriptionAll, productDescriptionLabel, productLink, productLinkAll, productName,
          productNameAll, productNameLabel, productPrice, productPriceAll, productPriceLabel,
          productQty, productQtyAll, productQtyLabel, productShippingFeeAll, scrollView,
          shippingFee, shippingFeeLabel, submitBtn);
    }
    // getResourceName converts the failed integer id into its full resource name for the message;
    // the exception type is NullPointerException although nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
