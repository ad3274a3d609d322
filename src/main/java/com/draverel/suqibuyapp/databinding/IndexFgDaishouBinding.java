/*
 * Binds the views of the index_fg_daishou layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first id it could not find. The
 * root must be a ScrollView, and that same object is stored as both rootView and
 * zhuanYunScrollView.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class IndexFgDaishouBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView peiChangBiaoZun;

  @NonNull
  public final ImageView shippingBanner;

  @NonNull
  public final LinearLayout shippingBannerLine;

  @NonNull
  public final ViewPager tabContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutRow;

  @NonNull
  public final ListView tranOrderReviewList;

  /**
   * Holds the same object as rootView, because bind takes the root itself instead of looking this
   * view up by id.
   */
  @NonNull
  public final ScrollView zhuanYunScrollView;

  public IndexFgDaishouBinding(@NonNull ScrollView rootView, @NonNull TextView peiChangBiaoZun,
      @NonNull ImageView shippingBanner, @NonNull LinearLayout shippingBannerLine,
      @NonNull ViewPager tabContent, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutRow, @NonNull ListView tranOrderReviewList,
      @NonNull ScrollView zhuanYunScrollView) {
    this.rootView = rootView;
    this.peiChangBiaoZun = peiChangBiaoZun;
    this.shippingBanner = shippingBanner;
    this.shippingBannerLine = shippingBannerLine;
    this.tabContent = tabContent;
    this.tabLayout = tabLayout;
    this.tabLayoutRow = tabLayoutRow;
    this.tranOrderReviewList = tranOrderReviewList;
    this.zhuanYunScrollView = zhuanYunScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFgDaishouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgDaishouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and false stops
    // inflate from attaching. Attaching is done just below, only on request, and a true
    // attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.index_fg_daishou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFgDaishouBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id in id, so after a break id still names the view that came
    // back null. For example, if tabLayout is absent, id equals R.id.tabLayout at the break and
    // the later lookups never run.
    missingId: {
      id = R.id.peiChangBiaoZun;
      TextView peiChangBiaoZun = rootView.findViewById(id);
      if (peiChangBiaoZun == null) {
        break missingId;
      }

      id = R.id.shippingBanner;
      ImageView shippingBanner = rootView.findViewById(id);
      if (shippingBanner == null) {
        break missingId;
      }

      id = R.id.shippingBannerLine;
      LinearLayout shippingBannerLine = rootView.findViewById(id);
      if (shippingBannerLine == null) {
        break missingId;
      }

      id = R.id.tabContent;
      ViewPager tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRow;
      LinearLayout tabLayoutRow = rootView.findViewById(id);
      if (tabLayoutRow == null) {
        break missingId;
      }

      id = R.id.tranOrderReviewList;
      ListView tranOrderReviewList = rootView.findViewById(id);
      if (tranOrderReviewList == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, and the cast throws ClassCastException
      // if the layout root is not a ScrollView.
      ScrollView zhuanYunScrollView = (ScrollView) rootView;

      return new IndexFgDaishouBinding((ScrollView) rootView, peiChangBiaoZun, shippingBanner,
          shippingBannerLine, tabContent, tabLayout, tabLayoutRow, tranOrderReviewList,
          zhuanYunScrollView);
    }
    // getResourceName turns the int id into its full resource name, so the exception message says
    // which view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
