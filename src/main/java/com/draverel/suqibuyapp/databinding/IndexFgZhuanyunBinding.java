/*
 * Binds the index_fg_zhuanyun layout, a RelativeLayout root with nine descendant views: a
 * RadioGroup, six RadioButtons and two LinearLayouts, all kept as typed final fields. inflate
 * builds the layout and passes the root to bind. bind checks the nine ids in order and either
 * returns the binding or throws, naming the first one missing. Field names are camel case while
 * the layout ids use underscores, as with rgTabBar for rg_tab_bar.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.draverel.suqibuyapp.R;

public final class IndexFgZhuanyunBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The RadioGroup is looked up separately from the buttons, and the binding keeps no record of
   * which buttons belong to it.
   */
  @NonNull
  public final RadioGroup rgTabBar;

  @NonNull
  public final RadioButton tabEmpty2;

  @NonNull
  public final RadioButton zhuanyunAddNew;

  @NonNull
  public final RadioButton zhuanyunBought;

  @NonNull
  public final RadioButton zhuanyunFee;

  @NonNull
  public final RadioButton zhuanyunFlow;

  @NonNull
  public final RadioButton zhuanyunList;

  @NonNull
  public final LinearLayout zhuanyunTabOne;

  @NonNull
  public final LinearLayout zhuanyunTabTwo;

  public IndexFgZhuanyunBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup rgTabBar,
      @NonNull RadioButton tabEmpty2, @NonNull RadioButton zhuanyunAddNew,
      @NonNull RadioButton zhuanyunBought, @NonNull RadioButton zhuanyunFee,
      @NonNull RadioButton zhuanyunFlow, @NonNull RadioButton zhuanyunList,
      @NonNull LinearLayout zhuanyunTabOne, @NonNull LinearLayout zhuanyunTabTwo) {
    this.rootView = rootView;
    this.rgTabBar = rgTabBar;
    this.tabEmpty2 = tabEmpty2;
    this.zhuanyunAddNew = zhuanyunAddNew;
    this.zhuanyunBought = zhuanyunBought;
    this.zhuanyunFee = zhuanyunFee;
    this.zhuanyunFlow = zhuanyunFlow;
    this.zhuanyunList = zhuanyunList;
    this.zhuanyunTabOne = zhuanyunTabOne;
    this.zhuanyunTabTwo = zhuanyunTabTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root with its concrete type, so no cast is needed at the call
    // site.
    return rootView;
  }

  @NonNull
  public static IndexFgZhuanyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgZhuanyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without attaching it; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.index_fg_zhuanyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFgZhuanyunBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is overwritten before each lookup, so when a null result breaks out of the block it still
    // holds that view's id. For example, a missing zhuanyun_fee leaves id at R.id.zhuanyun_fee,
    // and the three lookups after it never run.
    missingId: {
      id = R.id.rg_tab_bar;
      RadioGroup rgTabBar = rootView.findViewById(id);
      if (rgTabBar == null) {
        break missingId;
      }

      id = R.id.tab_empty2;
      RadioButton tabEmpty2 = rootView.findViewById(id);
      if (tabEmpty2 == null) {
        break missingId;
      }

      id = R.id.zhuanyun_add_new;
      RadioButton zhuanyunAddNew = rootView.findViewById(id);
      if (zhuanyunAddNew == null) {
        break missingId;
      }

      id = R.id.zhuanyun_bought;
      RadioButton zhuanyunBought = rootView.findViewById(id);
      if (zhuanyunBought == null) {
        break missingId;
      }

      id = R.id.zhuanyun_fee;
      RadioButton zhuanyunFee = rootView.findViewById(id);
      if (zhuanyunFee == null) {
        break missingId;
      }

      id = R.id.zhuanyun_flow;
      RadioButton zhuanyunFlow = rootView.findViewById(id);
      if (zhuanyunFlow == null) {
        break missingId;
      }

      id = R.id.zhuanyun_list;
      RadioButton zhuanyunList = rootView.findViewById(id);
      if (zhuanyunList == null) {
        break missingId;
      }

      id = R.id.zhuanyun_tab_one;
      LinearLayout zhuanyunTabOne = rootView.findViewById(id);
      if (zhuanyunTabOne == null) {
        break missingId;
      }

      id = R.id.zhuanyun_tab_two;
      LinearLayout zhuanyunTabTwo = rootView.findViewById(id);
      if (zhuanyunTabTwo == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups pass, and it throws ClassCastException
      // if the root is not a RelativeLayout.
      return new IndexFgZhuanyunBinding((RelativeLayout) rootView, rgTabBar, tabEmpty2,
          zhuanyunAddNew, zhuanyunBought, zhuanyunFee, zhuanyunFlow, zhuanyunList, zhuanyunTabOne,
          zhuanyunTabTwo);
    }
    // Builds the message from the full resource name of the id that failed, not from its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
