/*
 * Binds the activity_zhuanyun_flow layout: a RelativeLayout root holding a nested top-header
 * binding, a ScrollView and a Button. The inflate overloads build the view tree and hand its root
 * to bind. bind resolves each required child by id and throws with the resource name of the first
 * one that is absent. It returns either a fully populated instance or nothing.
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
import android.widget.ScrollView;

import com.draverel.suqibuyapp.R;

public final class ActivityZhuanyunFlowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button startCreateZhuanyun;

  public ActivityZhuanyunFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull ScrollView scrollView,
      @NonNull Button startCreateZhuanyun) {
    this.rootView = rootView;
    this.partTopHeader = partTopHeader;
    this.scrollView = scrollView;
    this.startCreateZhuanyun = startCreateZhuanyun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanyunFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanyunFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so the returned view is always the layout's own root and
    // bind searches inside it. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_zhuanyun_flow, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanyunFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The header binding is built before scrollView and the button are checked. A layout lacking
      // only those two still runs PartTopheaderBinding.bind before the exception is thrown.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_create_zhuanyun;
      Button startCreateZhuanyun = rootView.findViewById(id);
      if (startCreateZhuanyun == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ActivityZhuanyunFlowBinding((RelativeLayout) rootView, binding_partTopHeader,
          scrollView, startCreateZhuanyun);
    }
    // Example: when the header and scrollView are found but start_create_zhuanyun is not, id holds
    // R.id.start_create_zhuanyun and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
