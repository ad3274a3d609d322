/*
 * Gives typed access to the activity_pick_country layout: a RelativeLayout root holding a
 * ScrollView, a TextView, a Button, an EditTextWithDel, a ListView, a LinearLayout and an included
 * top header. Both inflate overloads inflate the layout and hand it to bind. bind checks the seven
 * ids in a fixed order, and wrapping the header in a PartTopheaderBinding is the last step before
 * construction. The fields are final and are set once by the constructor.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.view.EditTextWithDel;

public final class ActivityPickCountryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button filterBtn;

  /**
   * Typed as the app's EditTextWithDel; if the view with id filter_val is of an unrelated type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextWithDel filterVal;

  @NonNull
  public final ListView listCountry;

  @NonNull
  public final LinearLayout partSearchBar;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * Arguments are passed by position; the two TextView-typed slots, emptyText here and any added
   * later, are not checked by type against each other.
   */
  public ActivityPickCountryBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView empty,
      @NonNull TextView emptyText, @NonNull Button filterBtn, @NonNull EditTextWithDel filterVal,
      @NonNull ListView listCountry, @NonNull LinearLayout partSearchBar,
      @NonNull PartTopheaderBinding partTopHeader) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.filterBtn = filterBtn;
    this.filterVal = filterVal;
    this.listCountry = listCountry;
    this.partSearchBar = partSearchBar;
    this.partTopHeader = partTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root and can be
    // cast in bind.
    View root = inflater.inflate(R.layout.activity_pick_country, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickCountryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The first id checked is reported ahead of the rest: if empty and list_country are both
      // missing, the message names empty.
      id = R.id.empty;
      ScrollView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      Button filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_val;
      // The generic findViewById result is cast to EditTextWithDel here, so a type mismatch fails
      // on this line and not later.
      EditTextWithDel filterVal = rootView.findViewById(id);
      if (filterVal == null) {
        break missingId;
      }

      id = R.id.list_country;
      ListView listCountry = rootView.findViewById(id);
      if (listCountry == null) {
        break missingId;
      }

      id = R.id.part_search_bar;
      LinearLayout partSearchBar = rootView.findViewById(id);
      if (partSearchBar == null) {
        break missingId;
      }

      // The header is looked up last, so it is wrapped only after the six other views were found.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPickCountryBinding((RelativeLayout) rootView, empty, emptyText, filterBtn,
          filterVal, listCountry, partSearchBar, binding_partTopHeader);
    }
    // id names the lookup that broke; getResourceName gives a package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
