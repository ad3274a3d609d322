/*
 * Binds the sixteen child views of the index_fg_pinyou layout, plus its RelativeLayout root, to
 * typed final fields. The inflate overloads create the layout and hand its root to bind. bind
 * looks up every child by id in a fixed order and builds the binding only when all are present.
 * The first absent id stops the lookups and is reported in a NullPointerException. Unlike the
 * daishou and group bindings, the scroll view here is a descendant found by id, not the root
 * itself.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class IndexFgPinyouBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * One of six RadioButton fields. The binding keeps each as a separate reference and sets no
   * grouping or checked state itself.
   */
  @NonNull
  public final RadioButton chengweipinzhu;

  @NonNull
  public final RadioButton fabupinyourenwu;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout horizontalScrollViewItemContainer;

  @NonNull
  public final RadioButton liuchengyanshi;

  /**
   * Declared as a TextView, so only TextView members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView peiChangBiaoZun;

  @NonNull
  public final ImageView pinyouBanner;

  @NonNull
  public final ListView pinyouIndexList;

  @NonNull
  public final RadioButton pinyoubaoming;

  @NonNull
  public final RadioButton pinyouchangku;

  @NonNull
  public final RadioButton pinyoudingdan;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * An EditText, so callers read what the user typed through getText on this field.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout shippingBannerLine;

  /**
   * Found by id in bind, unlike rootView. Because the root must cast to RelativeLayout, this
   * ScrollView is always a different object from the root.
   */
  @NonNull
  public final ScrollView zhuanYunScrollView;

  public IndexFgPinyouBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton chengweipinzhu,
      @NonNull RadioButton fabupinyourenwu, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout horizontalScrollViewItemContainer,
      @NonNull RadioButton liuchengyanshi, @NonNull TextView moreBtn,
      @NonNull TextView peiChangBiaoZun, @NonNull ImageView pinyouBanner,
      @NonNull ListView pinyouIndexList, @NonNull RadioButton pinyoubaoming,
      @NonNull RadioButton pinyouchangku, @NonNull RadioButton pinyoudingdan,
      @NonNull LinearLayout searchBar, @NonNull EditText searchInput,
      @NonNull LinearLayout shippingBannerLine, @NonNull ScrollView zhuanYunScrollView) {
    this.rootView = rootView;
    this.chengweipinzhu = chengweipinzhu;
    this.fabupinyourenwu = fabupinyourenwu;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollViewItemContainer = horizontalScrollViewItemContainer;
    this.liuchengyanshi = liuchengyanshi;
    this.moreBtn = moreBtn;
    this.peiChangBiaoZun = peiChangBiaoZun;
    this.pinyouBanner = pinyouBanner;
    this.pinyouIndexList = pinyouIndexList;
    this.pinyoubaoming = pinyoubaoming;
    this.pinyouchangku = pinyouchangku;
    this.pinyoudingdan = pinyoudingdan;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.shippingBannerLine = shippingBannerLine;
    this.zhuanYunScrollView = zhuanYunScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root; the narrowed return type lets callers use RelativeLayout
    // members directly.
    return rootView;
  }

  @NonNull
  public static IndexFgPinyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgPinyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is attached below only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.index_fg_pinyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFgPinyouBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order, and each one sets id first so a break leaves id naming the
    // missing view. For example, if chengweipinzhu and fabupinyourenwu are found but
    // horizontalScrollView is not, id is R.id.horizontalScrollView at the break and the remaining
    // thirteen lookups are skipped.
    missingId: {
      id = R.id.chengweipinzhu;
      RadioButton chengweipinzhu = rootView.findViewById(id);
      if (chengweipinzhu == null) {
        break missingId;
      }

      id = R.id.fabupinyourenwu;
      RadioButton fabupinyourenwu = rootView.findViewById(id);
      if (fabupinyourenwu == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollViewItemContainer;
      LinearLayout horizontalScrollViewItemContainer = rootView.findViewById(id);
      if (horizontalScrollViewItemContainer == null) {
        break missingId;
      }

      id = R.id.liuchengyanshi;
      RadioButton liuchengyanshi = rootView.findViewById(id);
      if (liuchengyanshi == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.peiChangBiaoZun;
      TextView peiChangBiaoZun = rootView.findViewById(id);
      if (peiChangBiaoZun == null) {
        break missingId;
      }

      id = R.id.pinyouBanner;
      ImageView pinyouBanner = rootView.findViewById(id);
      if (pinyouBanner == null) {
        break missingId;
      }

      id = R.id.pinyouIndexList;
      ListView pinyouIndexList = rootView.findViewById(id);
      if (pinyouIndexList == null) {
        break missingId;
      }

      id = R.id.pinyoubaoming;
      RadioButton pinyoubaoming = rootView.findViewById(id);
      if (pinyoubaoming == null) {
        break missingId;
      }

      id = R.id.pinyouchangku;
      RadioButton pinyouchangku = rootView.findViewById(id);
      if (pinyouchangku == null) {
        break missingId;
      }

      id = R.id.pinyoudingdan;
      RadioButton pinyoudingdan = rootView.findViewById(id);
      if (pinyoudingdan == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.shippingBannerLine;
      LinearLayout shippingBannerLine = rootView.findViewById(id);
      if (shippingBannerLine == null) {
        break missingId;
      }

      // Looked up by id like the other children, so a layout lacking this scroll view also makes
      // bind throw.
      id = R.id.zhuanYunScrollView;
      ScrollView zhuanYunScrollView = rootView.findViewById(id);
      if (zhuanYunScrollView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A missing id is therefore
      // reported before a root of the wrong type could raise ClassCastException.
      return new IndexFgPinyouBinding((RelativeLayout) rootView, chengweipinzhu, fabupinyourenwu,
          horizontalScrollView, horizontalScrollViewItemContainer, liuchengyanshi, moreBtn,
          peiChangBiaoZun, pinyouBanner, pinyouIndexList, pinyoubaoming, pinyouchangku,
          pinyoudingdan, searchBar, searchInput, shippingBannerLine, zhuanYunScrollView);
    }
    // Converts the last id tried, which is the missing one, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
