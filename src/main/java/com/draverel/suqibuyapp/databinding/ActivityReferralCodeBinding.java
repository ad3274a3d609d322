/*
 * Binds the views of the activity_referral_code layout to typed fields, so callers can use them
 * without looking them up by ID. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by ID and stops at the first one it
 * cannot find. The included header view is wrapped in its own PartTopheaderBinding. The object
 * holds only final references, set once in the constructor.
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

public final class ActivityReferralCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fakenameAll;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nicknameLabel;

  /**
   * Nested binding for the included header, built from the view found under part_top_header rather
   * than looked up on the root.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final EditText referralCode;

  @NonNull
  public final Button referralCodeCopyBtn;

  @NonNull
  public final Button referralHistoryBtn;

  @NonNull
  public final TextView referralIntro;

  public ActivityReferralCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fakenameAll, @NonNull LinearLayout linearLayout,
      @NonNull TextView nicknameLabel, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull EditText referralCode, @NonNull Button referralCodeCopyBtn,
      @NonNull Button referralHistoryBtn, @NonNull TextView referralIntro) {
    this.rootView = rootView;
    this.fakenameAll = fakenameAll;
    this.linearLayout = linearLayout;
    this.nicknameLabel = nicknameLabel;
    this.partTopHeader = partTopHeader;
    this.referralCode = referralCode;
    this.referralCodeCopyBtn = referralCodeCopyBtn;
    this.referralHistoryBtn = referralHistoryBtn;
    this.referralIntro = referralIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent forced to false, so parent only supplies layout
   * parameters. The root is then added by hand when asked. A true attachToParent therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so an early exit from the block below still knows which
    // view was missing.
    @java.lang.SuppressWarnings("ResourceType")
    int id;
    missingId: {
      id = R.id.fakename_all;
      LinearLayout fakenameAll = rootView.findViewById(id);
      if (fakenameAll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = rootView.findViewById(id);
      if (nicknameLabel == null) {
        break missingId;
      }

      // The included header is fetched as a plain View and turned into its nested binding at once,
      // before the remaining lookups run.
      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.referralCode;
      EditText referralCode = rootView.findViewById(id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referralCodeCopyBtn;
      Button referralCodeCopyBtn = rootView.findViewById(id);
      if (referralCodeCopyBtn == null) {
        break missingId;
      }

      id = R.id.referralHistoryBtn;
      Button referralHistoryBtn = rootView.findViewById(id);
      if (referralHistoryBtn == null) {
        break missingId;
      }

      id = R.id.referralIntro;
      TextView referralIntro = rootView.findViewById(id);
      if (referralIntro == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ActivityReferralCodeBinding((RelativeLayout) rootView, fakenameAll, linearLayout,
          nicknameLabel, binding_partTopHeader, referralCode, referralCodeCopyBtn,
          referralHistoryBtn, referralIntro);
    }
    // Reports the missing view by resource name rather than by number. For example, an absent
    // referralHistoryBtn gives a message ending in a name of the form
    // package:id/referralHistoryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
