/*
 * Binds the web screen layout to typed fields: an action bar LinearLayout with two TextViews and a
 * count Button, another TextView, a WebView, a back Button and the included top header. Inflation
 * goes through bind, which looks up each id in order and stops at the first absent view with a
 * NullPointerException. bind only finds the views; it does not configure the WebView or set any
 * text, listeners or counts.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityWebDaiGouBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daiGouActionBar;

  @NonNull
  public final TextView daigouBarBtn;

  /**
   * This is a Button, not a TextView, so callers that set a count on it write to a Button's text.
   */
  @NonNull
  public final Button daigouBarCartCount;

  @NonNull
  public final TextView daigouCartBar;

  @NonNull
  public final TextView daigouHelpBar;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * Held only as a reference. Settings, clients and page loads must be applied by the caller after
   * binding.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final Button webViewBackBtn;

  public ActivityWebDaiGouBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout daiGouActionBar, @NonNull TextView daigouBarBtn,
      @NonNull Button daigouBarCartCount, @NonNull TextView daigouCartBar,
      @NonNull TextView daigouHelpBar, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull WebView webView, @NonNull Button webViewBackBtn) {
    this.rootView = rootView;
    this.daiGouActionBar = daiGouActionBar;
    this.daigouBarBtn = daigouBarBtn;
    this.daigouBarCartCount = daigouBarCartCount;
    this.daigouCartBar = daigouCartBar;
    this.daigouHelpBar = daigouHelpBar;
    this.partTopHeader = partTopHeader;
    this.webView = webView;
    this.webViewBackBtn = webViewBackBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDaiGouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDaiGouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives layout parameters suited to it but
    // leaves the view detached. Attaching happens below only when asked, and then the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_web_dai_gou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDaiGouBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in this order, and the first null breaks out. If dai_gou_action_bar and
      // webView were both missing, the error would name dai_gou_action_bar.
      id = R.id.dai_gou_action_bar;
      LinearLayout daiGouActionBar = rootView.findViewById(id);
      if (daiGouActionBar == null) {
        break missingId;
      }

      id = R.id.daigou_bar_btn;
      TextView daigouBarBtn = rootView.findViewById(id);
      if (daigouBarBtn == null) {
        break missingId;
      }

      id = R.id.daigou_bar_cart_count;
      Button daigouBarCartCount = rootView.findViewById(id);
      if (daigouBarCartCount == null) {
        break missingId;
      }

      id = R.id.daigouCartBar;
      TextView daigouCartBar = rootView.findViewById(id);
      if (daigouCartBar == null) {
        break missingId;
      }

      id = R.id.daigouHelpBar;
      TextView daigouHelpBar = rootView.findViewById(id);
      if (daigouHelpBar == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The included header is turned into its nested binding before the remaining lookups, so a
      // later miss still ends the method with the same exception.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewBackBtn;
      Button webViewBackBtn = rootView.findViewById(id);
      if (webViewBackBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. A different root type throws a
      // ClassCastException here.
      return new ActivityWebDaiGouBinding((RelativeLayout) rootView, daiGouActionBar, daigouBarBtn,
          daigouBarCartCount, daigouCartBar, daigouHelpBar, binding_partTopHeader, webView,
          webViewBackBtn);
    }
    // The id left from the failed lookup becomes a resource name such as
    // "com.draverel.suqibuyapp:id/webView" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
