/*
 * Binds the layout R.layout.pay_result to an object whose fields reference its views: a
 * RelativeLayout root, text, image, button and LinearLayout children, and a nested
 * PartTopheaderBinding for the included header. The inflate overloads create the tree and call
 * bind. bind finds each view by id in a fixed order and gives the header view to
 * PartTopheaderBinding.bind. bind returns a binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class PayResultBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the list item bindings.
   * bind casts to this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView chongzhiResult;

  @NonNull
  public final LinearLayout daiChongMethod;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView methodCodeIcon;

  @NonNull
  public final TextView orderNo;

  /**
   * Holds a whole binding object for the header, not a plain View. Callers reach the header's
   * children through this field's own members.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final Button viewChongzhiHistoryBtn;

  public PayResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView chongzhiResult,
      @NonNull LinearLayout daiChongMethod, @NonNull LinearLayout linearLayout,
      @NonNull ImageView methodCodeIcon, @NonNull TextView orderNo,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button viewChongzhiHistoryBtn) {
    this.rootView = rootView;
    this.chongzhiResult = chongzhiResult;
    this.daiChongMethod = daiChongMethod;
    this.linearLayout = linearLayout;
    this.methodCodeIcon = methodCodeIcon;
    this.orderNo = orderNo;
    this.partTopHeader = partTopHeader;
    this.viewChongzhiHistoryBtn = viewChongzhiHistoryBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the pay result root instead of parent. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup first sets id, so a break leaves id naming the view that was missing, and
    // nothing after it is checked.
    missingId: {
      id = R.id.chongzhi_result;
      TextView chongzhiResult = rootView.findViewById(id);
      if (chongzhiResult == null) {
        break missingId;
      }

      id = R.id.dai_chong_method;
      LinearLayout daiChongMethod = rootView.findViewById(id);
      if (daiChongMethod == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.method_code_icon;
      ImageView methodCodeIcon = rootView.findViewById(id);
      if (methodCodeIcon == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Looked up as a plain View under the id part_top_header. Its children are handled by the
      // nested binding rather than checked here.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Any exception thrown by PartTopheaderBinding.bind propagates directly and does not go
      // through the missing-id path of this method. Because this call comes before the button
      // lookup, a header failure hides whether view_chongzhi_history_btn exists.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // Checked last. Its absence is reported only when every earlier view, the header included,
      // was found.
      id = R.id.view_chongzhi_history_btn;
      Button viewChongzhiHistoryBtn = rootView.findViewById(id);
      if (viewChongzhiHistoryBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws a ClassCastException
      // otherwise.
      return new PayResultBinding((RelativeLayout) rootView, chongzhiResult, daiChongMethod,
          linearLayout, methodCodeIcon, orderNo, binding_partTopHeader, viewChongzhiHistoryBtn);
    }
    // Turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
