/*
 * Gives typed access to the views of the activity_main layout: a RelativeLayout root that holds a
 * button, a LinearLayout and a ViewPager. Both inflate overloads build the view tree and then call
 * bind. bind looks up every id before the constructor runs, so an instance exists only when all
 * three children were found. The fields are final and are set once.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ViewPager viewpager;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LinearLayout ll, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.button = button;
    this.ll = ll;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, which matches the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left detached and its layout_ attributes get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // instead of parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The order of checks decides the message: if ll and viewpager are both absent, ll is the
      // one named.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, button, ll, viewpager);
    }
    // Only a break reaches this line, so id still holds the lookup that failed; getResourceName
    // turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
