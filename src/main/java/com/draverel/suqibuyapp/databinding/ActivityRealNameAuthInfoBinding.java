/*
 * Binds the activity_real_name_auth_info layout's four required views, one of them the nested
 * header binding, to final fields under a RelativeLayout root. inflate creates the tree and bind
 * looks up each id in order, building the instance only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout: <tt>activity_real_name_auth_info.xml</tt>
 */
public final class ActivityRealNameAuthInfoBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView authInfo;

  /**
   * A widget of class: <tt>android.widget.LinearLayout</tt>
   */
  @NonNull
  public final LinearLayout authOk;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Stores references only; bind is what ensures each one exists.
   */
  public ActivityRealNameAuthInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authInfo, @NonNull LinearLayout authOk,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.authInfo = authInfo;
    this.authOk = authOk;
    this.partTopHeader = partTopHeader;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and no attach, so the root comes back detached.
   */
  @NonNull
  public static ActivityRealNameAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes layout params here; addView attaches the root only when
   * attachToParent is true, so that case needs a parent.
   */
  @NonNull
  public static ActivityRealNameAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_auth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // If authInfo and swipe_container were both missing, id would still hold authInfo, because the
    // first failed check breaks out.
    missingId: {
      id = R.id.authInfo;
      TextView authInfo = rootView.findViewById(id);
      if (authInfo == null) {
        break missingId;
      }

      id = R.id.authOk;
      LinearLayout authOk = rootView.findViewById(id);
      if (authOk == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Delegates the header's inner lookups before swipe_container is checked.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityRealNameAuthInfoBinding((RelativeLayout) rootView, authInfo, authOk,
          binding_partTopHeader, swipeContainer);
    }
    // Produces a name such as "<package>:id/authOk" for the message instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
