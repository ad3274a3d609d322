/*
 * Binds the item_expand_group_normal layout, whose root is itself a TextView, so both fields name
 * the same view. The inflate overloads build the view and pass it to bind, and bind also works on
 * a view that is already inflated.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ItemExpandGroupNormalBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView labelGroupNormal;

  public ItemExpandGroupNormalBinding(@NonNull TextView rootView,
      @NonNull TextView labelGroupNormal) {
    this.rootView = rootView;
    this.labelGroupNormal = labelGroupNormal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandGroupNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandGroupNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new view rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_expand_group_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandGroupNormalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the label is the root, and a root that is not a TextView fails
    // this cast.
    TextView labelGroupNormal = (TextView) rootView;

    return new ItemExpandGroupNormalBinding((TextView) rootView, labelGroupNormal);
  }
}
