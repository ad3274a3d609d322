/*
 * Binds the activity_daishou_flow layout, whose only required children are the included top header
 * and the start_create_daishou button. inflate creates the view tree and hands its root to bind.
 * bind checks each id and either returns the binding or throws a NullPointerException naming the
 * first absent id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityDaishouFlowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button startCreateDaishou;

  public ActivityDaishouFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button startCreateDaishou) {
    this.rootView = rootView;
    this.partTopHeader = partTopHeader;
    this.startCreateDaishou = startCreateDaishou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaishouFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaishouFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's own root, not the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_daishou_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaishouFlowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The header is checked before the button, so if both are missing only part_top_header is
    // named.
    missingId: {
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.start_create_daishou;
      Button startCreateDaishou = rootView.findViewById(id);
      if (startCreateDaishou == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass.
      return new ActivityDaishouFlowBinding((RelativeLayout) rootView, binding_partTopHeader,
          startCreateDaishou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
