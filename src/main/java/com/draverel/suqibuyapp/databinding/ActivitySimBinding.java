/*
 * Wraps the activity_sim layout, whose only bound view is its own RelativeLayout root, so bind has
 * no child lookups that could fail.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivitySimBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySim;

  public ActivitySimBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySim) {
    this.rootView = rootView;
    this.activitySim = activitySim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so without this check a binding holding null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView, only cast. A root of any other type throws ClassCastException
    // here.
    RelativeLayout activitySim = (RelativeLayout) rootView;

    return new ActivitySimBinding((RelativeLayout) rootView, activitySim);
  }
}
