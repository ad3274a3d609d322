/*
 * Binds the activity_daishou_warehouse_fee_intro layout, whose root is a LinearLayout, to two text
 * views and the included top header. As in the other bindings, inflate produces the tree and bind
 * resolves each required ID in order, throwing on the first one missing. The header is wrapped in
 * its own PartTopheaderBinding. The result is a set of final references that stay tied to the tree
 * they were bound to.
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

/**
 * getRoot returns a LinearLayout here, unlike the RelativeLayout roots of the payment bindings;
 * callers that cast the root must match.
 */
public final class ActivityDaishouWarehouseFeeIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView keepFeeIntroThree;

  @NonNull
  public final TextView keepFeeIntroTwo;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityDaishouWarehouseFeeIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keepFeeIntroThree, @NonNull TextView keepFeeIntroTwo,
      @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.keepFeeIntroThree = keepFeeIntroThree;
    this.keepFeeIntroTwo = keepFeeIntroTwo;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaishouWarehouseFeeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaishouWarehouseFeeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daishou_warehouse_fee_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaishouWarehouseFeeIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase in the layout, so the fields carry the same names unchanged.
      id = R.id.keepFeeIntroThree;
      TextView keepFeeIntroThree = rootView.findViewById(id);
      if (keepFeeIntroThree == null) {
        break missingId;
      }

      id = R.id.keepFeeIntroTwo;
      TextView keepFeeIntroTwo = rootView.findViewById(id);
      if (keepFeeIntroTwo == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // The LinearLayout cast happens only here, after all lookups, so a wrong root type surfaces
      // as a ClassCastException rather than the missing-view exception.
      return new ActivityDaishouWarehouseFeeIntroBinding((LinearLayout) rootView, keepFeeIntroThree,
          keepFeeIntroTwo, binding_partTopHeader);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
