/*
 * Binds the activity_real_name_auth_form layout: two ImageView and TextView pairs, a Button and
 * the nested header binding, under a RelativeLayout root. inflate creates the tree and calls bind,
 * which checks the six ids in order and builds the instance only if all exist. A missing id ends
 * in a NullPointerException naming it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout: <tt>activity_real_name_auth_form.xml</tt>
 */
public final class ActivityRealNameAuthFormBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImagePreview;

  @NonNull
  public final TextView backImagePreviewLabel;

  @NonNull
  public final ImageView frontImagePreview;

  @NonNull
  public final TextView frontImagePreviewLabel;

  /**
   * A nested binding, so the header's children come from PartTopheaderBinding's fields rather than
   * from this root.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * A widget of class: <tt>android.widget.Button</tt>
   */
  @NonNull
  public final Button saveBtn;

  /**
   * Assigns without checking; bind guarantees the arguments are non-null and come from one tree.
   */
  public ActivityRealNameAuthFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImagePreview, @NonNull TextView backImagePreviewLabel,
      @NonNull ImageView frontImagePreview, @NonNull TextView frontImagePreviewLabel,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.backImagePreview = backImagePreview;
    this.backImagePreviewLabel = backImagePreviewLabel;
    this.frontImagePreview = frontImagePreview;
    this.frontImagePreviewLabel = frontImagePreviewLabel;
    this.partTopHeader = partTopHeader;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityRealNameAuthFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false for the inflater; the root is added by addView only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityRealNameAuthFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_auth_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // id is set before each lookup, so after a break it names the first of the six views that was
    // absent.
    missingId: {
      id = R.id.backImagePreview;
      ImageView backImagePreview = rootView.findViewById(id);
      if (backImagePreview == null) {
        break missingId;
      }

      id = R.id.backImagePreviewLabel;
      TextView backImagePreviewLabel = rootView.findViewById(id);
      if (backImagePreviewLabel == null) {
        break missingId;
      }

      id = R.id.frontImagePreview;
      ImageView frontImagePreview = rootView.findViewById(id);
      if (frontImagePreview == null) {
        break missingId;
      }

      id = R.id.frontImagePreviewLabel;
      TextView frontImagePreviewLabel = rootView.findViewById(id);
      if (frontImagePreviewLabel == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // The include's root is fetched as a View and passed to PartTopheaderBinding.bind, which
      // runs before saveBtn is looked up.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, and the cast requires a RelativeLayout root.
      return new ActivityRealNameAuthFormBinding((RelativeLayout) rootView, backImagePreview,
          backImagePreviewLabel, frontImagePreview, frontImagePreviewLabel, binding_partTopHeader,
          saveBtn);
    }
    // A missing saveBtn, for instance, reads as "<package>:id/saveBtn", from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
