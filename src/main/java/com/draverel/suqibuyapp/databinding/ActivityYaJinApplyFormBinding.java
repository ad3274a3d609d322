/*
 * Binds the activity_ya_jin_apply_form layout into public final fields for four EditTexts, five
 * TextViews, a LinearLayout, a Button and the included header. inflate builds the view tree and
 * hands its root to bind. bind checks these twelve ids in declaration order, wraps the header view
 * through PartTopheaderBinding, and either returns the filled binding or throws a
 * NullPointerException naming the first missing id.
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
 * Field names are camelCase forms of the ids, whether the id is written like account_label or like
 * accountMark.
 */
public final class ActivityYaJinApplyFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final EditText accountMark;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final EditText accountNo;

  @NonNull
  public final EditText accountType;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Nested header binding, created by PartTopheaderBinding.bind on the view with id
   * part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView typeIntro;

  /**
   * No argument is checked here. Only bind ensures each one is non-null before calling.
   */
  public ActivityYaJinApplyFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull EditText accountMark, @NonNull EditText accountName,
      @NonNull TextView accountNameLabel, @NonNull EditText accountNo, @NonNull EditText accountType,
      @NonNull TextView amountLabel, @NonNull LinearLayout linearLayout,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull TextView remarkLabel,
      @NonNull Button saveBtn, @NonNull TextView typeIntro) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountMark = accountMark;
    this.accountName = accountName;
    this.accountNameLabel = accountNameLabel;
    this.accountNo = accountNo;
    this.accountType = accountType;
    this.amountLabel = amountLabel;
    this.linearLayout = linearLayout;
    this.partTopHeader = partTopHeader;
    this.remarkLabel = remarkLabel;
    this.saveBtn = saveBtn;
    this.typeIntro = typeIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYaJinApplyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYaJinApplyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater give the root the parent's layout parameters while
    // attaching stays off, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_ya_jin_apply_form, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root. A different root type passes the lookups
   * but fails the cast at the return.
   */
  @NonNull
  public static ActivityYaJinApplyFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountMark;
      EditText accountMark = rootView.findViewById(id);
      if (accountMark == null) {
        break missingId;
      }

      id = R.id.accountName;
      EditText accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_label;
      TextView accountNameLabel = rootView.findViewById(id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.accountNo;
      EditText accountNo = rootView.findViewById(id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.accountType;
      EditText accountType = rootView.findViewById(id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      // A view with id linearLayout that is not a LinearLayout would throw ClassCastException on
      // this assignment rather than breaking out.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.remark_label;
      TextView remarkLabel = rootView.findViewById(id);
      if (remarkLabel == null) {
        break missingId;
      }

      // Example: if saveBtn is missing, the header has already been bound, and id holds
      // R.id.saveBtn when the block exits.
      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.type_intro;
      TextView typeIntro = rootView.findViewById(id);
      if (typeIntro == null) {
        break missingId;
      }

      return new ActivityYaJinApplyFormBinding((RelativeLayout) rootView, accountLabel, accountMark,
          accountName, accountNameLabel, accountNo, accountType, amountLabel, linearLayout,
          binding_partTopHeader, remarkLabel, saveBtn, typeIntro);
    }
    // getResourceName turns the int id into its package:id/name form. For example, when type_intro
    // is the absent view, the message shows that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
