/*
 * Binds the views of the activity_daishou_create layout to typed final fields, so callers reach
 * the form's labels, text inputs and submit button without doing their own lookups. Both inflate
 * paths create the layout and then go through bind. bind checks every required id under the root
 * and either builds the binding or throws, naming the first id that is absent. The included top
 * header is wrapped in its own PartTopheaderBinding rather than kept as a plain view.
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

/**
 * Holds references into one inflated view tree. The constructor is public, but bind is the path
 * that ensures every reference was found under the same root.
 */
public final class ActivityDaishouCreateBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to RelativeLayout at the end of bind. Because the cast comes
   * after every lookup, a missing id is reported before a root of the wrong type is noticed.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The fields from countryLabel through submitBtn are the child views bound by id. Their order
   * matches the constructor's parameters, which bind passes by position. Many of those parameters
   * share the same type, so swapping two would still compile but would bind the wrong widget.
   */
  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView createDaiShouNotice;

  @NonNull
  public final EditText expressId;

  @NonNull
  public final LinearLayout expressLine;

  @NonNull
  public final EditText expressNo;

  @NonNull
  public final LinearLayout expressNoAll;

  @NonNull
  public final TextView expressNoLabel;

  @NonNull
  public final LinearLayout howToGetReturn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout notice;

  /**
   * This is a nested binding, not a View, so the header's own widgets are reached through this
   * object.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final LinearLayout productAttributeAll;

  @NonNull
  public final EditText productAttributeColor;

  @NonNull
  public final TextView productAttributeLabel;

  @NonNull
  public final EditText productAttributeQty;

  @NonNull
  public final EditText productAttributeSize;

  @NonNull
  public final EditText productDescription;

  @NonNull
  public final LinearLayout productDescriptionAll;

  @NonNull
  public final TextView productDescriptionLabel;

  @NonNull
  public final EditText productLink;

  @NonNull
  public final LinearLayout productLinkAll;

  @NonNull
  public final TextView productLinkLabel;

  @NonNull
  public final EditText productName;

  @NonNull
  public final LinearLayout productNameAll;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitBtn;

  public ActivityDaishouCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryLabel, @NonNull TextView createDaiShouNotice,
      @NonNull EditText expressId, @NonNull LinearLayout expressLine,
      @NonNull EditText expressNo, @NonNull LinearLayout expressNoAll,
      @NonNull TextView expressNoLabel, @NonNull LinearLayout howToGetReturn,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout notice,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull LinearLayout productAttributeAll,
      @NonNull EditText productAttributeColor, @NonNull TextView productAttributeLabel,
      @NonNull EditText productAttributeQty, @NonNull EditText productAttributeSize,
      @NonNull EditText productDescription, @NonNull LinearLayout productDescriptionAll,
      @NonNull TextView productDescriptionLabel, @NonNull EditText productLink,
      @NonNull LinearLayout productLinkAll, @NonNull TextView productLinkLabel,
      @NonNull EditText productName, @NonNull LinearLayout productNameAll,
      @NonNull TextView productNameLabel, @NonNull ScrollView scrollView,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.countryLabel = countryLabel;
    this.createDaiShouNotice = createDaiShouNotice;
    this.expressId = expressId;
    this.expressLine = expressLine;
    this.expressNo = expressNo;
    this.expressNoAll = expressNoAll;
    this.expressNoLabel = expressNoLabel;
    this.howToGetReturn = howToGetReturn;
    this.linearLayout = linearLayout;
    this.notice = notice;
    this.partTopHeader = partTopHeader;
    this.productAttributeAll = productAttributeAll;
    this.productAttributeColor = productAttributeColor;
    this.productAttributeLabel = productAttributeLabel;
    this.productAttributeQty = productAttributeQty;
    this.productAttributeSize = productAttributeSize;
    this.productDescription = productDescription;
    this.productDescriptionAll = productDescriptionAll;
    this.productDescriptionLabel = productDescriptionLabel;
    this.productLink = productLink;
    this.productLinkAll = productLinkAll;
    this.productLinkLabel = productLinkLabel;
    this.productName = productName;
    this.productNameAll = productNameAll;
    this.productNameLabel = productNameLabel;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the RelativeLayout given at construction; this is the view a caller attaches or shows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With no parent, the inflated root gets
   * no layout params generated from one.
   */
  @NonNull
  public static ActivityDaishouCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityDaishouCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachToRoot is always false here. The inflater can then build
    // layout params from the parent without adding the view, and it returns the layout's own root
    // rather than the parent. That root is what bind needs; adding the view is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_daishou_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView itself as well as its descendants. Lookups run in field order,
   * so when several views are absent only the earliest is named. For example, if both express_no
   * and submit_btn are missing, the message names express_no.
   */
  @NonNull
  public static ActivityDaishouCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The labelled block lets each failed check jump straight to the error code below while id
    // still holds the lookup that failed. The only way out without a break is the return at the
    // block's end.
    missingId: {
      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.create_dai_shou_notice;
      TextView createDaiShouNotice = rootView.findViewById(id);
      if (createDaiShouNotice == null) {
        break missingId;
      }

      id = R.id.express_id;
      EditText expressId = rootView.findViewById(id);
      if (expressId == null) {
        break missingId;
      }

      id = R.id.express_line;
      LinearLayout expressLine = rootView.findViewById(id);
      if (expressLine == null) {
        break missingId;
      }

      id = R.id.express_no;
      EditText expressNo = rootView.findViewById(id);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.express_no_all;
      LinearLayout expressNoAll = rootView.findViewById(id);
      if (expressNoAll == null) {
        break missingId;
      }

      id = R.id.express_no_label;
      TextView expressNoLabel = rootView.findViewById(id);
      if (expressNoLabel == null) {
        break missingId;
      }

      id = R.id.howToGetReturn;
      LinearLayout howToGetReturn = rootView.findViewById(id);
      if (howToGetReturn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // The included header is looked up as a plain View, because it is stored through its
      // generated binding rather than as a widget class.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Reached only when the header view exists. Anything PartTopheaderBinding.bind does with it
      // happens here, before the remaining lookups run.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.product_attribute_all;
      LinearLayout productAttributeAll = rootView.findViewById(id);
      if (productAttributeAll == null) {
        break missingId;
      }

      id = R.id.product_attribute_color;
      EditText productAttributeColor = rootView.findViewById(id);
      if (productAttributeColor == null) {
        break missingId;
      }

      id = R.id.product_attribute_label;
      TextView productAttributeLabel = rootView.findViewById(id);
      if (productAttributeLabel == null) {
        break missingId;
      }

      id = R.id.product_attribute_qty;
      EditText productAttributeQty = rootView.findViewById(id);
      if (productAttributeQty == null) {
        break missingId;
      }

      id = R.id.product_attribute_size;
      EditText productAttributeSize = rootView.findViewById(id);
      if (productAttributeSize == null) {
        break missingId;
      }

      id = R.id.product_description;
      EditText productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_description_all;
      LinearLayout productDescriptionAll = rootView.findViewById(id);
      if (productDescriptionAll == null) {
        break missingId;
      }

      id = R.id.product_description_label;
      TextView productDescriptionLabel = rootView.findViewById(id);
      if (productDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.product_link;
      EditText productLink = rootView.findViewById(id);
      if (productLink == null) {
        break missingId;
      }

      id = R.id.product_link_all;
      LinearLayout productLinkAll = rootView.findViewById(id);
      if (productLinkAll == null) {
        break missingId;
      }

      id = R.id.product_link_label;
      TextView productLinkLabel = rootView.findViewById(id);
      if (productLinkLabel == null) {
        break missingId;
      }

      id = R.id.product_name;
      EditText productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_all;
      LinearLayout productNameAll = rootView.findViewById(id);
      if (productNameAll == null) {
        break missingId;
      }

      id = R.id.product_name_label;
      TextView productNameLabel = rootView.findViewById(id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The rootView cast happens here, so a root that is
      // not a RelativeLayout fails with ClassCastException only now.
      return new ActivityDaishouCreateBinding((RelativeLayout) rootView, countryLabel,
          createDaiShouNotice, expressId, expressLine, expressNo, expressNoAll, expressNoLabel,
          howToGetReturn, linearLayout, notice, binding_partTopHeader, productAttributeAll,
          productAttributeColor, productAttributeLabel, productAttributeQty, productAttributeSize,
          productDescription, productDescriptionAll, productDescriptionLabel, productLink,
          productLinkAll, productLinkLabel, productName, productNameAll, productNameLabel,
          scrollView, submitBtn);
    }
    // getResourceName returns the full package:type/entry name, so a missing submit_btn is
    // reported as id/submit_btn under the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate or bind need no try block, and a
    // mismatched layout surfaces at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
