/*
 * Holds typed references to the views of the activity_user_address_edit layout, including a
 * CheckBox, two buttons, a ScrollView and a nested PartTopheaderBinding. inflate builds the tree
 * and passes its root to bind, which runs twenty-five id lookups in order, stops at the first
 * missing one, and otherwise hands everything to the constructor. The result ties every field to
 * the one tree returned by getRoot.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * All fields are final and set once in the constructor, so replacing or re-inflating the layout
 * means building a new binding.
 */
public final class ActivityUserAddressEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText addressId;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final EditText countryId;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final LinearLayout countryLine;

  @NonNull
  public final EditText detailAddress;

  @NonNull
  public final TextView detailAddressLabel;

  @NonNull
  public final CheckBox isDefault;

  @NonNull
  public final TextView isDefaultLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView noticeLabel;

  /**
   * Holds the PartTopheaderBinding that bind builds from the part_top_header view, not the view
   * itself, so header children are reached through this object.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText region;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button selectCountryBtn;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final TextView telephoneLabel;

  @NonNull
  public final EditText zipcode;

  @NonNull
  public final LinearLayout zipcodeAll;

  @NonNull
  public final TextView zipcodeLabel;

  /**
   * Stores its arguments without checking them, so a caller other than bind must ensure the views
   * come from the same tree.
   */
  public ActivityUserAddressEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressId, @NonNull EditText city, @NonNull TextView cityLabel,
      @NonNull EditText countryId, @NonNull TextView countryLabel, @NonNull LinearLayout countryLine,
      @NonNull EditText detailAddress, @NonNull TextView detailAddressLabel,
      @NonNull CheckBox isDefault, @NonNull TextView isDefaultLabel,
      @NonNull LinearLayout linearLayout, @NonNull EditText name, @NonNull TextView nameLabel,
      @NonNull TextView noticeLabel, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull EditText region, @NonNull TextView regionLabel, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull Button selectCountryBtn, @NonNull EditText telephone,
      @NonNull TextView telephoneLabel, @NonNull EditText zipcode,
      @NonNull LinearLayout zipcodeAll, @NonNull TextView zipcodeLabel) {
    this.rootView = rootView;
    this.addressId = addressId;
    this.city = city;
    this.cityLabel = cityLabel;
    this.countryId = countryId;
    this.countryLabel = countryLabel;
    this.countryLine = countryLine;
    this.detailAddress = detailAddress;
    this.detailAddressLabel = detailAddressLabel;
    this.isDefault = isDefault;
    this.isDefaultLabel = isDefaultLabel;
    this.linearLayout = linearLayout;
    this.name = name;
    this.nameLabel = nameLabel;
    this.noticeLabel = noticeLabel;
    this.partTopHeader = partTopHeader;
    this.region = region;
    this.regionLabel = regionLabel;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.selectCountryBtn = selectCountryBtn;
    this.telephone = telephone;
    this.telephoneLabel = telephoneLabel;
    this.zipcode = zipcode;
    this.zipcodeAll = zipcodeAll;
    this.zipcodeLabel = zipcodeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind casts;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_user_address_edit, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup control leaves this block with id set to that lookup; e.g. if name
    // is absent, the eleven lookups before it succeed, the rest never run, and the error names
    // name.
    missingId: {
      id = R.id.address_id;
      EditText addressId = rootView.findViewById(id);
      if (addressId == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = rootView.findViewById(id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.country_id;
      EditText countryId = rootView.findViewById(id);
      if (countryId == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_line;
      LinearLayout countryLine = rootView.findViewById(id);
      if (countryLine == null) {
        break missingId;
      }

      id = R.id.detail_address;
      EditText detailAddress = rootView.findViewById(id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detail_address_label;
      TextView detailAddressLabel = rootView.findViewById(id);
      if (detailAddressLabel == null) {
        break missingId;
      }

      id = R.id.is_default;
      // A view under is_default that is not a CheckBox makes this assignment throw
      // ClassCastException, before any null check.
      CheckBox isDefault = rootView.findViewById(id);
      if (isDefault == null) {
        break missingId;
      }

      id = R.id.is_default_label;
      TextView isDefaultLabel = rootView.findViewById(id);
      if (isDefaultLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.notice_label;
      TextView noticeLabel = rootView.findViewById(id);
      if (noticeLabel == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs only after partTopHeader passed its null check, so the nested bind never receives
      // null; the nested binding replaces the raw view in the constructor call.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.region;
      EditText region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = rootView.findViewById(id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_country_btn;
      Button selectCountryBtn = rootView.findViewById(id);
      if (selectCountryBtn == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_label;
      TextView telephoneLabel = rootView.findViewById(id);
      if (telephoneLabel == null) {
        break missingId;
      }

      id = R.id.zipcode;
      EditText zipcode = rootView.findViewById(id);
      if (zipcode == null) {
        break missingId;
      }

      id = R.id.zipcode_all;
      LinearLayout zipcodeAll = rootView.findViewById(id);
      if (zipcodeAll == null) {
        break missingId;
      }

      id = R.id.zipcode_label;
      TextView zipcodeLabel = rootView.findViewById(id);
      if (zipcodeLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // when all twenty-five lookups succeeded.
      return new ActivityUserAddressEditBinding((RelativeLayout) rootView, addressId, city,
          cityLabel, countryId, countryLabel, countryLine, detailAddress, detailAddressLabel,
          isDefault, isDefaultLabel, linearLayout, name, nameLabel, noticeLabel,
          binding_partTopHeader, region, regionLabel, saveButton, scrollView, selectCountryBtn,
          telephone, telephoneLabel, zipcode, zipcodeAll, zipcodeLabel);
    }
    // Reached only via a break, so id holds the first missing view and getResourceName yields its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull result; the message joins the
    // fixed prefix and that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
