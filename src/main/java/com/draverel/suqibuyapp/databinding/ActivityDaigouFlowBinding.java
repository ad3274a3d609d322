/*
 * Binds the layout activity_daigou_flow, whose only required children are the included top header
 * and the startCreateDaigou button. inflate builds the tree and passes its root to bind. bind
 * checks the header first, wraps it in PartTopheaderBinding, then checks the button, and throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityDaigouFlowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * Required view; bind throws rather than leaving this null.
   */
  @NonNull
  public final Button startCreateDaigou;

  public ActivityDaigouFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button startCreateDaigou) {
    this.rootView = rootView;
    this.partTopHeader = partTopHeader;
    this.startCreateDaigou = startCreateDaigou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaigouFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaigouFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_daigou_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaigouFlowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.start_create_daigou;
      Button startCreateDaigou = rootView.findViewById(id);
      if (startCreateDaigou == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new ActivityDaigouFlowBinding((RelativeLayout) rootView, binding_partTopHeader,
          startCreateDaigou);
    }
    // If part_top_header is missing, id is still R.id.part_top_header here, so the message names
    // the header even though the button was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
