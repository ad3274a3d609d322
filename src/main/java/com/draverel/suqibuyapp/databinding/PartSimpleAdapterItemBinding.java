/*
 * Binds a layout whose root is itself the single TextView, so both fields refer to the same view.
 * inflate delegates to bind, which only checks for null and casts, with no id lookup.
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

/**
 * A view binding class for the layout {@code part_simple_adapter_item.xml}.
 */
public final class PartSimpleAdapterItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The view ID {@code text1}.
   */
  @NonNull
  public final TextView text1;

  /**
   * When built by bind, both arguments are the same object.
   */
  public PartSimpleAdapterItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSimpleAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSimpleAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_simple_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSimpleAdapterItemBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text1 view, so a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new PartSimpleAdapterItemBinding((TextView) rootView, text1);
  }
}
