/*
 * Binds the form layout activity_want_to_be_pin_yuan_form to typed fields: three label TextViews,
 * a LinearLayout container, the included top header, three EditText inputs and a save Button. The
 * inflate overloads inflate the tree detached, attach it only on request, and then call bind. bind
 * resolves each id in a fixed order and builds the binding only once all of them are found. The
 * fields are final, so a binding stays tied to one view tree, and a new tree needs a fresh call to
 * bind.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityWantToBePinYuanFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final LinearLayout fullLinearLayout;

  /**
   * The top header is held as its own binding built from the included view, not as a plain View.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText pinYouMobile;

  @NonNull
  public final EditText pinYouName;

  @NonNull
  public final EditText pinYouVerifyNo;

  @NonNull
  public final Button saveBtn;

  /**
   * Assigns the references without validating them. Passing null here bypasses the missing-view
   * check that bind performs.
   */
  public ActivityWantToBePinYuanFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountNameLabel,
      @NonNull TextView amountLabel, @NonNull LinearLayout fullLinearLayout,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull EditText pinYouMobile,
      @NonNull EditText pinYouName, @NonNull EditText pinYouVerifyNo, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountNameLabel = accountNameLabel;
    this.amountLabel = amountLabel;
    this.fullLinearLayout = fullLinearLayout;
    this.partTopHeader = partTopHeader;
    this.pinYouMobile = pinYouMobile;
    this.pinYouName = pinYouName;
    this.pinYouVerifyNo = pinYouVerifyNo;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false. The root's layout attributes are then not
   * resolved against any container.
   */
  @NonNull
  public static ActivityWantToBePinYuanFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWantToBePinYuanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the form's own RelativeLayout, which
    // bind needs. Any attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_want_to_be_pin_yuan_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWantToBePinYuanFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order runs from account_label to saveBtn, and the first miss ends the block. If both
    // pin_you_name and saveBtn were absent, only pin_you_name would be reported.
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_name_label;
      TextView accountNameLabel = rootView.findViewById(id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.fullLinearLayout;
      LinearLayout fullLinearLayout = rootView.findViewById(id);
      if (fullLinearLayout == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, so the nested binding exists before the
      // EditText lookups run.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.pin_you_mobile;
      EditText pinYouMobile = rootView.findViewById(id);
      if (pinYouMobile == null) {
        break missingId;
      }

      id = R.id.pin_you_name;
      EditText pinYouName = rootView.findViewById(id);
      if (pinYouName == null) {
        break missingId;
      }

      id = R.id.pin_you_verify_no;
      EditText pinYouVerifyNo = rootView.findViewById(id);
      if (pinYouVerifyNo == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise this throws a
      // ClassCastException instead of the missing-view exception.
      return new ActivityWantToBePinYuanFormBinding((RelativeLayout) rootView, accountLabel,
          accountNameLabel, amountLabel, fullLinearLayout, binding_partTopHeader, pinYouMobile,
          pinYouName, pinYouVerifyNo, saveBtn);
    }
    // getResourceName expands the int id into a name of the form package:id/entry. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
