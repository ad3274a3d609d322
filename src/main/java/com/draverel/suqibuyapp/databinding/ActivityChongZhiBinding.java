/*
 * Binds the views of the activity_chong_zhi layout to typed final fields, so callers reach every
 * row, arrow button, the back and history buttons and the title without their own lookups. Either
 * inflate overload builds the layout and passes its root to bind. bind searches the tree for each
 * of the sixteen required ids in a fixed order and builds the instance only when all are found. A
 * missing view stops the search, and its recorded id becomes a resource name in a
 * NullPointerException. The instance keeps no other state, and getRoot returns the same view that
 * bind received.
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

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
public final class ActivityChongZhiBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a root of
   * another class fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button alipayArrowBtn;

  @NonNull
  public final LinearLayout alipayMethod;

  @NonNull
  public final Button alipaydirectArrowBtn;

  @NonNull
  public final LinearLayout alipaydirectMethod;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button chongZhiHistoryBtn;

  @NonNull
  public final View headerLine;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Held as a plain LinearLayout here, while the other bindings in this package wrap the same id
   * in PartTopheaderBinding, so code that needs the header's children must look them up itself.
   */
  @NonNull
  public final LinearLayout partTopHeader;

  @NonNull
  public final Button paypalArrowBtn;

  @NonNull
  public final LinearLayout paypalMethod;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button visaArrowBtn;

  @NonNull
  public final LinearLayout visaMethod;

  @NonNull
  public final Button weixinArrowBtn;

  @NonNull
  public final LinearLayout weixinMethod;

  /**
   * Stores the views exactly as given and checks none of them. Only bind guarantees every argument
   * was found, so direct callers must supply non-null views themselves.
   */
  public ActivityChongZhiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alipayArrowBtn, @NonNull LinearLayout alipayMethod,
      @NonNull Button alipaydirectArrowBtn, @NonNull LinearLayout alipaydirectMethod,
      @NonNull Button backBtn, @NonNull Button chongZhiHistoryBtn, @NonNull View headerLine,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout partTopHeader,
      @NonNull Button paypalArrowBtn, @NonNull LinearLayout paypalMethod,
      @NonNull TextView title, @NonNull Button visaArrowBtn, @NonNull LinearLayout visaMethod,
      @NonNull Button weixinArrowBtn, @NonNull LinearLayout weixinMethod) {
    this.rootView = rootView;
    this.alipayArrowBtn = alipayArrowBtn;
    this.alipayMethod = alipayMethod;
    this.alipaydirectArrowBtn = alipaydirectArrowBtn;
    this.alipaydirectMethod = alipaydirectMethod;
    this.backBtn = backBtn;
    this.chongZhiHistoryBtn = chongZhiHistoryBtn;
    this.headerLine = headerLine;
    this.linearLayout = linearLayout;
    this.partTopHeader = partTopHeader;
    this.paypalArrowBtn = paypalArrowBtn;
    this.paypalMethod = paypalMethod;
    this.title = title;
    this.visaArrowBtn = visaArrowBtn;
    this.visaMethod = visaMethod;
    this.weixinArrowBtn = weixinArrowBtn;
    this.weixinMethod = weixinMethod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChongZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters for,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChongZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters suit that container, but always with
    // attachToRoot false, because an attaching inflate returns the parent rather than the new
    // root. Attaching is done by addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_chong_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChongZhiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id holds the id of the lookup in progress. For example, if alipay_arrow_btn is found but
    // alipay_method is not, the block exits at the second check with id equal to
    // R.id.alipay_method.
    missingId: {
      id = R.id.alipay_arrow_btn;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view with this id but another class therefore throws ClassCastException instead of
      // reaching the null check.
      Button alipayArrowBtn = rootView.findViewById(id);
      if (alipayArrowBtn == null) {
        break missingId;
      }

      id = R.id.alipay_method;
      LinearLayout alipayMethod = rootView.findViewById(id);
      if (alipayMethod == null) {
        break missingId;
      }

      id = R.id.alipaydirect_arrow_btn;
      Button alipaydirectArrowBtn = rootView.findViewById(id);
      if (alipaydirectArrowBtn == null) {
        break missingId;
      }

      id = R.id.alipaydirect_method;
      LinearLayout alipaydirectMethod = rootView.findViewById(id);
      if (alipaydirectMethod == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chong_zhi_history_btn;
      Button chongZhiHistoryBtn = rootView.findViewById(id);
      if (chongZhiHistoryBtn == null) {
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

      id = R.id.part_top_header;
      LinearLayout partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }

      id = R.id.paypal_arrow_btn;
      Button paypalArrowBtn = rootView.findViewById(id);
      if (paypalArrowBtn == null) {
        break missingId;
      }

      id = R.id.paypal_method;
      LinearLayout paypalMethod = rootView.findViewById(id);
      if (paypalMethod == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visa_arrow_btn;
      Button visaArrowBtn = rootView.findViewById(id);
      if (visaArrowBtn == null) {
        break missingId;
      }

      id = R.id.visa_method;
      LinearLayout visaMethod = rootView.findViewById(id);
      if (visaMethod == null) {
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

      // Reached only after all sixteen lookups succeeded.
      return new ActivityChongZhiBinding((RelativeLayout) rootView, alipayArrowBtn, alipayMethod,
          alipaydirectArrowBtn, alipaydirectMethod, backBtn, chongZhiHistoryBtn, headerLine,
          linearLayout, partTopHeader, paypalArrowBtn, paypalMethod, title, visaArrowBtn,
          visaMethod, weixinArrowBtn, weixinMethod);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
