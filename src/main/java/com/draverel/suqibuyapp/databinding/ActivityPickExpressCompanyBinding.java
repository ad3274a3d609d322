/*
 * Gives typed access to the activity_pick_express_company layout: a RelativeLayout root with a
 * ListView and an included top header. Both inflate overloads produce the view tree and pass it to
 * bind. bind finds the list, then the header, and wraps the header in a PartTopheaderBinding
 * before it builds the instance.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityPickExpressCompanyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView listExpress;

  /**
   * Holds the header's binding rather than its root view.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityPickExpressCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listExpress, @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.listExpress = listExpress;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_pick_express_company, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickExpressCompanyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The list is checked first: if both ids are missing, list_express is the one reported.
      id = R.id.list_express;
      ListView listExpress = rootView.findViewById(id);
      if (listExpress == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Reached only when the header view exists, so bind is never handed null here.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // Needs a RelativeLayout as the layout root, or the cast fails with ClassCastException.
      return new ActivityPickExpressCompanyBinding((RelativeLayout) rootView, listExpress,
          binding_partTopHeader);
    }
    // id holds the failed lookup, which getResourceName turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
