/*
 * Wraps the part_daigou_cart_bottom layout, whose only required child is the continue_add_item
 * button. inflate creates the tree, and bind checks for the button before building the object,
 * throwing with the id's resource name if it is absent.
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

import com.draverel.suqibuyapp.R;

public final class PartDaigouCartBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is found through findViewById on the root, so it may sit anywhere in the tree below it.
   */
  @NonNull
  public final Button continueAddItem;

  public PartDaigouCartBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueAddItem) {
    this.rootView = rootView;
    this.continueAddItem = continueAddItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaigouCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaigouCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.part_daigou_cart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaigouCartBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_add_item;
      Button continueAddItem = rootView.findViewById(id);
      if (continueAddItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PartDaigouCartBottomBinding((LinearLayout) rootView, continueAddItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
