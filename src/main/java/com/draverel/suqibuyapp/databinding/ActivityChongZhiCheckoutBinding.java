/*
 * Binds the activity_chong_zhi_checkout layout to typed final fields: the amount input and its
 * labels, the notice block, payment icon and texts, two buttons, and the top header wrapped in its
 * own PartTopheaderBinding. The inflate overloads build the layout and pass the root to bind. bind
 * looks up each of the twelve required ids in turn and constructs the instance only once all are
 * present. The first id not found is turned into its resource name and thrown as a
 * NullPointerException, so no partly filled binding is returned.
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

public final class ActivityChongZhiCheckoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Button checkVerfiedStateBtn;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView noticeText;

  /**
   * A nested binding rather than a view: bind finds the header's root by id and hands it to
   * PartTopheaderBinding.bind, so the header's children are reached through this field.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentNote;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView transferedAmount;

  @NonNull
  public final TextView transferedAmountLabel;

  /**
   * Assigns the views and the nested binding as given, with no lookups or null checks.
   */
  public ActivityChongZhiCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull TextView amountLabel, @NonNull Button checkVerfiedStateBtn,
      @NonNull LinearLayout notice, @NonNull TextView noticeText,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull TextView paymentDescription,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentNote, @NonNull Button submitBtn,
      @NonNull TextView transferedAmount, @NonNull TextView transferedAmountLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.checkVerfiedStateBtn = checkVerfiedStateBtn;
    this.notice = notice;
    this.noticeText = noticeText;
    this.partTopHeader = partTopHeader;
    this.paymentDescription = paymentDescription;
    this.paymentIcon = paymentIcon;
    this.paymentNote = paymentNote;
    this.submitBtn = submitBtn;
    this.transferedAmount = transferedAmount;
    this.transferedAmountLabel = transferedAmountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChongZhiCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChongZhiCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_chong_zhi_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChongZhiCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If amount and amount_label are present but check_verfied_state_btn is not, the block exits
    // at the third check, and id still holds R.id.check_verfied_state_btn for the message below.
    missingId: {
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.check_verfied_state_btn;
      Button checkVerfiedStateBtn = rootView.findViewById(id);
      if (checkVerfiedStateBtn == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are bound by PartTopheaderBinding.bind.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, outside the break path. If the nested bind throws, that
      // exception leaves this method unchanged and the later ids are never checked.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.payment_description;
      TextView paymentDescription = rootView.findViewById(id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_note;
      TextView paymentNote = rootView.findViewById(id);
      if (paymentNote == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.transfered_amount;
      TextView transferedAmount = rootView.findViewById(id);
      if (transferedAmount == null) {
        break missingId;
      }

      id = R.id.transfered_amount_label;
      TextView transferedAmountLabel = rootView.findViewById(id);
      if (transferedAmountLabel == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw header view, in partTopHeader. The cast requires
      // the root to be a RelativeLayout.
      return new ActivityChongZhiCheckoutBinding((RelativeLayout) rootView, amount, amountLabel,
          checkVerfiedStateBtn, notice, noticeText, binding_partTopHeader, paymentDescription,
          paymentIcon, paymentNote, submitBtn, transferedAmount, transferedAmountLabel);
    }
    // The resource name gives the full id name in the message instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
