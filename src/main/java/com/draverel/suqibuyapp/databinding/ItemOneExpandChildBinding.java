/*
 * Binds the item_one_expand_child layout, a LinearLayout root holding a TextView label. inflate
 * builds the view and calls bind, which looks the label up by id and either returns a binding or
 * throws an exception that names the missing id.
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

public final class ItemOneExpandChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelExpandChild;

  public ItemOneExpandChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelExpandChild) {
    this.rootView = rootView;
    this.labelExpandChild = labelExpandChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still lets the parent supply layout params, and attaching afterwards
    // makes the returned view the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_one_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneExpandChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.label_expand_child;
      TextView labelExpandChild = rootView.findViewById(id);
      if (labelExpandChild == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemOneExpandChildBinding((LinearLayout) rootView, labelExpandChild);
    }
    // Turns the numeric id into its resource name, so the message reads like
    // package:id/label_expand_child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
