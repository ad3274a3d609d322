/*
 * Binds the country_list_item layout, a LinearLayout root with three TextViews. Each inflate call
 * ends in bind. bind looks up country_id, country_name and fletter in that order and reports the
 * first one that is missing by its resource name, instead of returning a partial binding.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class CountryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countryId;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView fletter;

  public CountryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countryId,
      @NonNull TextView countryName, @NonNull TextView fletter) {
    this.rootView = rootView;
    this.countryId = countryId;
    this.countryName = countryName;
    this.fletter = fletter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the row's root gets no layout params from a container. The
    // three-argument overload with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root that bind needs. Attaching here
    // would return the parent instead.
    View root = inflater.inflate(R.layout.country_list_item, parent, false);
    // A true flag with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.country_id;
      TextView countryId = rootView.findViewById(id);
      if (countryId == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.fletter;
      // A view found under an id but of a different class than TextView fails the generic
      // assignment with ClassCastException, not with the missing-view exception.
      TextView fletter = rootView.findViewById(id);
      if (fletter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new CountryListItemBinding((LinearLayout) rootView, countryId, countryName, fletter);
    }
    // getResourceName yields the id in package:type/entry form, so the message reads as the id's
    // full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
