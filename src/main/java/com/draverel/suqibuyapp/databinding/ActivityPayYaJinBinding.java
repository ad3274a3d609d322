/*
 * Gives typed access to the activity_pay_ya_jin layout: a RelativeLayout root holding a Button,
 * four TextViews, a SwipeRefreshLayout and an included top header. Either inflate overload
 * inflates the layout and hands it to bind. bind resolves seven ids in a fixed order and builds
 * the binding only when all of them are present. The header is wrapped in its own
 * PartTopheaderBinding partway through, before the remainCashFormat and swipe_container lookups.
 * Every field is final and assigned once in the constructor.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityPayYaJinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final TextView gotoChargeLink;

  @NonNull
  public final TextView isNeedChargeNotice;

  @NonNull
  public final TextView needPayMoneyFormat;

  /**
   * Holds the header's binding, built by bind from the view with id part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView remainCashFormat;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The four TextView parameters share one type and are passed by position, so swapping two of
   * them in bind would still compile but point the fields at the wrong views.
   */
  public ActivityPayYaJinBinding(@NonNull RelativeLayout rootView, @NonNull Button applyBtn,
      @NonNull TextView gotoChargeLink, @NonNull TextView isNeedChargeNotice,
      @NonNull TextView needPayMoneyFormat, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView remainCashFormat, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.gotoChargeLink = gotoChargeLink;
    this.isNeedChargeNotice = isNeedChargeNotice;
    this.needPayMoneyFormat = needPayMoneyFormat;
    this.partTopHeader = partTopHeader;
    this.remainCashFormat = remainCashFormat;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayYaJinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayYaJinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, and adding it to parent
    // is left to the step below.
    View root = inflater.inflate(R.layout.activity_pay_ya_jin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayYaJinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The checks run in order and stop at the first miss: with applyBtn and gotoChargeLink both
      // absent, only applyBtn is reported.
      id = R.id.applyBtn;
      Button applyBtn = rootView.findViewById(id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.gotoChargeLink;
      TextView gotoChargeLink = rootView.findViewById(id);
      if (gotoChargeLink == null) {
        break missingId;
      }

      id = R.id.isNeedChargeNotice;
      TextView isNeedChargeNotice = rootView.findViewById(id);
      if (isNeedChargeNotice == null) {
        break missingId;
      }

      id = R.id.needPayMoneyFormat;
      TextView needPayMoneyFormat = rootView.findViewById(id);
      if (needPayMoneyFormat == null) {
        break missingId;
      }

      // A missing header stops binding before remainCashFormat and swipe_container are checked.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so PartTopheaderBinding.bind always receives a found
      // view.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.remainCashFormat;
      TextView remainCashFormat = rootView.findViewById(id);
      if (remainCashFormat == null) {
        break missingId;
      }

      // swipe_container is checked last, so it is named only when the other six ids are all
      // present.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPayYaJinBinding((RelativeLayout) rootView, applyBtn, gotoChargeLink,
          isNeedChargeNotice, needPayMoneyFormat, binding_partTopHeader, remainCashFormat,
          swipeContainer);
    }
    // Reached only by a break; id is the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
