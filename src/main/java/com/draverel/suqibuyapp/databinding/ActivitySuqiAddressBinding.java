/*
 * Holds typed references to the views of the activity_suqi_address layout so callers reach them
 * without their own lookups. There are two ways to build one: inflate builds the view tree and
 * hands its root to bind, or bind runs directly on an existing tree. bind looks up every required
 * id in a fixed order, wraps the part_top_header subtree in a PartTopheaderBinding, and passes all
 * results to the constructor. Once built, the fields point into the single tree returned by
 * getRoot, so the binding and that tree belong together.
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
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Each field is final and set once by the constructor, so a binding never follows a later change
 * of layout and must be rebuilt for a new tree.
 */
public final class ActivitySuqiAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button copyBtnDetailAddress;

  @NonNull
  public final Button copyBtnFakename;

  @NonNull
  public final Button copyBtnMobile;

  @NonNull
  public final Button copyBtnZipcode;

  @NonNull
  public final EditText detailAddress;

  @NonNull
  public final LinearLayout detailAddressAll;

  @NonNull
  public final TextView detailAddressLabel;

  @NonNull
  public final EditText fakename;

  @NonNull
  public final LinearLayout fakenameAll;

  @NonNull
  public final LinearLayout fakenameNoticeAll;

  @NonNull
  public final LinearLayout howToGetReturn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final LinearLayout mobileAll;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final TextView nicknameLabel;

  /**
   * Holds the PartTopheaderBinding that bind builds from the view with id part_top_header, rather
   * than that view itself.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final EditText zipcode;

  @NonNull
  public final LinearLayout zipcodeAll;

  @NonNull
  public final TextView zipcodeLabel;

  /**
   * Only stores its arguments, with no lookups or null checks, so a caller other than bind is
   * responsible for passing views taken from the same tree.
   */
  public ActivitySuqiAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button copyBtnDetailAddress, @NonNull Button copyBtnFakename,
      @NonNull Button copyBtnMobile, @NonNull Button copyBtnZipcode,
      @NonNull EditText detailAddress, @NonNull LinearLayout detailAddressAll,
      @NonNull TextView detailAddressLabel, @NonNull EditText fakename,
      @NonNull LinearLayout fakenameAll, @NonNull LinearLayout fakenameNoticeAll,
      @NonNull LinearLayout howToGetReturn, @NonNull LinearLayout linearLayout,
      @NonNull EditText mobile, @NonNull LinearLayout mobileAll, @NonNull TextView mobileLabel,
      @NonNull TextView nicknameLabel, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView specialText, @NonNull EditText zipcode, @NonNull LinearLayout zipcodeAll,
      @NonNull TextView zipcodeLabel) {
    this.rootView = rootView;
    this.copyBtnDetailAddress = copyBtnDetailAddress;
    this.copyBtnFakename = copyBtnFakename;
    this.copyBtnMobile = copyBtnMobile;
    this.copyBtnZipcode = copyBtnZipcode;
    this.detailAddress = detailAddress;
    this.detailAddressAll = detailAddressAll;
    this.detailAddressLabel = detailAddressLabel;
    this.fakename = fakename;
    this.fakenameAll = fakenameAll;
    this.fakenameNoticeAll = fakenameNoticeAll;
    this.howToGetReturn = howToGetReturn;
    this.linearLayout = linearLayout;
    this.mobile = mobile;
    this.mobileAll = mobileAll;
    this.mobileLabel = mobileLabel;
    this.nicknameLabel = nicknameLabel;
    this.partTopHeader = partTopHeader;
    this.specialText = specialText;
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
  public static ActivitySuqiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuqiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below, so the returned view
    // is the layout's own root rather than the parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.activity_suqi_address, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuqiAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and land on the error
    // path below, with id still holding that lookup's id; because lookups run in the order shown,
    // only the first missing view is reported.
    missingId: {
      id = R.id.copy_btn_detail_address;
      // findViewById searches rootView and its descendants; if a view with this id exists but is
      // not a Button, the assignment throws ClassCastException instead of reaching the
      // missing-view path.
      Button copyBtnDetailAddress = rootView.findViewById(id);
      if (copyBtnDetailAddress == null) {
        break missingId;
      }

      id = R.id.copy_btn_fakename;
      Button copyBtnFakename = rootView.findViewById(id);
      if (copyBtnFakename == null) {
        break missingId;
      }

      id = R.id.copy_btn_mobile;
      Button copyBtnMobile = rootView.findViewById(id);
      if (copyBtnMobile == null) {
        break missingId;
      }

      id = R.id.copy_btn_zipcode;
      Button copyBtnZipcode = rootView.findViewById(id);
      if (copyBtnZipcode == null) {
        break missingId;
      }

      id = R.id.detail_address;
      EditText detailAddress = rootView.findViewById(id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detail_address_all;
      LinearLayout detailAddressAll = rootView.findViewById(id);
      if (detailAddressAll == null) {
        break missingId;
      }

      id = R.id.detail_address_label;
      TextView detailAddressLabel = rootView.findViewById(id);
      if (detailAddressLabel == null) {
        break missingId;
      }

      id = R.id.fakename;
      EditText fakename = rootView.findViewById(id);
      if (fakename == null) {
        break missingId;
      }

      id = R.id.fakename_all;
      LinearLayout fakenameAll = rootView.findViewById(id);
      if (fakenameAll == null) {
        break missingId;
      }

      id = R.id.fakename_notice_all;
      LinearLayout fakenameNoticeAll = rootView.findViewById(id);
      if (fakenameNoticeAll == null) {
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

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_all;
      LinearLayout mobileAll = rootView.findViewById(id);
      if (mobileAll == null) {
        break missingId;
      }

      id = R.id.mobile_label;
      TextView mobileLabel = rootView.findViewById(id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = rootView.findViewById(id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so PartTopheaderBinding.bind never receives null.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.specialText;
      TextView specialText = rootView.findViewById(id);
      if (specialText == null) {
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

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here even when every id was found.
      return new ActivitySuqiAddressBinding((RelativeLayout) rootView, copyBtnDetailAddress,
          copyBtnFakename, copyBtnMobile, copyBtnZipcode, detailAddress, detailAddressAll,
          detailAddressLabel, fakename, fakenameAll, fakenameNoticeAll, howToGetReturn, linearLayout,
          mobile, mobileAll, mobileLabel, nicknameLabel, binding_partTopHeader, specialText, zipcode,
          zipcodeAll, zipcodeLabel);
    }
    // Reached only through a break, so id is the first missing one and all earlier lookups
    // succeeded; getResourceName gives the package:type/entry form, e.g. a missing zipcode view
    // yields a name ending in id/zipcode.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the NonNull result is never violated; the message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
