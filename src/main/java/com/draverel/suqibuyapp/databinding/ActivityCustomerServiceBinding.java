/*
 * Binds the activity_customer_service layout: an ExpandableListView and the top header, which is
 * wrapped in a PartTopheaderBinding. inflate builds the layout and passes the root to bind. bind
 * requires both ids, checking expandable_list before part_top_header, and throws a
 * NullPointerException naming the first one missing.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * Stores the list, the nested header binding and the root as given, without checks.
   */
  public ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableList, @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If expandable_list exists but part_top_header does not, the second check breaks and the
    // message names part_top_header.
    missingId: {
      id = R.id.expandable_list;
      ExpandableListView expandableList = rootView.findViewById(id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Only reached once both views exist; an exception from the nested bind passes straight out
      // of this method.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      return new ActivityCustomerServiceBinding((RelativeLayout) rootView, expandableList,
          binding_partTopHeader);
    }
    // Turns the remaining id into its resource name, for example the entry for part_top_header in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
