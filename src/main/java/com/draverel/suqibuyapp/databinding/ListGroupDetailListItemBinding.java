/*
 * Binds one item of the list_group_detail_list_item layout. The item is a LinearLayout with an
 * author icon, name and location, the post content, a creation time, a floor label, ten image
 * views, a replied-content text and a view below the content. inflate builds the item, and bind
 * resolves all eighteen children by id before constructing the binding, so every field is non-null
 * once a binding exists. Any missing id stops the whole bind with a NullPointerException naming
 * that id. Hiding an image view therefore leaves bind working, but removing one from the layout
 * breaks it.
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

public final class ListGroupDetailListItemBinding implements ViewBinding {
  /**
   * The item root, also returned by getRoot for the ViewBinding contract.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final TextView authorLocation;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView floor;

  /**
   * The ten image fields are declared and looked up in alphabetical order of their names (Eight,
   * Five, Four, Nine, One and so on), not in numeric order. The constructor takes them in that
   * same order.
   */
  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView repliedContent;

  /**
   * Typed as View, so the widget at text_content_below may be of any class.
   */
  @NonNull
  public final View textContentBelow;

  /**
   * Takes all eighteen children by position. Many share a type, so swapping two ImageView or
   * TextView arguments still compiles but binds the wrong views.
   */
  public ListGroupDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorIcon, @NonNull TextView authorLocation,
      @NonNull TextView authorName, @NonNull TextView content, @NonNull TextView createdAt,
      @NonNull TextView floor, @NonNull ImageView imageEight, @NonNull ImageView imageFive,
      @NonNull ImageView imageFour, @NonNull ImageView imageNine, @NonNull ImageView imageOne,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull ImageView imageTen,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo, @NonNull TextView repliedContent,
      @NonNull View textContentBelow) {
    this.rootView = rootView;
    this.authorIcon = authorIcon;
    this.authorLocation = authorLocation;
    this.authorName = authorName;
    this.content = content;
    this.createdAt = createdAt;
    this.floor = floor;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageNine = imageNine;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageTen = imageTen;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.repliedContent = repliedContent;
    this.textContentBelow = textContentBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent provide layout params and keeps the
    // item, not the parent, as the result. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_group_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupDetailListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup so that a break leaves it on the failing view. If
    // imageOne and imageTwo are both missing, imageOne is reported because it is checked earlier.
    missingId: {
      id = R.id.authorIcon;
      ImageView authorIcon = rootView.findViewById(id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.authorLocation;
      TextView authorLocation = rootView.findViewById(id);
      if (authorLocation == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.floor;
      TextView floor = rootView.findViewById(id);
      if (floor == null) {
        break missingId;
      }

      // Image lookups follow name order, so imageEight comes first and imageTwo last. A missing
      // imageTwo is reported only when the other nine images were all found.
      id = R.id.imageEight;
      ImageView imageEight = rootView.findViewById(id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.imageFive;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageNine;
      ImageView imageNine = rootView.findViewById(id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageSeven;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.imageSix;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.imageTen;
      ImageView imageTen = rootView.findViewById(id);
      if (imageTen == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.repliedContent;
      TextView repliedContent = rootView.findViewById(id);
      if (repliedContent == null) {
        break missingId;
      }

      id = R.id.text_content_below;
      View textContentBelow = rootView.findViewById(id);
      if (textContentBelow == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ListGroupDetailListItemBinding((LinearLayout) rootView, authorIcon,
          authorLocation, authorName, content, createdAt, floor, imageEight, imageFive, imageFour,
          imageNine, imageOne, imageSeven, imageSix, imageTen, imageThree, imageTwo, repliedContent,
          textContentBelow);
    }
    // The resource name, such as package:id/floor, makes the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
