/*
 * Binds the list_tran_review_item layout: inflate creates it and bind gathers ten children, nine
 * TextViews and one ImageView, from the root before constructing the object. Fields are assigned
 * once in the constructor and never change afterwards; a missing id aborts bind with a
 * NullPointerException naming that id.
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

public final class ListTranReviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView itemStore;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView shippingMethod;

  /**
   * The only ImageView here; bind looks it up as an ImageView, so the layout element with id thumb
   * must be one.
   */
  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final TextView weight;

  /**
   * Parameters follow the lookup order in bind; values are stored unchecked.
   */
  public ListTranReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comments,
      @NonNull TextView cost, @NonNull TextView destination, @NonNull TextView itemStore,
      @NonNull TextView note, @NonNull TextView period, @NonNull TextView shippingMethod,
      @NonNull ImageView thumb, @NonNull TextView viewMore, @NonNull TextView weight) {
    this.rootView = rootView;
    this.comments = comments;
    this.cost = cost;
    this.destination = destination;
    this.itemStore = itemStore;
    this.note = note;
    this.period = period;
    this.shippingMethod = shippingMethod;
    this.thumb = thumb;
    this.viewMore = viewMore;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTranReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTranReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachment is wanted, so the returned root is the
    // item view itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.list_tran_review_item, parent, false);
    // parent has to be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTranReviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Updating id before every lookup keeps it equal to the last id tried; e.g. if only note is
      // absent, comments through itemStore are found and id ends as R.id.note.
      id = R.id.comments;
      TextView comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = rootView.findViewById(id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.item_store;
      TextView itemStore = rootView.findViewById(id);
      if (itemStore == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.shipping_method;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after every child was found.
      return new ListTranReviewItemBinding((LinearLayout) rootView, comments, cost, destination,
          itemStore, note, period, shippingMethod, thumb, viewMore, weight);
    }
    // Runs only after a break; the exception type is NullPointerException and its message carries
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
