/*
 * Binds the views of the index_fg_group layout to typed final fields. The inflate overloads build
 * the layout and pass its root to bind. bind checks four ids in order and either returns a binding
 * or throws, naming the first id not found. The root must be a ScrollView, and the same object
 * also serves as groupScrollView.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.draverel.suqibuyapp.R;

public final class IndexFgGroupBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ListView groupList;

  @NonNull
  public final ScrollView groupScrollView;

  /**
   * Typed only as View, so a widget of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View groupTabsLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabLayoutRow;

  public IndexFgGroupBinding(@NonNull ScrollView rootView, @NonNull ListView groupList,
      @NonNull ScrollView groupScrollView, @NonNull View groupTabsLine,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabLayoutRow) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.groupScrollView = groupScrollView;
    this.groupTabsLine = groupTabsLine;
    this.tabLayout = tabLayout;
    this.tabLayoutRow = tabLayoutRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.index_fg_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFgGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.groupList;
      ListView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      // The root is cast after groupList is found but before the remaining lookups. A root that is
      // not a ScrollView therefore fails with ClassCastException even if later ids would also be
      // missing.
      ScrollView groupScrollView = (ScrollView) rootView;

      id = R.id.groupTabsLine;
      View groupTabsLine = rootView.findViewById(id);
      if (groupTabsLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRow;
      RelativeLayout tabLayoutRow = rootView.findViewById(id);
      if (tabLayoutRow == null) {
        break missingId;
      }

      return new IndexFgGroupBinding((ScrollView) rootView, groupList, groupScrollView,
          groupTabsLine, tabLayout, tabLayoutRow);
    }
    // id still holds the last id looked up, which is the one that came back null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
