/*
 * Holds typed references to the six views of the activity_user_addreses layout, built by inflate
 * through bind or by bind on an existing tree. Here part_top_header is stored as a plain
 * LinearLayout, not a nested binding, so backBtn, headerLine and title are all looked up directly
 * from the root. bind checks its ids in order and throws on the first missing one.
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

public final class ActivityUserAddresesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final View headerLine;

  /**
   * Typed as PullToRefreshListView, so a layout that puts another view class under mlist_items
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PullToRefreshListView mlistItems;

  @NonNull
  public final LinearLayout partTopHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button userAddressCreate;

  public ActivityUserAddresesBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn,
      @NonNull View headerLine, @NonNull PullToRefreshListView mlistItems,
      @NonNull LinearLayout partTopHeader, @NonNull TextView title,
      @NonNull Button userAddressCreate) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLine = headerLine;
    this.mlistItems = mlistItems;
    this.partTopHeader = partTopHeader;
    this.title = title;
    this.userAddressCreate = userAddressCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddresesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddresesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind receives the layout root rather than the
    // parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_addreses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddresesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block with id naming that view; e.g. if only
    // user_address_create is absent, the five earlier lookups succeed and the error names
    // user_address_create.
    missingId: {
      id = R.id.backBtn;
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_address_create;
      Button userAddressCreate = rootView.findViewById(id);
      if (userAddressCreate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when all six
      // views were found.
      return new ActivityUserAddresesBinding((RelativeLayout) rootView, backBtn, headerLine,
          mlistItems, partTopHeader, title, userAddressCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the NonNull contract; the message is the prefix
    // followed by the package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
