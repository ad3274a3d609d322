/*
 * Holds typed references to the views of the activity_zhuan_yun_shipping_method layout: a
 * RelativeLayout root with a ListView, a LinearLayout notice area, its TextView and a nested
 * top-header binding. Both inflate overloads end in bind. bind looks up each child id in a fixed
 * order and stops at the first one that is absent, so an instance returned by bind or inflate has
 * every field non-null.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityZhuanYunShippingMethodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  public ActivityZhuanYunShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listItems, @NonNull LinearLayout notice, @NonNull TextView noticeText,
      @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.listItems = listItems;
    this.notice = notice;
    this.noticeText = noticeText;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanYunShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanYunShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachment it would return the parent
    // instead of the layout's root and bind would search the wrong view. The parent, when given,
    // only supplies layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_zhuan_yun_shipping_method, parent, false);
    // Precondition: passing true with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanYunShippingMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_items;
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // passes the check.
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // The header is fetched as a plain View and wrapped by PartTopheaderBinding.bind; the field
      // keeps that nested binding object, not the view.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // only after all four lookups succeed.
      return new ActivityZhuanYunShippingMethodBinding((RelativeLayout) rootView, listItems, notice,
          noticeText, binding_partTopHeader);
    }
    // Example: if list_items is found but notice is not, id still holds R.id.notice at the break,
    // so the message names notice. When several views are missing, only the first in check order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
