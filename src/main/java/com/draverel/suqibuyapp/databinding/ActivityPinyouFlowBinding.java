/*
 * Binds the activity_pinyou_flow layout to typed fields. The inflate methods build the view tree,
 * optionally add it to the parent, and then call bind. bind finds the nested header view and wraps
 * it in its own binding. If the header id is absent, bind throws a NullPointerException that names
 * the resource.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityPinyouFlowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityPinyouFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinyouFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinyouFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the root view is what gets bound
    // rather than the parent. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pinyou_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinyouFlowBinding bind(@NonNull View rootView) {
    // The id is recorded before the lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        // Leaving the labeled block skips the return and falls through to the error report below.
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // The cast relies on the layout's root element being a RelativeLayout.
      return new ActivityPinyouFlowBinding((RelativeLayout) rootView, binding_partTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
