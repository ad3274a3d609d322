/*
 * Gives typed access to the activity_yun_fei_cha_xun_result layout: a RelativeLayout root holding
 * a WebView and the shared header. inflate builds the tree and calls bind, which finds the header,
 * wraps it in a PartTopheaderBinding, then finds the WebView. It throws naming the first id that
 * is absent.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class ActivityYunFeiChaXunResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final WebView webView;

  public ActivityYunFeiChaXunResultBinding(@NonNull RelativeLayout rootView,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.partTopHeader = partTopHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunFeiChaXunResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunFeiChaXunResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yun_fei_cha_xun_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunFeiChaXunResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The header is checked before the WebView, so if both are absent the message names
    // part_top_header.
    missingId: {
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed; a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityYunFeiChaXunResultBinding((RelativeLayout) rootView, binding_partTopHeader,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
