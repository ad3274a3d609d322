/*
 * Holds typed references to the LinearLayout root and the three TextViews (created_at, message,
 * subject) of the part_user_notice_list_item layout. Both inflate overloads end in bind, which
 * searches the root's tree for each id in turn. It returns a holder only when every view is
 * present. The first id not found is turned into a NullPointerException naming that resource.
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

public final class PartUserNoticeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subject;

  public PartUserNoticeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdAt, @NonNull TextView message, @NonNull TextView subject) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.message = message;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartUserNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is added to
    // no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartUserNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_user_notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartUserNoticeListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run in the order created_at, message, subject. If several are absent, the error
    // names the earliest one in that order.
    missingId: {
      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another class throws
      // ClassCastException here, after all three lookups have succeeded.
      return new PartUserNoticeListItemBinding((LinearLayout) rootView, createdAt, message,
          subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
