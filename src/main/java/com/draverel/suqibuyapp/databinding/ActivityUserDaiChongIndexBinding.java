/*
 * Maps the activity_user_dai_chong_index layout onto final, typed fields rooted at a
 * RelativeLayout. inflate loads the layout and passes its root to bind, or a caller may call bind
 * directly on an existing root. bind checks twelve ids in order and either builds the binding or
 * throws naming the first missing view. Unlike the change-password and form bindings, this one
 * does not use PartTopheaderBinding: it looks up part_top_header as a LinearLayout and finds
 * backBtn, title and header_line directly from the root.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityUserDaiChongIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button alipayArrowBtn;

  @NonNull
  public final LinearLayout alipayMethod;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button daiChongHistoryBtn;

  @NonNull
  public final TextView feeIntro;

  /**
   * Typed as plain View, so the header_line id matches whatever widget class the layout uses for
   * it.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView maxLimitIntro;

  /**
   * Kept as the raw LinearLayout; its child views are separate fields found from the root rather
   * than through a nested binding.
   */
  @NonNull
  public final LinearLayout partTopHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button weixinArrowBtn;

  @NonNull
  public final LinearLayout weixinMethod;

  /**
   * Only assigns fields; the non-null guarantee comes from the checks in bind.
   */
  public ActivityUserDaiChongIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alipayArrowBtn, @NonNull LinearLayout alipayMethod, @NonNull Button backBtn,
      @NonNull Button daiChongHistoryBtn, @NonNull TextView feeIntro, @NonNull View headerLine,
      @NonNull LinearLayout linearLayout, @NonNull TextView maxLimitIntro,
      @NonNull LinearLayout partTopHeader, @NonNull TextView title, @NonNull Button weixinArrowBtn,
      @NonNull LinearLayout weixinMethod) {
    this.rootView = rootView;
    this.alipayArrowBtn = alipayArrowBtn;
    this.alipayMethod = alipayMethod;
    this.backBtn = backBtn;
    this.daiChongHistoryBtn = daiChongHistoryBtn;
    this.feeIntro = feeIntro;
    this.headerLine = headerLine;
    this.linearLayout = linearLayout;
    this.maxLimitIntro = maxLimitIntro;
    this.partTopHeader = partTopHeader;
    this.title = title;
    this.weixinArrowBtn = weixinArrowBtn;
    this.weixinMethod = weixinMethod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDaiChongIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDaiChongIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root itself, so bind searches that view. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_dai_chong_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDaiChongIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alipay_arrow_btn;
      Button alipayArrowBtn = rootView.findViewById(id);
      if (alipayArrowBtn == null) {
        break missingId;
      }

      id = R.id.alipay_method;
      LinearLayout alipayMethod = rootView.findViewById(id);
      if (alipayMethod == null) {
        break missingId;
      }

      id = R.id.backBtn;
      // Found from the root even though it belongs to the header block, which works because
      // findViewById searches every descendant.
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dai_chong_history_btn;
      Button daiChongHistoryBtn = rootView.findViewById(id);
      if (daiChongHistoryBtn == null) {
        break missingId;
      }

      id = R.id.fee_intro;
      TextView feeIntro = rootView.findViewById(id);
      if (feeIntro == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.max_limit_intro;
      TextView maxLimitIntro = rootView.findViewById(id);
      if (maxLimitIntro == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // If the layout declares part_top_header as some other view type, this assignment throws a
      // ClassCastException instead of leading to the missing-view error.
      LinearLayout partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weixin_arrow_btn;
      Button weixinArrowBtn = rootView.findViewById(id);
      if (weixinArrowBtn == null) {
        break missingId;
      }

      id = R.id.weixin_method;
      LinearLayout weixinMethod = rootView.findViewById(id);
      if (weixinMethod == null) {
        break missingId;
      }

      // The argument order has to match the constructor signature. Several Buttons and
      // LinearLayouts share a type, so swapping two of them would still compile.
      return new ActivityUserDaiChongIndexBinding((RelativeLayout) rootView, alipayArrowBtn,
          alipayMethod, backBtn, daiChongHistoryBtn, feeIntro, headerLine, linearLayout,
          maxLimitIntro, partTopHeader, title, weixinArrowBtn, weixinMethod);
    }
    // Example: a root without weixin_method passes the first eleven checks and breaks with id set
    // to R.id.weixin_method, so the thrown message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
