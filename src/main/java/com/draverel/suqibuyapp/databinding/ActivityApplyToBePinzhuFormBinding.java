/*
 * Binds the activity_apply_to_be_pinzhu_form layout to typed fields: inflate builds the tree, and
 * bind finds nine children by id, stopping with an exception at the first missing one. The
 * part_top_header entry is an included layout, so it is held as its own PartTopheaderBinding
 * rather than as a raw view.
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

public final class ActivityApplyToBePinzhuFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A nested binding over the included header rather than a plain view, giving access to the
   * header's own child views.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText qq;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final EditText wechat;

  public ActivityApplyToBePinzhuFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountNameLabel,
      @NonNull TextView amountLabel, @NonNull LinearLayout linearLayout,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull EditText phone, @NonNull EditText qq,
      @NonNull Button saveBtn, @NonNull EditText wechat) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountNameLabel = accountNameLabel;
    this.amountLabel = amountLabel;
    this.linearLayout = linearLayout;
    this.partTopHeader = partTopHeader;
    this.phone = phone;
    this.qq = qq;
    this.saveBtn = saveBtn;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyToBePinzhuFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyToBePinzhuFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; attachment happens on the next
    // lines only when requested.
    View root = inflater.inflate(R.layout.activity_apply_to_be_pinzhu_form, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyToBePinzhuFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run in field order, with id reassigned before each one; if phone were absent, the
    // first five lookups pass, id is R.id.phone at the break, and the error names it.
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_name_label;
      TextView accountNameLabel = rootView.findViewById(id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by PartTopheaderBinding.bind.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining four ids are looked up.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qq;
      EditText qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.wechat;
      EditText wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityApplyToBePinzhuFormBinding((RelativeLayout) rootView, accountLabel,
          accountNameLabel, amountLabel, linearLayout, binding_partTopHeader, phone, qq, saveBtn,
          wechat);
    }
    // Builds the error text from the resource name of the last id assigned, which is the first one
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
