/*
 * Binds the jss_loading layout, a LinearLayout root that contains a RotateLoading spinner. The
 * root is exposed twice, as rootView and linerLoading, and only the spinner needs a lookup. bind
 * therefore throws the missing-id error only when rotateLoading is not found.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.draverel.suqibuyapp.R;
import com.victor.loading.rotate.RotateLoading;

public final class JssLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by id.
   */
  @NonNull
  public final LinearLayout linerLoading;

  @NonNull
  public final RotateLoading rotateLoading;

  public JssLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerLoading, @NonNull RotateLoading rotateLoading) {
    this.rootView = rootView;
    this.linerLoading = linerLoading;
    this.rotateLoading = rotateLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jss_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      LinearLayout linerLoading = (LinearLayout) rootView;

      // If the spinner is absent, the block is left with this id and the message ends in
      // id/rotateLoading.
      id = R.id.rotateLoading;
      RotateLoading rotateLoading = rootView.findViewById(id);
      if (rotateLoading == null) {
        break missingId;
      }

      return new JssLoadingBinding((LinearLayout) rootView, linerLoading, rotateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
