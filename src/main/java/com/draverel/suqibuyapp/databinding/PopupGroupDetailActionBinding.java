/*
 * Binds the popup_group_detail_action layout, a LinearLayout with three TextViews, to public final
 * fields so callers reach each child directly. inflate creates the tree, adds it to the parent
 * only on request, and hands it to bind. bind resolves every child by id and either returns the
 * filled binding or throws, naming the first id it could not find.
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

public final class PopupGroupDetailActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addComment;

  @NonNull
  public final TextView addStar;

  @NonNull
  public final TextView copyContent;

  public PopupGroupDetailActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addComment, @NonNull TextView addStar, @NonNull TextView copyContent) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.addStar = addStar;
    this.copyContent = copyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGroupDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given, so the parent only shapes the layout
    // params; when attachToParent is true, addView is called on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.popup_group_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGroupDetailActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Ids are checked as addComment, addStar, copyContent; if both addStar and copyContent are
    // absent, addStar is the id named in the exception because the block is left at the first
    // miss.
    missingId: {
      id = R.id.addComment;
      TextView addComment = rootView.findViewById(R.id.addComment);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.addStar;
      TextView addStar = rootView.findViewById(R.id.addStar);
      if (addStar == null) {
        break missingId;
      }

      id = R.id.copyContent;
      TextView copyContent = rootView.findViewById(R.id.copyContent);
      if (copyContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new PopupGroupDetailActionBinding((LinearLayout) rootView, addComment, addStar,
          copyContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
