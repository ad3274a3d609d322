/*
 * Holds typed references to the views of the add-group layout so callers avoid repeated lookups.
 * inflate builds the tree from R.layout.activity_add_group without attaching it, optionally adds
 * it to a parent, then passes it to bind. bind looks up eighteen required children by id in a
 * fixed order and constructs the binding only if all are found; the first missing one ends with an
 * exception naming its id. All fields are final and no other state is kept.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityAddGroupBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it receives to ConstraintLayout, so the layout
   * root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageBtn;

  @NonNull
  public final Button addPostAction;

  @NonNull
  public final Button backBtn;

  /**
   * The ten image fields are separate slots, each mapped to its own id, and bind treats every one
   * as required.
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
  public final TextView nowCountLabel;

  @NonNull
  public final LinearLayout partTopHeader;

  @NonNull
  public final EditText postContent;

  @NonNull
  public final EditText postTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that ensures
   * each is non-null.
   */
  public ActivityAddGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImageBtn,
      @NonNull Button addPostAction, @NonNull Button backBtn, @NonNull ImageView imageEight,
      @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull ImageView imageNine,
      @NonNull ImageView imageOne, @NonNull ImageView imageSeven, @NonNull ImageView imageSix,
      @NonNull ImageView imageTen, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull TextView nowCountLabel, @NonNull LinearLayout partTopHeader,
      @NonNull EditText postContent, @NonNull EditText postTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addImageBtn = addImageBtn;
    this.addPostAction = addPostAction;
    this.backBtn = backBtn;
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
    this.nowCountLabel = nowCountLabel;
    this.partTopHeader = partTopHeader;
    this.postContent = postContent;
    this.postTitle = postTitle;
    this.title = title;
  }

  /**
   * Required by ViewBinding; returns the root that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no parent to build params from and
   * the view stays detached.
   */
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent to build layout params and returns the
    // new root itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is this layout's root and contains all
   * eighteen ids.
   */
  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that was not found; if
    // only image_five is absent, the first four lookups pass, id becomes R.id.image_five, and the
    // error names that id.
    missingId: {
      id = R.id.add_image_btn;
      ImageView addImageBtn = rootView.findViewById(id);
      if (addImageBtn == null) {
        break missingId;
      }

      id = R.id.addPostAction;
      Button addPostAction = rootView.findViewById(id);
      if (addPostAction == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.image_eight;
      ImageView imageEight = rootView.findViewById(id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_nine;
      ImageView imageNine = rootView.findViewById(id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_ten;
      ImageView imageTen = rootView.findViewById(id);
      if (imageTen == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.nowCountLabel;
      TextView nowCountLabel = rootView.findViewById(id);
      if (nowCountLabel == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      LinearLayout partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }

      id = R.id.postContent;
      EditText postContent = rootView.findViewById(id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.postTitle;
      EditText postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAddGroupBinding((ConstraintLayout) rootView, addImageBtn, addPostAction,
          backBtn, imageEight, imageFive, imageFour, imageNine, imageOne, imageSeven, imageSix,
          imageTen, imageThree, imageTwo, nowCountLabel, partTopHeader, postContent, postTitle,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
