/*
 * Binds the six required children of an address list item layout to final fields for direct
 * access: four TextViews, a LinearLayout and an ImageView. Either inflate overload inflates the
 * layout and passes it to bind. bind searches the children by id in order and constructs the
 * binding only when every lookup succeeds; otherwise it throws an exception that names the first
 * missing id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout {@code part_user_address_list_item.xml}.
 */
public final class PartUserAddressListItemBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the given root to LinearLayout after all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id country_from.
   */
  @NonNull
  public final TextView countryFrom;

  /**
   * Looked up by id country_from_title and must be a LinearLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout countryFromTitle;

  /**
   * Looked up by id defatul_icon; the only ImageView, so that id must refer to an ImageView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView defatulIcon;

  /**
   * The view ID {@code item_detail}.
   */
  @NonNull
  public final TextView itemDetail;

  /**
   * The view ID {@code item_id}.
   */
  @NonNull
  public final TextView itemId;

  /**
   * The view ID {@code item_name}.
   */
  @NonNull
  public final TextView itemName;

  /**
   * Stores the views as given; bind is what ensures none is null.
   */
  public PartUserAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryFrom, @NonNull LinearLayout countryFromTitle,
      @NonNull ImageView defatulIcon, @NonNull TextView itemDetail, @NonNull TextView itemId,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.countryFrom = countryFrom;
    this.countryFromTitle = countryFromTitle;
    this.defatulIcon = defatulIcon;
    this.itemDetail = itemDetail;
    this.itemId = itemId;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartUserAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartUserAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.part_user_address_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartUserAddressListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A null lookup exits with id set to that view's id; for example, if defatul_icon is missing,
    // the search stops there and item_detail, item_id and item_name are never looked up.
    missingId: {
      id = R.id.country_from;
      TextView countryFrom = rootView.findViewById(id);
      if (countryFrom == null) {
        break missingId;
      }

      id = R.id.country_from_title;
      LinearLayout countryFromTitle = rootView.findViewById(id);
      if (countryFromTitle == null) {
        break missingId;
      }

      id = R.id.defatul_icon;
      ImageView defatulIcon = rootView.findViewById(id);
      if (defatulIcon == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = rootView.findViewById(id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = rootView.findViewById(id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new PartUserAddressListItemBinding((LinearLayout) rootView, countryFrom,
          countryFromTitle, defatulIcon, itemDetail, itemId, itemName);
    }
    // Resolves the recorded id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
