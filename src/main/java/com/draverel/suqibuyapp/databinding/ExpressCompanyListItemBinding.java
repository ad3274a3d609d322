/*
 * Binds one express_company_list_item view: a LinearLayout root holding two TextViews found by id,
 * express_id and express_name. A caller inflates a fresh tree through inflate or wraps an existing
 * one through bind. Either way, bind resolves both ids once, so the fields can be read repeatedly
 * without new lookups.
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

public final class ExpressCompanyListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView expressId;

  @NonNull
  public final TextView expressName;

  public ExpressCompanyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expressId, @NonNull TextView expressName) {
    this.rootView = rootView;
    this.expressId = expressId;
    this.expressName = expressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressCompanyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressCompanyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the item root itself, which bind needs; the parent, if present,
    // still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.express_company_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressCompanyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // express_id is looked up first, so if both views are absent the error names express_id.
      id = R.id.express_id;
      TextView expressId = rootView.findViewById(id);
      if (expressId == null) {
        break missingId;
      }

      id = R.id.express_name;
      TextView expressName = rootView.findViewById(id);
      if (expressName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ExpressCompanyListItemBinding((LinearLayout) rootView, expressId, expressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
