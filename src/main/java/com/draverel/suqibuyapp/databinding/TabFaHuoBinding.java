/*
 * Binds the tab_fa_huo layout, a RelativeLayout root holding two LinearLayouts, a RadioGroup and
 * six RadioButtons, to typed public fields. inflate creates the tree and passes it to bind, which
 * looks up all nine children by id in a fixed order. bind returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. Fields are
 * final and set once in the constructor, so a binding always refers to the views of the one root
 * it was built from.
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

public final class TabFaHuoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daishouTabOne;

  @NonNull
  public final LinearLayout daishouTabTwo;

  @NonNull
  public final RadioButton guessFeeIcon;

  /**
   * The RadioGroup is held as its own field next to the RadioButtons; bind finds each button by id
   * from the root, not through the group.
   */
  @NonNull
  public final RadioGroup rgTabBar;

  @NonNull
  public final RadioButton draverelAddressIcon;

  @NonNull
  public final RadioButton warehouseIcon;

  @NonNull
  public final RadioButton yubaoIcon;

  @NonNull
  public final RadioButton zhuanyunFlow;

  @NonNull
  public final RadioButton zhuanyunLimit;

  public TabFaHuoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout daishouTabOne,
      @NonNull LinearLayout daishouTabTwo, @NonNull RadioButton guessFeeIcon,
      @NonNull RadioGroup rgTabBar, @NonNull RadioButton draverelAddressIcon,
      @NonNull RadioButton warehouseIcon, @NonNull RadioButton yubaoIcon,
      @NonNull RadioButton zhuanyunFlow, @NonNull RadioButton zhuanyunLimit) {
    // The constructor stores the references as given without checking them; only bind verifies
    // that each view was found.
    this.rootView = rootView;
    this.daishouTabOne = daishouTabOne;
    this.daishouTabTwo = daishouTabTwo;
    this.guessFeeIcon = guessFeeIcon;
    this.rgTabBar = rgTabBar;
    this.draverelAddressIcon = draverelAddressIcon;
    this.warehouseIcon = warehouseIcon;
    this.yubaoIcon = yubaoIcon;
    this.zhuanyunFlow = zhuanyunFlow;
    this.zhuanyunLimit = zhuanyunLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFaHuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFaHuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from the parent
    // without adding it; when attachToParent is true the root is added below, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.tab_fa_huo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFaHuoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go in the order written below and stop at the first null. For example, if both
    // guess_fee_icon and zhuanyun_limit are missing, id still holds guess_fee_icon when the block
    // is left, so only that id appears in the message.
    missingId: {
      id = R.id.daishou_tab_one;
      LinearLayout daishouTabOne = rootView.findViewById(R.id.daishou_tab_one);
      if (daishouTabOne == null) {
        break missingId;
      }

      id = R.id.daishou_tab_two;
      LinearLayout daishouTabTwo = rootView.findViewById(R.id.daishou_tab_two);
      if (daishouTabTwo == null) {
        break missingId;
      }

      id = R.id.guess_fee_icon;
      RadioButton guessFeeIcon = rootView.findViewById(R.id.guess_fee_icon);
      if (guessFeeIcon == null) {
        break missingId;
      }

      id = R.id.rg_tab_bar;
      RadioGroup rgTabBar = rootView.findViewById(R.id.rg_tab_bar);
      if (rgTabBar == null) {
        break missingId;
      }

      id = R.id.draverel_address_icon;
      RadioButton draverelAddressIcon = rootView.findViewById(R.id.draverel_address_icon);
      if (draverelAddressIcon == null) {
        break missingId;
      }

      id = R.id.warehouse_icon;
      RadioButton warehouseIcon = rootView.findViewById(R.id.warehouse_icon);
      if (warehouseIcon == null) {
        break missingId;
      }

      id = R.id.yubao_icon;
      RadioButton yubaoIcon = rootView.findViewById(R.id.yubao_icon);
      if (yubaoIcon == null) {
        break missingId;
      }

      id = R.id.zhuanyun_flow;
      RadioButton zhuanyunFlow = rootView.findViewById(R.id.zhuanyun_flow);
      if (zhuanyunFlow == null) {
        break missingId;
      }

      id = R.id.zhuanyun_limit;
      RadioButton zhuanyunLimit = rootView.findViewById(R.id.zhuanyun_limit);
      if (zhuanyunLimit == null) {
        break missingId;
      }

      // All nine views were found; the root itself must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new TabFaHuoBinding((RelativeLayout) rootView, daishouTabOne, daishouTabTwo,
          guessFeeIcon, rgTabBar, draverelAddressIcon, warehouseIcon, yubaoIcon, zhuanyunFlow,
          zhuanyunLimit);
    }
    // id holds the last id tried, which is the one that returned null, and getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
