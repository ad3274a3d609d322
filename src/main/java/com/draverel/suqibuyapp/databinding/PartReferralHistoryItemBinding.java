/*
 * Gives typed access to the eight required children of a referral history item layout: one
 * LinearLayout and seven TextViews. Inflation through either inflate overload ends in bind, which
 * looks each child up by id in order. It builds the binding only when all are present; otherwise
 * it throws an exception naming the first absent id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout {@code part_referral_history_item.xml}.
 */
public final class PartReferralHistoryItemBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the given root to LinearLayout once every child has been found.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view ID {@code createdAt}.
   */
  @NonNull
  public final TextView createdAt;

  /**
   * The view ID {@code note}.
   */
  @NonNull
  public final TextView note;

  /**
   * The view ID {@code orderPaidTotal}.
   */
  @NonNull
  public final TextView orderPaidTotal;

  /**
   * The view ID {@code package_from_label}.
   */
  @NonNull
  public final TextView packageFromLabel;

  /**
   * The view ID {@code package_from_title}.
   */
  @NonNull
  public final LinearLayout packageFromTitle;

  /**
   * The view ID {@code referralCreditAmount}.
   */
  @NonNull
  public final TextView referralCreditAmount;

  /**
   * The view ID {@code referralCustomer}.
   */
  @NonNull
  public final TextView referralCustomer;

  /**
   * The view ID {@code statusLabel}.
   */
  @NonNull
  public final TextView statusLabel;

  /**
   * Stores the views as given; only bind checks that each is non-null.
   */
  public PartReferralHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdAt, @NonNull TextView note, @NonNull TextView orderPaidTotal,
      @NonNull TextView packageFromLabel, @NonNull LinearLayout packageFromTitle,
      @NonNull TextView referralCreditAmount, @NonNull TextView referralCustomer,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.note = note;
    this.orderPaidTotal = orderPaidTotal;
    this.packageFromLabel = packageFromLabel;
    this.packageFromTitle = packageFromTitle;
    this.referralCreditAmount = referralCreditAmount;
    this.referralCustomer = referralCustomer;
    this.statusLabel = statusLabel;
  }

  /**
   * Returns the root object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is not attached.
   */
  @NonNull
  public static PartReferralHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartReferralHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.part_referral_history_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartReferralHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A null lookup exits the block with id holding that view's id. If package_from_title exists
    // but is not a LinearLayout, the assignment throws ClassCastException instead of reaching the
    // missing-id message.
    missingId: {
      id = R.id.createdAt;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.orderPaidTotal;
      TextView orderPaidTotal = rootView.findViewById(id);
      if (orderPaidTotal == null) {
        break missingId;
      }

      id = R.id.package_from_label;
      TextView packageFromLabel = rootView.findViewById(id);
      if (packageFromLabel == null) {
        break missingId;
      }

      id = R.id.package_from_title;
      LinearLayout packageFromTitle = rootView.findViewById(id);
      if (packageFromTitle == null) {
        break missingId;
      }

      id = R.id.referralCreditAmount;
      TextView referralCreditAmount = rootView.findViewById(id);
      if (referralCreditAmount == null) {
        break missingId;
      }

      id = R.id.referralCustomer;
      TextView referralCustomer = rootView.findViewById(id);
      if (referralCustomer == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new PartReferralHistoryItemBinding((LinearLayout) rootView, createdAt, note,
          orderPaidTotal, packageFromLabel, packageFromTitle, referralCreditAmount,
          referralCustomer, statusLabel);
    }
    // Resolves the recorded id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
