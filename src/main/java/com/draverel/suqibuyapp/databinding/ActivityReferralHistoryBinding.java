/*
 * Binds the activity_referral_history layout: a pull-to-refresh list, a LinearLayout with a
 * TextView, a plain divider-like View and the shared top header. Every inflate path ends in bind,
 * which checks the five required IDs in a fixed order and throws on the first one not found.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.R;

public final class ActivityReferralHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyGetCredit;

  @NonNull
  public final LinearLayout getCreditCount;

  /**
   * Typed only as View, so any element under header_line satisfies the lookup.
   */
  @NonNull
  public final View headerLine;

  /**
   * Typed as the pull-to-refresh library's list view. The element under mlist_items must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView mlistItems;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityReferralHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyGetCredit, @NonNull LinearLayout getCreditCount,
      @NonNull View headerLine, @NonNull PullToRefreshListView mlistItems,
      @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.alreadyGetCredit = alreadyGetCredit;
    this.getCreditCount = getCreditCount;
    this.headerLine = headerLine;
    this.mlistItems = mlistItems;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind runs on the new tree. The root is added to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralHistoryBinding bind(@NonNull View rootView) {
    @java.lang.SuppressWarnings("ResourceType")
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, which
    // skips the constructor call.
    missingId: {
      id = R.id.alreadyGetCredit;
      TextView alreadyGetCredit = rootView.findViewById(id);
      if (alreadyGetCredit == null) {
        break missingId;
      }

      id = R.id.getCreditCount;
      LinearLayout getCreditCount = rootView.findViewById(id);
      if (getCreditCount == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.mlist_items;
      PullToRefreshListView mlistItems = rootView.findViewById(id);
      if (mlistItems == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      return new ActivityReferralHistoryBinding((RelativeLayout) rootView, alreadyGetCredit,
          getCreditCount, headerLine, mlistItems, binding_partTopHeader);
    }
    // Converts the missing ID to its resource name for the exception message. A missing
    // header_line, for example, yields a message ending in package:id/header_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
