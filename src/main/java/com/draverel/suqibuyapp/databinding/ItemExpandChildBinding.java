/*
 * Binds the item_expand_child layout, a LinearLayout root with two TextViews, to typed final
 * fields. inflate creates the layout, optionally attaching it to a given parent, and hands it to
 * bind. bind looks up both text views and throws a NullPointerException naming whichever id is
 * missing first.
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

public final class ItemExpandChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelExpandChild;

  @NonNull
  public final TextView labelExpandChildIntro;

  public ItemExpandChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelExpandChild, @NonNull TextView labelExpandChildIntro) {
    this.rootView = rootView;
    this.labelExpandChild = labelExpandChild;
    this.labelExpandChildIntro = labelExpandChildIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflated root get matching layout params even when it is not
    // attached; attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandChildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If label_expand_child is missing, id is still R.id.label_expand_child at the break and the
    // intro lookup never runs. If only the intro is missing, id is R.id.label_expand_child_intro.
    missingId: {
      id = R.id.label_expand_child;
      TextView labelExpandChild = rootView.findViewById(id);
      if (labelExpandChild == null) {
        break missingId;
      }

      id = R.id.label_expand_child_intro;
      TextView labelExpandChildIntro = rootView.findViewById(id);
      if (labelExpandChildIntro == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemExpandChildBinding((LinearLayout) rootView, labelExpandChild,
          labelExpandChildIntro);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
