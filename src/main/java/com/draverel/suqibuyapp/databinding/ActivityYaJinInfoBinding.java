/*
 * Gives typed, non-null access to the views of the activity_ya_jin_info layout. A caller either
 * calls inflate, which builds the view tree and hands it to bind, or calls bind on a tree it
 * already has. bind looks up all twelve child views in a fixed order and wraps the header view in
 * its own PartTopheaderBinding. It throws on the first id it cannot find, so a returned object
 * holds every view. getRoot returns the RelativeLayout the tree hangs from.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityYaJinInfoBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout, so it is the top of the layout
   * and not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountMark;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView antecedentMoney;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final LinearLayout authOk;

  /**
   * Holds a nested binding rather than a view; bind builds it from the part_top_header view it
   * finds under the root.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView statusNotice;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout yaJinOk;

  @NonNull
  public final LinearLayout yaJinPending;

  public ActivityYaJinInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountMark, @NonNull TextView accountName, @NonNull TextView accountNo,
      @NonNull TextView accountType, @NonNull TextView antecedentMoney, @NonNull Button applyBtn,
      @NonNull LinearLayout authOk, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView statusNotice, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout yaJinOk, @NonNull LinearLayout yaJinPending) {
    this.rootView = rootView;
    this.accountMark = accountMark;
    this.accountName = accountName;
    this.accountNo = accountNo;
    this.accountType = accountType;
    this.antecedentMoney = antecedentMoney;
    this.applyBtn = applyBtn;
    this.authOk = authOk;
    this.partTopHeader = partTopHeader;
    this.statusNotice = statusNotice;
    this.swipeContainer = swipeContainer;
    this.yaJinOk = yaJinOk;
    this.yaJinPending = yaJinPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYaJinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYaJinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ya_jin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYaJinInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order of the field names, so that order decides which id is reported. For
    // example, if account_name and statusNotice are both absent, the break at account_name fires
    // first and only that id is named.
    missingId: {
      id = R.id.account_mark;
      // findViewById searches the root and all its descendants. The target type is inferred from
      // the variable, so a view with this id but of another class fails with ClassCastException,
      // not the missing-view error.
      TextView accountMark = rootView.findViewById(id);
      if (accountMark == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_no;
      TextView accountNo = rootView.findViewById(id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = rootView.findViewById(id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.antecedentMoney;
      TextView antecedentMoney = rootView.findViewById(id);
      if (antecedentMoney == null) {
        break missingId;
      }

      id = R.id.applyBtn;
      Button applyBtn = rootView.findViewById(id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.authOk;
      LinearLayout authOk = rootView.findViewById(id);
      if (authOk == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Runs only after the header view is known to be non-null; any checks of its own children
      // happen inside PartTopheaderBinding.bind.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.statusNotice;
      TextView statusNotice = rootView.findViewById(id);
      if (statusNotice == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.yaJinOk;
      LinearLayout yaJinOk = rootView.findViewById(id);
      if (yaJinOk == null) {
        break missingId;
      }

      id = R.id.yaJinPending;
      LinearLayout yaJinPending = rootView.findViewById(id);
      if (yaJinPending == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every lookup has passed, so a missing child is
      // reported before a wrong root type can raise ClassCastException.
      return new ActivityYaJinInfoBinding((RelativeLayout) rootView, accountMark, accountName,
          accountNo, accountType, antecedentMoney, applyBtn, authOk, binding_partTopHeader,
          statusNotice, swipeContainer, yaJinOk, yaJinPending);
    }
    // getResourceName returns the full "package:id/name" form. If only applyBtn is missing, id
    // still holds R.id.applyBtn and the message ends in ":id/applyBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
