/*
 * Binds the layout activity_user_protocal to a holder for the included top header, a ScrollView
 * and a TextView. The inflate overloads build the tree and delegate to bind. bind checks the three
 * ids in that order and throws a NullPointerException naming the first one that is missing.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityUserProtocalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Named after the include's id, this field holds a nested header binding rather than a raw View.
   */
  @NonNull
  public final PartTopheaderBinding include;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  public ActivityUserProtocalBinding(@NonNull RelativeLayout rootView,
      @NonNull PartTopheaderBinding include, @NonNull ScrollView scrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.include = include;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching is asked for. addView follows only for an
    // attachToParent of true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_protocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The header binding is built before scrollView and textView are checked, so that work is
      // already done if a later lookup fails.
      PartTopheaderBinding binding_include = PartTopheaderBinding.bind(include);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here rather than the
      // missing-view error.
      return new ActivityUserProtocalBinding((RelativeLayout) rootView, binding_include,
          scrollView, textView);
    }
    // id still holds the lookup that broke out, for example R.id.textView when only the text is
    // missing, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
