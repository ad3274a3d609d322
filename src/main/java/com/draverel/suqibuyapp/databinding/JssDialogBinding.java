/*
 * Binds the jss_dialog layout, a LinearLayout holding a message, a description and two buttons.
 * inflate produces the view, and bind looks up the four children by id in a fixed order. bind
 * returns a binding only when all four are found; otherwise it throws with the name of the first
 * missing id.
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
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class JssDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmDialogMessage;

  @NonNull
  public final TextView confirmDialogMessageDesc;

  /**
   * dialogNo and dialogYes are Button fields, so bind casts whatever sits at those ids to Button,
   * and a different widget type fails there.
   */
  @NonNull
  public final Button dialogNo;

  @NonNull
  public final Button dialogYes;

  public JssDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmDialogMessage, @NonNull TextView confirmDialogMessageDesc,
      @NonNull Button dialogNo, @NonNull Button dialogYes) {
    this.rootView = rootView;
    this.confirmDialogMessage = confirmDialogMessage;
    this.confirmDialogMessageDesc = confirmDialogMessageDesc;
    this.dialogNo = dialogNo;
    this.dialogYes = dialogYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no layout params to apply to until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jss_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run message, description, no, yes. If the description and the yes button are both
      // missing, the message names confirm_dialog_message_desc.
      id = R.id.confirm_dialog_message;
      TextView confirmDialogMessage = rootView.findViewById(id);
      if (confirmDialogMessage == null) {
        break missingId;
      }

      id = R.id.confirm_dialog_message_desc;
      TextView confirmDialogMessageDesc = rootView.findViewById(id);
      if (confirmDialogMessageDesc == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      Button dialogNo = rootView.findViewById(id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      Button dialogYes = rootView.findViewById(id);
      if (dialogYes == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast needs a LinearLayout.
      return new JssDialogBinding((LinearLayout) rootView, confirmDialogMessage,
          confirmDialogMessageDesc, dialogNo, dialogYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
