/*
 * Wraps the comment_popupwindow layout, a LinearLayout root with an EditText and a TextView, as a
 * typed binding. inflate builds the tree, then bind checks the two child ids in order. bind throws
 * a NullPointerException naming the first missing id and creates the instance only when both views
 * exist.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class CommentPopupwindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etDiscuss;

  @NonNull
  public final TextView tvConfirm;

  public CommentPopupwindowBinding(@NonNull LinearLayout rootView, @NonNull EditText etDiscuss,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etDiscuss = etDiscuss;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the popup's root rather than the parent. A given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.comment_popupwindow, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopupwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_discuss;
      EditText etDiscuss = rootView.findViewById(id);
      if (etDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // This lookup is reached only when et_discuss exists. If both ids are absent, the message
      // names et_discuss because it is checked first.
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new CommentPopupwindowBinding((LinearLayout) rootView, etDiscuss, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
