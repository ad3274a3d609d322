/*
 * Gives typed access to the activity_pin_you_new_form layout. Its RelativeLayout root holds a
 * ScrollView, a Button, twelve EditText inputs, five TextViews, two LinearLayouts and an included
 * top header. Either inflate overload inflates the layout and hands it to bind. bind resolves all
 * 22 ids in a fixed order and constructs the binding only when each one is found. The header is
 * wrapped in a PartTopheaderBinding partway through, before the last four lookups. Every field is
 * final, so a binding keeps the same views for its whole life; inflating again yields a new
 * instance.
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

public final class ActivityPinYouNewFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final LinearLayout expressLine;

  @NonNull
  public final TextView expressNoLabel;

  /**
   * The twelve EditText fields share one type, so if two of them are swapped in the constructor
   * call in bind, the compiler will not catch it and the wrong input will be read.
   */
  @NonNull
  public final EditText groupCity;

  @NonNull
  public final EditText groupCountry;

  @NonNull
  public final EditText groupDetail;

  @NonNull
  public final EditText groupEnd;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final EditText groupQQ;

  @NonNull
  public final EditText groupRegion;

  @NonNull
  public final EditText groupShippingMethod;

  /**
   * Declared as TextView while its neighbours are EditText: an EditText in the layout still fits,
   * since EditText extends TextView, but a plain TextView under an EditText-typed field fails the
   * cast in bind.
   */
  @NonNull
  public final TextView groupShippingMethodIntro;

  @NonNull
  public final EditText groupStart;

  @NonNull
  public final EditText groupTell;

  @NonNull
  public final EditText groupWeChat;

  @NonNull
  public final EditText groupZipCode;

  /**
   * Holds the header's own binding, built from the view with id part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView productAttributeLabel;

  @NonNull
  public final LinearLayout productNameAll;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes 22 views plus the root by position, and bind must pass them in exactly this order.
   */
  public ActivityPinYouNewFormBinding(@NonNull RelativeLayout rootView, @NonNull Button applyBtn,
      @NonNull TextView countryLabel, @NonNull LinearLayout expressLine,
      @NonNull TextView expressNoLabel, @NonNull EditText groupCity, @NonNull EditText groupCountry,
      @NonNull EditText groupDetail, @NonNull EditText groupEnd, @NonNull EditText groupName,
      @NonNull EditText groupQQ, @NonNull EditText groupRegion,
      @NonNull EditText groupShippingMethod, @NonNull TextView groupShippingMethodIntro,
      @NonNull EditText groupStart, @NonNull EditText groupTell, @NonNull EditText groupWeChat,
      @NonNull EditText groupZipCode, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView productAttributeLabel, @NonNull LinearLayout productNameAll,
      @NonNull TextView productNameLabel, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.countryLabel = countryLabel;
    this.expressLine = expressLine;
    this.expressNoLabel = expressNoLabel;
    this.groupCity = groupCity;
    this.groupCountry = groupCountry;
    this.groupDetail = groupDetail;
    this.groupEnd = groupEnd;
    this.groupName = groupName;
    this.groupQQ = groupQQ;
    this.groupRegion = groupRegion;
    this.groupShippingMethod = groupShippingMethod;
    this.groupShippingMethodIntro = groupShippingMethodIntro;
    this.groupStart = groupStart;
    this.groupTell = groupTell;
    this.groupWeChat = groupWeChat;
    this.groupZipCode = groupZipCode;
    this.partTopHeader = partTopHeader;
    this.productAttributeLabel = productAttributeLabel;
    this.productNameAll = productNameAll;
    this.productNameLabel = productNameLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinYouNewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinYouNewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's root, which
    // bind casts, rather than parent.
    View root = inflater.inflate(R.layout.activity_pin_you_new_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinYouNewFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups stop at the first miss: with applyBtn and scrollView both absent, only applyBtn is
      // named.
      id = R.id.applyBtn;
      Button applyBtn = rootView.findViewById(id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.express_line;
      LinearLayout expressLine = rootView.findViewById(id);
      if (expressLine == null) {
        break missingId;
      }

      id = R.id.express_no_label;
      TextView expressNoLabel = rootView.findViewById(id);
      if (expressNoLabel == null) {
        break missingId;
      }

      // Each EditText lookup casts the generic findViewById result on assignment, so a view of
      // another type with this id throws ClassCastException here.
      id = R.id.groupCity;
      EditText groupCity = rootView.findViewById(id);
      if (groupCity == null) {
        break missingId;
      }

      id = R.id.groupCountry;
      EditText groupCountry = rootView.findViewById(id);
      if (groupCountry == null) {
        break missingId;
      }

      id = R.id.groupDetail;
      EditText groupDetail = rootView.findViewById(id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.groupEnd;
      EditText groupEnd = rootView.findViewById(id);
      if (groupEnd == null) {
        break missingId;
      }

      id = R.id.groupName;
      EditText groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupQQ;
      EditText groupQQ = rootView.findViewById(id);
      if (groupQQ == null) {
        break missingId;
      }

      id = R.id.groupRegion;
      EditText groupRegion = rootView.findViewById(id);
      if (groupRegion == null) {
        break missingId;
      }

      id = R.id.groupShippingMethod;
      EditText groupShippingMethod = rootView.findViewById(id);
      if (groupShippingMethod == null) {
        break missingId;
      }

      id = R.id.groupShippingMethodIntro;
      // Found as a TextView, so this check passes whether the layout places a TextView or an
      // EditText at this id.
      TextView groupShippingMethodIntro = rootView.findViewById(id);
      if (groupShippingMethodIntro == null) {
        break missingId;
      }

      id = R.id.groupStart;
      EditText groupStart = rootView.findViewById(id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.groupTell;
      EditText groupTell = rootView.findViewById(id);
      if (groupTell == null) {
        break missingId;
      }

      id = R.id.groupWeChat;
      EditText groupWeChat = rootView.findViewById(id);
      if (groupWeChat == null) {
        break missingId;
      }

      id = R.id.groupZipCode;
      EditText groupZipCode = rootView.findViewById(id);
      if (groupZipCode == null) {
        break missingId;
      }

      // The header is checked here, so a missing header stops binding before
      // product_attribute_label, product_name_all, product_name_label and scrollView are looked
      // up.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header is bound before the last four ids are checked, so a later missing id throws
      // only after this binding was built and then dropped.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.product_attribute_label;
      TextView productAttributeLabel = rootView.findViewById(id);
      if (productAttributeLabel == null) {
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

      // scrollView is checked last and is reported only when all 21 earlier ids were found.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPinYouNewFormBinding((RelativeLayout) rootView, applyBtn, countryLabel,
          expressLine, expressNoLabel, groupCity, groupCountry, groupDetail, groupEnd, groupName,
          groupQQ, groupRegion, groupShippingMethod, groupShippingMethodIntro, groupStart, groupTell,
          groupWeChat, groupZipCode, binding_partTopHeader, productAttributeLabel, productNameAll,
          productNameLabel, scrollView);
    }
    // Only a break reaches this line, so id still holds the failing lookup; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
