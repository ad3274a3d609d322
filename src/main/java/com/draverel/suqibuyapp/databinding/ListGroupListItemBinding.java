/*
 * Wraps the views of the list_group_list_item layout in one object with final fields. inflate
 * creates the layout and hands its root to bind, which looks up sixteen child views by id and
 * passes them with the root to the constructor. bind throws a NullPointerException naming the
 * first id it cannot find, so a layout missing any listed view yields no instance.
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

public final class ListGroupListItemBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addComment;

  @NonNull
  public final TextView addStar;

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

  /**
   * The nine image fields are declared alphabetically, not in number order, and bind and the
   * constructor use that same order.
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
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one was found.
   */
  public ListGroupListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addComment,
      @NonNull TextView addStar, @NonNull ImageView authorIcon,
      @NonNull TextView authorLocation, @NonNull TextView authorName, @NonNull TextView content,
      @NonNull TextView createdAt, @NonNull ImageView imageEight, @NonNull ImageView imageFive,
      @NonNull ImageView imageFour, @NonNull ImageView imageNine, @NonNull ImageView imageOne,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.addStar = addStar;
    this.authorIcon = authorIcon;
    this.authorLocation = authorLocation;
    this.authorName = authorName;
    this.content = content;
    this.createdAt = createdAt;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageNine = imageNine;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no parent-derived layout params and is
   * not attached.
   */
  @NonNull
  public static ListGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is false, letting the inflater build layout params from
    // the parent while the add is done below only on request.
    View root = inflater.inflate(R.layout.list_group_list_item, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, not only one made by inflate;
   * findViewById searches the root and its descendants.
   */
  @NonNull
  public static ListGroupListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it names the failing view; e.g.
      // if only addStar is absent, id equals R.id.addStar on leaving the block.
      id = R.id.addComment;
      TextView addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.addStar;
      TextView addStar = rootView.findViewById(id);
      if (addStar == null) {
        break missingId;
      }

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

      // This field's id is created_at, unlike the camelCase ids around it, so renaming the id in
      // the layout means changing this line.
      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new ListGroupListItemBinding((LinearLayout) rootView, addComment, addStar, authorIcon,
          authorLocation, authorName, content, createdAt, imageEight, imageFive, imageFour,
          imageNine, imageOne, imageSeven, imageSix, imageThree, imageTwo);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
