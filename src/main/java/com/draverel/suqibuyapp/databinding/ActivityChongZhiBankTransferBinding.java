/*
 * Binds the activity_chong_zhi_bank_transfer layout: inflate creates the tree, and bind resolves
 * nineteen child ids in a fixed order before building one holder with final fields. The children
 * are seven TextViews, six EditTexts plus a Spinner, two buttons, two LinearLayouts, and the
 * included header, which is wrapped in its own PartTopheaderBinding. Because every lookup is
 * required, removing or renaming any of these ids in the layout makes bind throw at runtime
 * instead of leaving a null field.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityChongZhiBankTransferBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts its argument to RelativeLayout, so the layout root must be that
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bankAccountName;

  @NonNull
  public final TextView bankAccountNumber;

  @NonNull
  public final TextView bankAddress;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout bankTransferForm;

  @NonNull
  public final EditText cnyAmount;

  @NonNull
  public final EditText cnyBankname;

  @NonNull
  public final EditText cnyEmail;

  @NonNull
  public final EditText cnyFirstname;

  @NonNull
  public final EditText cnyLastname;

  @NonNull
  public final EditText cnyMobile;

  /**
   * A Spinner, unlike the other cny fields, which are EditTexts; it is bound the same way, and
   * only its presence is checked.
   */
  @NonNull
  public final Spinner cnyType;

  /**
   * Wraps the included header view in its own binding so its children are reached through this
   * field.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView transferReason;

  @NonNull
  public final Button wantToPostData;

  @NonNull
  public final LinearLayout wantToPostDataLinear;

  /**
   * Plain assignment of twenty references with no checks of its own; only bind ensures each is
   * non-null.
   */
  public ActivityChongZhiBankTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankAccountName, @NonNull TextView bankAccountNumber,
      @NonNull TextView bankAddress, @NonNull TextView bankCode, @NonNull TextView bankName,
      @NonNull LinearLayout bankTransferForm, @NonNull EditText cnyAmount,
      @NonNull EditText cnyBankname, @NonNull EditText cnyEmail, @NonNull EditText cnyFirstname,
      @NonNull EditText cnyLastname, @NonNull EditText cnyMobile, @NonNull Spinner cnyType,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button submitBtn,
      @NonNull TextView text, @NonNull TextView transferReason, @NonNull Button wantToPostData,
      @NonNull LinearLayout wantToPostDataLinear) {
    this.rootView = rootView;
    this.bankAccountName = bankAccountName;
    this.bankAccountNumber = bankAccountNumber;
    this.bankAddress = bankAddress;
    this.bankCode = bankCode;
    this.bankName = bankName;
    this.bankTransferForm = bankTransferForm;
    this.cnyAmount = cnyAmount;
    this.cnyBankname = cnyBankname;
    this.cnyEmail = cnyEmail;
    this.cnyFirstname = cnyFirstname;
    this.cnyLastname = cnyLastname;
    this.cnyMobile = cnyMobile;
    this.cnyType = cnyType;
    this.partTopHeader = partTopHeader;
    this.submitBtn = submitBtn;
    this.text = text;
    this.transferReason = transferReason;
    this.wantToPostData = wantToPostData;
    this.wantToPostDataLinear = wantToPostDataLinear;
  }

  /**
   * Returns the RelativeLayout root, the view to hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to build params from,
   * and the view is not attached.
   */
  @NonNull
  public static ActivityChongZhiBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChongZhiBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root itself; parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_chong_zhi_bank_transfer, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is this layout's root, such as one inflated elsewhere; the cost is
   * nineteen findViewById searches of the subtree.
   */
  @NonNull
  public static ActivityChongZhiBankTransferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // On a missing view the labeled block is left with id holding that view's id; if cny_email
    // were absent, the first eight lookups pass, id equals R.id.cny_email, and the message names
    // it.
    missingId: {
      id = R.id.bank_account_name;
      TextView bankAccountName = rootView.findViewById(id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.bank_account_number;
      TextView bankAccountNumber = rootView.findViewById(id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_address;
      TextView bankAddress = rootView.findViewById(id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bank_code;
      TextView bankCode = rootView.findViewById(id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_transfer_form;
      LinearLayout bankTransferForm = rootView.findViewById(id);
      if (bankTransferForm == null) {
        break missingId;
      }

      id = R.id.cny_amount;
      EditText cnyAmount = rootView.findViewById(id);
      if (cnyAmount == null) {
        break missingId;
      }

      id = R.id.cny_bankname;
      EditText cnyBankname = rootView.findViewById(id);
      if (cnyBankname == null) {
        break missingId;
      }

      id = R.id.cny_email;
      EditText cnyEmail = rootView.findViewById(id);
      if (cnyEmail == null) {
        break missingId;
      }

      id = R.id.cny_firstname;
      EditText cnyFirstname = rootView.findViewById(id);
      if (cnyFirstname == null) {
        break missingId;
      }

      id = R.id.cny_lastname;
      EditText cnyLastname = rootView.findViewById(id);
      if (cnyLastname == null) {
        break missingId;
      }

      id = R.id.cny_mobile;
      EditText cnyMobile = rootView.findViewById(id);
      if (cnyMobile == null) {
        break missingId;
      }

      id = R.id.cny_type;
      Spinner cnyType = rootView.findViewById(id);
      if (cnyType == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Only the include's presence is tested here; its inner views are left to the header binding
      // made next.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header is bound before submit_btn and the four ids after it are looked up.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.transfer_reason;
      TextView transferReason = rootView.findViewById(id);
      if (transferReason == null) {
        break missingId;
      }

      id = R.id.want_to_post_data;
      Button wantToPostData = rootView.findViewById(id);
      if (wantToPostData == null) {
        break missingId;
      }

      id = R.id.want_to_post_data_linear;
      LinearLayout wantToPostDataLinear = rootView.findViewById(id);
      if (wantToPostDataLinear == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityChongZhiBankTransferBinding((RelativeLayout) rootView, bankAccountName,
          bankAccountNumber, bankAddress, bankCode, bankName, bankTransferForm, cnyAmount,
          cnyBankname, cnyEmail, cnyFirstname, cnyLastname, cnyMobile, cnyType, binding_partTopHeader,
          submitBtn, text, transferReason, wantToPostData, wantToPostDataLinear);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
