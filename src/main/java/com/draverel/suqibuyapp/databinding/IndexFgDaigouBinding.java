/*
 * Binds the index_fg_daigou layout, whose root is a RelativeLayout rather than the LinearLayout
 * used by the other bindings here. It exposes eleven views found by id: six RadioButtons, a
 * ListView, a TextView, an ImageView, a LinearLayout and a ScrollView. The inflate overloads
 * create the tree and hand it to bind. bind resolves every id in a fixed order and either returns
 * the binding or throws a NullPointerException naming the first id not found. The fields are final
 * and set once by the constructor.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class IndexFgDaigouBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; getRoot returns it with that type, so callers get
   * RelativeLayout methods without casting.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton dgCart;

  @NonNull
  public final RadioButton dgCustomerService;

  @NonNull
  public final RadioButton dgFee;

  @NonNull
  public final RadioButton dgFlow;

  @NonNull
  public final RadioButton dgForbit;

  @NonNull
  public final RadioButton dgList;

  @NonNull
  public final ListView dgReviewList;

  @NonNull
  public final TextView peiChangBiaoZun;

  @NonNull
  public final ImageView shippingBanner;

  @NonNull
  public final LinearLayout shippingBannerLine;

  @NonNull
  public final ScrollView zhuanYunScrollView;

  /**
   * Assigns the views as given with no checks; bind is the route that makes sure each argument is
   * non-null.
   */
  public IndexFgDaigouBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton dgCart,
      @NonNull RadioButton dgCustomerService, @NonNull RadioButton dgFee,
      @NonNull RadioButton dgFlow, @NonNull RadioButton dgForbit, @NonNull RadioButton dgList,
      @NonNull ListView dgReviewList, @NonNull TextView peiChangBiaoZun,
      @NonNull ImageView shippingBanner, @NonNull LinearLayout shippingBannerLine,
      @NonNull ScrollView zhuanYunScrollView) {
    this.rootView = rootView;
    this.dgCart = dgCart;
    this.dgCustomerService = dgCustomerService;
    this.dgFee = dgFee;
    this.dgFlow = dgFlow;
    this.dgForbit = dgForbit;
    this.dgList = dgList;
    this.dgReviewList = dgReviewList;
    this.peiChangBiaoZun = peiChangBiaoZun;
    this.shippingBanner = shippingBanner;
    this.shippingBannerLine = shippingBannerLine;
    this.zhuanYunScrollView = zhuanYunScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFgDaigouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the new root gets no layout parameters from inflation,
    // so whatever container later receives getRoot() supplies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgDaigouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets up layout parameters at this step; attaching is done by the
    // addView below so that inflate returns the root, not the parent.
    View root = inflater.inflate(R.layout.index_fg_daigou, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView before any
    // binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFgDaigouBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The eleven lookups run from dg_cart through zhuanYunScrollView; if, say, dg_fee and
      // shippingBanner are both absent, the break happens at dg_fee and only that id is reported.
      id = R.id.dg_cart;
      RadioButton dgCart = rootView.findViewById(id);
      if (dgCart == null) {
        break missingId;
      }

      id = R.id.dg_customer_service;
      RadioButton dgCustomerService = rootView.findViewById(id);
      if (dgCustomerService == null) {
        break missingId;
      }

      id = R.id.dg_fee;
      RadioButton dgFee = rootView.findViewById(id);
      if (dgFee == null) {
        break missingId;
      }

      id = R.id.dg_flow;
      RadioButton dgFlow = rootView.findViewById(id);
      if (dgFlow == null) {
        break missingId;
      }

      id = R.id.dg_forbit;
      RadioButton dgForbit = rootView.findViewById(id);
      if (dgForbit == null) {
        break missingId;
      }

      id = R.id.dg_list;
      RadioButton dgList = rootView.findViewById(id);
      if (dgList == null) {
        break missingId;
      }

      id = R.id.dgReviewList;
      ListView dgReviewList = rootView.findViewById(id);
      if (dgReviewList == null) {
        break missingId;
      }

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

      id = R.id.zhuanYunScrollView;
      ScrollView zhuanYunScrollView = rootView.findViewById(id);
      if (zhuanYunScrollView == null) {
        break missingId;
      }

      // Reached once all eleven views are found; the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new IndexFgDaigouBinding((RelativeLayout) rootView, dgCart, dgCustomerService, dgFee,
          dgFlow, dgForbit, dgList, dgReviewList, peiChangBiaoZun, shippingBanner,
          shippingBannerLine, zhuanYunScrollView);
    }
    // getResourceName converts the int id left from the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
