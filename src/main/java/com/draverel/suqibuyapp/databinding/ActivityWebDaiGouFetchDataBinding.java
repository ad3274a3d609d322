/*
 * Turns the activity_web_dai_gou_fetch_data layout into an object holding one typed, final
 * reference per required view, so callers use fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every id in a fixed order,
 * binds the included header through PartTopheaderBinding, and only then calls the constructor. If
 * any lookup returns null, bind stops at that id and throws a NullPointerException carrying its
 * resource name, so it never returns a partly filled binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Holds references only and does no lookups itself once built. Every field is public and final and
 * is set once by the constructor.
 */
public final class ActivityWebDaiGouFetchDataBinding implements ViewBinding {
  /**
   * The layout's root, the same object bind received, cast to RelativeLayout. getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addQty;

  @NonNull
  public final Button confirmProductPriceBtn;

  @NonNull
  public final LinearLayout daiGouActionBar;

  @NonNull
  public final TextView daigouBarBtn;

  @NonNull
  public final Button daigouBarCartCount;

  @NonNull
  public final TextView daigouCartBar;

  @NonNull
  public final LinearLayout failedMsgZone;

  @NonNull
  public final EditText modifiedProductPrice;

  @NonNull
  public final Button modifiedProductPriceBtn;

  /**
   * A nested binding rather than the raw header View. bind builds it from the view found under
   * part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView productAttributes;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceLabel;

  @NonNull
  public final LinearLayout productPriceZone;

  @NonNull
  public final LinearLayout productQtyLine;

  @NonNull
  public final LinearLayout productSelectOptions;

  @NonNull
  public final EditText productShippingFee;

  @NonNull
  public final TextView productShippingFeeLabel;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final EditText qty;

  @NonNull
  public final Button reduceQty;

  @NonNull
  public final Button refetchProductDataBtn;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores each argument as given, with no null or type checks. bind is the path that makes sure
   * every argument is non-null before calling it.
   */
  public ActivityWebDaiGouFetchDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addQty, @NonNull Button confirmProductPriceBtn,
      @NonNull LinearLayout daiGouActionBar, @NonNull TextView daigouBarBtn,
      @NonNull Button daigouBarCartCount, @NonNull TextView daigouCartBar,
      @NonNull LinearLayout failedMsgZone, @NonNull EditText modifiedProductPrice,
      @NonNull Button modifiedProductPriceBtn, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView productAttributes, @NonNull ImageView productImage,
      @NonNull TextView productPrice, @NonNull TextView productPriceLabel,
      @NonNull LinearLayout productPriceZone, @NonNull LinearLayout productQtyLine,
      @NonNull LinearLayout productSelectOptions, @NonNull EditText productShippingFee,
      @NonNull TextView productShippingFeeLabel, @NonNull TextView productSku,
      @NonNull TextView productTitle, @NonNull EditText qty, @NonNull Button reduceQty,
      @NonNull Button refetchProductDataBtn, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addQty = addQty;
    this.confirmProductPriceBtn = confirmProductPriceBtn;
    this.daiGouActionBar = daiGouActionBar;
    this.daigouBarBtn = daigouBarBtn;
    this.daigouBarCartCount = daigouBarCartCount;
    this.daigouCartBar = daigouCartBar;
    this.failedMsgZone = failedMsgZone;
    this.modifiedProductPrice = modifiedProductPrice;
    this.modifiedProductPriceBtn = modifiedProductPriceBtn;
    this.partTopHeader = partTopHeader;
    this.productAttributes = productAttributes;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productPriceLabel = productPriceLabel;
    this.productPriceZone = productPriceZone;
    this.productQtyLine = productQtyLine;
    this.productSelectOptions = productSelectOptions;
    this.productShippingFee = productShippingFee;
    this.productShippingFeeLabel = productShippingFeeLabel;
    this.productSku = productSku;
    this.productTitle = productTitle;
    this.qty = qty;
    this.reduceQty = reduceQty;
    this.refetchProductDataBtn = refetchProductDataBtn;
    this.scrollView = scrollView;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityWebDaiGouFetchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so it can build layout parameters for the root,
   * and attaching is always left to this method. If attachToParent is true, parent must not be
   * null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityWebDaiGouFetchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_dai_gou_fetch_data, parent, false);
    // Adding the root by hand after a non-attaching inflate means inflate returned the layout root
    // rather than the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and builds the binding only after all are found. rootView
   * must be this layout's RelativeLayout root, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityWebDaiGouFetchDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Only reaching the
    // return inside the block avoids the exception.
    missingId: {
      // findViewById searches rootView and its descendants. If the view it finds has a class other
      // than the variable's type, the implicit cast throws ClassCastException here instead of the
      // lookup yielding null.
      id = R.id.add_qty;
      Button addQty = rootView.findViewById(id);
      if (addQty == null) {
        break missingId;
      }

      id = R.id.confirm_product_price_btn;
      Button confirmProductPriceBtn = rootView.findViewById(id);
      if (confirmProductPriceBtn == null) {
        break missingId;
      }

      id = R.id.dai_gou_action_bar;
      LinearLayout daiGouActionBar = rootView.findViewById(id);
      if (daiGouActionBar == null) {
        break missingId;
      }

      id = R.id.daigou_bar_btn;
      TextView daigouBarBtn = rootView.findViewById(id);
      if (daigouBarBtn == null) {
        break missingId;
      }

      id = R.id.daigou_bar_cart_count;
      Button daigouBarCartCount = rootView.findViewById(id);
      if (daigouBarCartCount == null) {
        break missingId;
      }

      id = R.id.daigouCartBar;
      TextView daigouCartBar = rootView.findViewById(id);
      if (daigouCartBar == null) {
        break missingId;
      }

      id = R.id.failed_msg_zone;
      LinearLayout failedMsgZone = rootView.findViewById(id);
      if (failedMsgZone == null) {
        break missingId;
      }

      id = R.id.modified_product_price;
      EditText modifiedProductPrice = rootView.findViewById(id);
      if (modifiedProductPrice == null) {
        break missingId;
      }

      id = R.id.modified_product_price_btn;
      Button modifiedProductPriceBtn = rootView.findViewById(id);
      if (modifiedProductPriceBtn == null) {
        break missingId;
      }

      // The header is fetched as a plain View because its own binding class wraps it next.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // This nested bind runs as soon as the header is found, before the remaining lookups, so it
      // happens even when a later view such as product_attributes turns out to be missing.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.product_attributes;
      TextView productAttributes = rootView.findViewById(id);
      if (productAttributes == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_label;
      TextView productPriceLabel = rootView.findViewById(id);
      if (productPriceLabel == null) {
        break missingId;
      }

      id = R.id.product_price_zone;
      LinearLayout productPriceZone = rootView.findViewById(id);
      if (productPriceZone == null) {
        break missingId;
      }

      id = R.id.product_qty_line;
      LinearLayout productQtyLine = rootView.findViewById(id);
      if (productQtyLine == null) {
        break missingId;
      }

      id = R.id.product_select_options;
      LinearLayout productSelectOptions = rootView.findViewById(id);
      if (productSelectOptions == null) {
        break missingId;
      }

      id = R.id.product_shipping_fee;
      EditText productShippingFee = rootView.findViewById(id);
      if (productShippingFee == null) {
        break missingId;
      }

      id = R.id.product_shipping_fee_label;
      TextView productShippingFeeLabel = rootView.findViewById(id);
      if (productShippingFeeLabel == null) {
        break missingId;
      }

      id = R.id.product_sku;
      TextView productSku = rootView.findViewById(id);
      if (productSku == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = rootView.findViewById(id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.reduce_qty;
      Button reduceQty = rootView.findViewById(id);
      if (reduceQty == null) {
        break missingId;
      }

      id = R.id.refetch_product_data_btn;
      Button refetchProductDataBtn = rootView.findViewById(id);
      if (refetchProductDataBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes the root is the layout's
      // RelativeLayout.
      return new ActivityWebDaiGouFetchDataBinding((RelativeLayout) rootView, addQty,
          confirmProductPriceBtn, daiGouActionBar, daigouBarBtn, daigouBarCartCount, daigouCartBar,
          failedMsgZone, modifiedProductPrice, modifiedProductPriceBtn, binding_partTopHeader,
          productAttributes, productImage, productPrice, productPriceLabel, productPriceZone,
          productQtyLine, productSelectOptions, productShippingFee, productShippingFeeLabel,
          productSku, productTitle, qty, reduceQty, refetchProductDataBtn, scrollView);
    }
    // Example: if add_qty through daigou_bar_cart_count are found but daigouCartBar is absent, id
    // still holds R.id.daigouCartBar. getResourceName turns it into the package:id/daigouCartBar
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported, even if later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
