/*
 * Binds the activity_register layout, a form of LinearLayout groups holding EditText fields and
 * TextView labels plus two buttons, to typed fields. inflate creates the tree and passes its root
 * to bind. bind looks up all nineteen child views in a fixed order and throws on the first one
 * absent, so a binding exists only when the whole form is present. Nothing is kept beyond these
 * final references.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each input appears as separate fields for its LinearLayout, its EditText and its TextView
   * label. Every one is looked up by its own ID, so none is derived from another.
   */
  @NonNull
  public final LinearLayout confirmPasswordAll;

  @NonNull
  public final EditText confirmPasswordAt;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final LinearLayout emailAll;

  @NonNull
  public final EditText emailAt;

  @NonNull
  public final TextView emailLabel;

  /**
   * This group carries two TextViews, invitationAllLabel and invitationNoteLabel, besides its
   * EditText.
   */
  @NonNull
  public final LinearLayout invitationAll;

  @NonNull
  public final TextView invitationAllLabel;

  @NonNull
  public final EditText invitationAt;

  @NonNull
  public final TextView invitationNoteLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout nicknameAll;

  @NonNull
  public final EditText nicknameAt;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final LinearLayout passwordAll;

  @NonNull
  public final EditText passwordAt;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final Button registrationBtn;

  @NonNull
  public final Button viewAgreementBtn;

  /**
   * Only assigns the twenty references with no checks. Building a binding directly, rather than
   * through bind, skips the missing-view detection.
   */
  public ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout confirmPasswordAll, @NonNull EditText confirmPasswordAt,
      @NonNull TextView confirmPasswordLabel, @NonNull LinearLayout emailAll,
      @NonNull EditText emailAt, @NonNull TextView emailLabel,
      @NonNull LinearLayout invitationAll, @NonNull TextView invitationAllLabel,
      @NonNull EditText invitationAt, @NonNull TextView invitationNoteLabel,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout nicknameAll,
      @NonNull EditText nicknameAt, @NonNull TextView nicknameLabel,
      @NonNull LinearLayout passwordAll, @NonNull EditText passwordAt,
      @NonNull TextView passwordLabel, @NonNull Button registrationBtn,
      @NonNull Button viewAgreementBtn) {
    this.rootView = rootView;
    this.confirmPasswordAll = confirmPasswordAll;
    this.confirmPasswordAt = confirmPasswordAt;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.emailAll = emailAll;
    this.emailAt = emailAt;
    this.emailLabel = emailLabel;
    this.invitationAll = invitationAll;
    this.invitationAllLabel = invitationAllLabel;
    this.invitationAt = invitationAt;
    this.invitationNoteLabel = invitationNoteLabel;
    this.linearLayout = linearLayout;
    this.nicknameAll = nicknameAll;
    this.nicknameAt = nicknameAt;
    this.nicknameLabel = nicknameLabel;
    this.passwordAll = passwordAll;
    this.passwordAt = passwordAt;
    this.passwordLabel = passwordLabel;
    this.registrationBtn = registrationBtn;
    this.viewAgreementBtn = viewAgreementBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the root is added only after inflation,
   * and only on request. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup, so the code after the labelled block can name the view that was
    // not found.
    @java.lang.SuppressWarnings("ResourceType")
    int id;
    // Lookups run in alphabetical order of field name, not in screen order. When several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.confirm_password_all;
      LinearLayout confirmPasswordAll = rootView.findViewById(id);
      if (confirmPasswordAll == null) {
        break missingId;
      }

      id = R.id.confirm_password_at;
      EditText confirmPasswordAt = rootView.findViewById(id);
      if (confirmPasswordAt == null) {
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

      id = R.id.email_at;
      EditText emailAt = rootView.findViewById(id);
      if (emailAt == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.invitation_all;
      LinearLayout invitationAll = rootView.findViewById(id);
      if (invitationAll == null) {
        break missingId;
      }

      id = R.id.invitation_all_label;
      TextView invitationAllLabel = rootView.findViewById(id);
      if (invitationAllLabel == null) {
        break missingId;
      }

      id = R.id.invitation_at;
      EditText invitationAt = rootView.findViewById(id);
      if (invitationAt == null) {
        break missingId;
      }

      id = R.id.invitation_note_label;
      TextView invitationNoteLabel = rootView.findViewById(id);
      if (invitationNoteLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nickname_all;
      LinearLayout nicknameAll = rootView.findViewById(id);
      if (nicknameAll == null) {
        break missingId;
      }

      id = R.id.nickname_at;
      EditText nicknameAt = rootView.findViewById(id);
      if (nicknameAt == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = rootView.findViewById(id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.password_all;
      LinearLayout passwordAll = rootView.findViewById(id);
      if (passwordAll == null) {
        break missingId;
      }

      id = R.id.password_at;
      EditText passwordAt = rootView.findViewById(id);
      if (passwordAt == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.registration_btn;
      Button registrationBtn = rootView.findViewById(id);
      if (registrationBtn == null) {
        break missingId;
      }

      id = R.id.view_agreement_btn;
      Button viewAgreementBtn = rootView.findViewById(id);
      if (viewAgreementBtn == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityRegisterBinding((RelativeLayout) rootView, confirmPasswordAll,
          confirmPasswordAt, confirmPasswordLabel, emailAll, emailAt, emailLabel, invitationAll,
          invitationAllLabel, invitationAt, invitationNoteLabel, linearLayout, nicknameAll,
          nicknameAt, nicknameLabel, passwordAll, passwordAt, passwordLabel, registrationBtn,
          viewAgreementBtn);
    }
    // If both password_at and email_at were missing, the message would name only email_at, because
    // its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
