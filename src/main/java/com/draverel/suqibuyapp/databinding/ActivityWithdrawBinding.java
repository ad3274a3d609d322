/*
 * Binds the activity_withdraw layout, whose root is a ConstraintLayout, into public final fields
 * for its seven required views plus the included header. inflate creates the view tree and
 * delegates to bind. bind looks up the ids one by one, wraps the header with PartTopheaderBinding,
 * and either constructs the binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so passing any other
   * root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText accountInfo;

  @NonNull
  public final TextView canWithdrawAmount;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView howToWithdrawInfo;

  /**
   * Holds the header's own binding, built from the view with id part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText refundAmount;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView viewHistory;

  public ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountInfo, @NonNull TextView canWithdrawAmount,
      @NonNull EditText confirmPassword, @NonNull TextView howToWithdrawInfo,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull EditText refundAmount,
      @NonNull Button saveButton, @NonNull TextView viewHistory) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.canWithdrawAmount = canWithdrawAmount;
    this.confirmPassword = confirmPassword;
    this.howToWithdrawInfo = howToWithdrawInfo;
    this.partTopHeader = partTopHeader;
    this.refundAmount = refundAmount;
    this.saveButton = saveButton;
    this.viewHistory = viewHistory;
  }

  /**
   * The covariant return type lets callers use the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, because the root is added through
   * addView after inflating with attaching disabled. Otherwise the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order account_info, canWithdrawAmount, confirm_password and so on, and the
   * first null stops the search.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_info;
      EditText accountInfo = rootView.findViewById(id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.canWithdrawAmount;
      TextView canWithdrawAmount = rootView.findViewById(id);
      if (canWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.howToWithdrawInfo;
      TextView howToWithdrawInfo = rootView.findViewById(id);
      if (howToWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header binding is created before refund_amount, save_button and viewHistory are
      // checked.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.refund_amount;
      EditText refundAmount = rootView.findViewById(id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      TextView viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((ConstraintLayout) rootView, accountInfo,
          canWithdrawAmount, confirmPassword, howToWithdrawInfo, binding_partTopHeader,
          refundAmount, saveButton, viewHistory);
    }
    // Example: if every view exists except save_button, the block exits with id equal to
    // R.id.save_button, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
