/*
 * Gives typed access to the views of the activity_user_cash_history layout. inflate builds the
 * view tree and passes its root to bind, which finds each required child by id and hands them to
 * the constructor to store in final fields. bind either returns a binding with every field set or
 * throws, so callers never see a partly filled binding. getRoot returns the root view that bind
 * cast to RelativeLayout.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.R;

public final class ActivityUserCashHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final View headerLine;

  @NonNull
  public final PullToRefreshListView mlistItems;

  @NonNull
  public final LinearLayout partTopHeader;

  @NonNull
  public final TextView remainCash;

  @NonNull
  public final TextView title;

  /**
   * Stores views that bind has already found and checks none of them, so only bind upholds the
   * non-null rule.
   */
  public ActivityUserCashHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn,
      @NonNull View headerLine, @NonNull PullToRefreshListView mlistItems,
      @NonNull LinearLayout partTopHeader, @NonNull TextView remainCash, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLine = headerLine;
    this.mlistItems = mlistItems;
    this.partTopHeader = partTopHeader;
    this.remainCash = remainCash;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCashHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind searches
    // the right tree. parent still supplies layout params, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_cash_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCashHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findViewById searches rootView itself and its descendants, so the view is found wherever
      // it sits in the layout.
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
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
      LinearLayout partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }

      id = R.id.remain_cash;
      TextView remainCash = rootView.findViewById(id);
      if (remainCash == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityUserCashHistoryBinding((RelativeLayout) rootView, backBtn, headerLine,
          mlistItems, partTopHeader, remainCash, title);
    }
    // Only a break reaches this line, so id holds the first lookup that came back null. For
    // example, a root that lacks header_line passes the backBtn check and stops at the second one,
    // and the message then names header_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
