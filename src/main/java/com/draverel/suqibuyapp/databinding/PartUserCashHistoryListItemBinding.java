/*
 * Holds typed references to the LinearLayout root and three TextViews of the
 * part_user_cash_history_list_item layout. Either inflate overload creates the layout and hands
 * its root to bind. A caller with an already inflated view can call bind directly. bind looks up
 * each child by id and builds the holder only when all three are found; otherwise it throws
 * instead of returning a partial holder.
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

public final class PartUserCashHistoryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView tNote;

  public PartUserCashHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView createdAt, @NonNull TextView tNote) {
    this.rootView = rootView;
    this.amount = amount;
    this.createdAt = createdAt;
    this.tNote = tNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartUserCashHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartUserCashHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the step below. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.part_user_cash_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartUserCashHistoryListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.t_note;
      TextView tNote = rootView.findViewById(id);
      if (tNote == null) {
        break missingId;
      }

      return new PartUserCashHistoryListItemBinding((LinearLayout) rootView, amount, createdAt,
          tNote);
    }
    // id still holds the lookup that failed. For example, if amount is found but created_at is
    // absent, the message names the created_at resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
