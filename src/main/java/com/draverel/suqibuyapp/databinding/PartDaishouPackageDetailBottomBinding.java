/*
 * Holds typed references into the part_daishou_package_detail_bottom layout: a LinearLayout root
 * with two TextViews, two nested LinearLayouts and a Button. Inflation goes through bind, which
 * looks up each of the five children by id in field order. bind throws a NullPointerException
 * naming the first absent id, so a returned binding never has a null field. The root must itself
 * be a LinearLayout for the final cast to succeed.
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
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PartDaishouPackageDetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView needToPayDaifuNotice;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView orderItemsSummary;

  @NonNull
  public final LinearLayout payDaifuBar;

  @NonNull
  public final Button transBtn;

  public PartDaishouPackageDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView needToPayDaifuNotice, @NonNull LinearLayout notice,
      @NonNull TextView orderItemsSummary, @NonNull LinearLayout payDaifuBar,
      @NonNull Button transBtn) {
    this.rootView = rootView;
    this.needToPayDaifuNotice = needToPayDaifuNotice;
    this.notice = notice;
    this.orderItemsSummary = orderItemsSummary;
    this.payDaifuBar = payDaifuBar;
    this.transBtn = transBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDaishouPackageDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDaishouPackageDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws. The inflater itself never
    // attaches and leaves that choice to the next step.
    View root = inflater.inflate(R.layout.part_daishou_package_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDaishouPackageDetailBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.need_to_pay_daifu_notice;
      TextView needToPayDaifuNotice = (TextView) rootView.findViewById(id);
      if (needToPayDaifuNotice == null) {
        break missingId;
      }

      id = R.id.notice;
      // Each lookup is cast to its expected widget type. An id that is present on a view of
      // another class therefore fails with ClassCastException, not through the missing-view path.
      LinearLayout notice = (LinearLayout) rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.order_items_summary;
      TextView orderItemsSummary = (TextView) rootView.findViewById(id);
      if (orderItemsSummary == null) {
        break missingId;
      }

      id = R.id.pay_daifu_bar;
      LinearLayout payDaifuBar = (LinearLayout) rootView.findViewById(id);
      if (payDaifuBar == null) {
        break missingId;
      }

      id = R.id.transBtn;
      Button transBtn = (Button) rootView.findViewById(id);
      if (transBtn == null) {
        break missingId;
      }

      return new PartDaishouPackageDetailBottomBinding((LinearLayout) rootView,
          needToPayDaifuNotice, notice, orderItemsSummary, payDaifuBar, transBtn);
    }
    // getResourceName yields the package-qualified name for id, so the message shows which layout
    // id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
