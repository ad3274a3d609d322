/*
 * Exposes the views of the activity_user_dai_chong_form layout as final, typed fields. inflate
 * creates the tree from that layout and always passes its root to bind. bind resolves thirteen
 * required children by id, one after another, and ends at the first missing one by throwing with
 * its resource name. The part_top_header child is wrapped through PartTopheaderBinding.bind, so
 * the field keeps a nested binding. A successful bind therefore yields a binding whose fields are
 * all non-null, rooted at the RelativeLayout that getRoot returns.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityUserDaiChongFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Nested binding built from the part_top_header view; the raw view is not kept as a field.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeIntro;

  /**
   * Stores the resolved views as they are; bind is what ensures none of the fourteen arguments is
   * null.
   */
  public ActivityUserDaiChongFormBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText account, @NonNull TextView accountLabel, @NonNull EditText accountName,
      @NonNull TextView accountNameLabel, @NonNull EditText amount, @NonNull TextView amountLabel,
      @NonNull LinearLayout linearLayout, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull EditText remark, @NonNull TextView remarkLabel, @NonNull Button saveButton,
      @NonNull ImageView typeIcon, @NonNull TextView typeIntro) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.accountName = accountName;
    this.accountNameLabel = accountNameLabel;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.linearLayout = linearLayout;
    this.partTopHeader = partTopHeader;
    this.remark = remark;
    this.remarkLabel = remarkLabel;
    this.saveButton = saveButton;
    this.typeIcon = typeIcon;
    this.typeIntro = typeIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDaiChongFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDaiChongFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout root rather than parent, which bind
    // requires. parent still shapes the root's layout params, and the explicit addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.activity_user_dai_chong_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDaiChongFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed check skip the constructor call and reach the throw with
    // id still holding the failing lookup.
    missingId: {
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_name;
      EditText accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_label;
      TextView accountNameLabel = rootView.findViewById(id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.amount;
      // amount, account, accountName and remark are all EditText, so each is told apart only by
      // the id it is looked up with.
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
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
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The nested bind happens in the middle of the sequence, so it has already run when a later
      // lookup such as remark fails.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_label;
      TextView remarkLabel = rootView.findViewById(id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.type_icon;
      // typeIcon is the only ImageView in this binding; the cast to it happens through
      // findViewById's generic return type.
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_intro;
      TextView typeIntro = rootView.findViewById(id);
      if (typeIntro == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, so a misplaced
      // one would compile and bind the wrong widget.
      return new ActivityUserDaiChongFormBinding((RelativeLayout) rootView, account, accountLabel,
          accountName, accountNameLabel, amount, amountLabel, linearLayout, binding_partTopHeader,
          remark, remarkLabel, saveButton, typeIcon, typeIntro);
    }
    // Example: if type_intro is missing, all twelve earlier checks pass, id ends as
    // R.id.type_intro, and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
