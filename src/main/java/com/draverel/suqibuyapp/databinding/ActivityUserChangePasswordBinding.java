/*
 * Binds the activity_user_change_password layout to final, typed fields behind a RelativeLayout
 * root. Either inflate creates the tree or the caller supplies an existing root, and bind then
 * resolves twelve required children by id in a fixed order. The first lookup that misses aborts
 * the whole bind with an exception naming that id, so a returned binding has every field set. The
 * part_top_header entry works differently from the others: its view goes through
 * PartTopheaderBinding.bind, and the field keeps the nested binding object rather than the raw
 * view.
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

public final class ActivityUserChangePasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout confirmPasswordAll;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final LinearLayout emailAll;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText oldPassword;

  /**
   * Holds the binding built from the part_top_header view, not that view itself, so the header's
   * own fields are reached through this object.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final LinearLayout passwordAll;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final Button saveButton;

  /**
   * Takes views already resolved and checked by bind and does no lookups of its own.
   */
  public ActivityUserChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout confirmPasswordAll, @NonNull TextView confirmPasswordLabel,
      @NonNull LinearLayout emailAll, @NonNull TextView emailLabel,
      @NonNull LinearLayout linearLayout, @NonNull EditText oldPassword,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull EditText password,
      @NonNull EditText passwordAgain, @NonNull LinearLayout passwordAll,
      @NonNull TextView passwordLabel, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.confirmPasswordAll = confirmPasswordAll;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.emailAll = emailAll;
    this.emailLabel = emailLabel;
    this.linearLayout = linearLayout;
    this.oldPassword = oldPassword;
    this.partTopHeader = partTopHeader;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.passwordAll = passwordAll;
    this.passwordLabel = passwordLabel;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root, which bind needs. Adding the root
    // by hand afterwards means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_password_all;
      LinearLayout confirmPasswordAll = rootView.findViewById(id);
      if (confirmPasswordAll == null) {
        break missingId;
      }

      id = R.id.confirm_password_label;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.email_all;
      LinearLayout emailAll = rootView.findViewById(id);
      if (emailAll == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Looked up as a plain View because the field keeps only the nested binding, so the concrete
      // type of this view does not matter here.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs before the password lookups below, so the header is already bound even if a later
      // view turns out to be missing and bind throws.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_again;
      EditText passwordAgain = rootView.findViewById(id);
      if (passwordAgain == null) {
        break missingId;
      }

      id = R.id.password_all;
      LinearLayout passwordAll = rootView.findViewById(id);
      if (passwordAll == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. All seven EditText and
      // TextView fields share their types, so a swap would still compile but would bind the wrong
      // view.
      return new ActivityUserChangePasswordBinding((RelativeLayout) rootView, confirmPasswordAll,
          confirmPasswordLabel, emailAll, emailLabel, linearLayout, oldPassword,
          binding_partTopHeader, password, passwordAgain, passwordAll, passwordLabel, saveButton);
    }
    // Example: if old_password is absent, the first five lookups succeed and the break fires with
    // id set to R.id.old_password, so the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
