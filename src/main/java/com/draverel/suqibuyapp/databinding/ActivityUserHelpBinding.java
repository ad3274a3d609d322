/*
 * Binds the help screen's layout to sixteen typed, final fields so callers reach its views without
 * doing their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * Callers can also call bind directly on a tree that is already inflated. bind looks up each
 * required view by id and wraps the included top header in its own binding. It calls the
 * constructor only after every lookup succeeds, so a binding returned by bind never holds a
 * missing view.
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

public final class ActivityUserHelpBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts it to RelativeLayout, and getRoot hands it back.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnHelpEmailBtn;

  @NonNull
  public final Button btnHelpPhoneBtn;

  @NonNull
  public final Button btnHelpQqBtn;

  @NonNull
  public final Button btnHelpWeixinBtn;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final Button commentNow;

  @NonNull
  public final LinearLayout contractInfo;

  /**
   * A nested binding over the included header rather than a View, so the header's children are
   * reached through it.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView txtHelpEmail;

  @NonNull
  public final TextView txtHelpPhone;

  @NonNull
  public final TextView txtHelpQq;

  @NonNull
  public final TextView txtHelpWeixin;

  @NonNull
  public final LinearLayout workDayAndTime;

  @NonNull
  public final TextView workDays;

  @NonNull
  public final TextView workHours;

  public ActivityUserHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHelpEmailBtn,
      @NonNull Button btnHelpPhoneBtn, @NonNull Button btnHelpQqBtn,
      @NonNull Button btnHelpWeixinBtn, @NonNull EditText commentContent,
      @NonNull Button commentNow, @NonNull LinearLayout contractInfo,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull TextView txtHelpEmail,
      @NonNull TextView txtHelpPhone, @NonNull TextView txtHelpQq, @NonNull TextView txtHelpWeixin,
      @NonNull LinearLayout workDayAndTime, @NonNull TextView workDays,
      @NonNull TextView workHours) {
    this.rootView = rootView;
    this.btnHelpEmailBtn = btnHelpEmailBtn;
    this.btnHelpPhoneBtn = btnHelpPhoneBtn;
    this.btnHelpQqBtn = btnHelpQqBtn;
    this.btnHelpWeixinBtn = btnHelpWeixinBtn;
    this.commentContent = commentContent;
    this.commentNow = commentNow;
    this.contractInfo = contractInfo;
    this.partTopHeader = partTopHeader;
    this.txtHelpEmail = txtHelpEmail;
    this.txtHelpPhone = txtHelpPhone;
    this.txtHelpQq = txtHelpQq;
    this.txtHelpWeixin = txtHelpWeixin;
    this.workDayAndTime = workDayAndTime;
    this.workDays = workDays;
    this.workHours = workHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root-level layout attributes in the XML have no parent to be resolved against,
   * and the tree is returned detached.
   */
  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Because
    // attachToRoot is false, the tree stays detached and bind always gets the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_user_help, parent, false);
    // Attaching is done here by hand. An attachToParent of true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first view that is absent, so when several are
    // missing only the earliest is reported. For example, if both commentContent and work_hours
    // were absent, the error names commentContent.
    missingId: {
      id = R.id.btn_help_email_btn;
      Button btnHelpEmailBtn = rootView.findViewById(id);
      if (btnHelpEmailBtn == null) {
        break missingId;
      }

      id = R.id.btn_help_phone_btn;
      Button btnHelpPhoneBtn = rootView.findViewById(id);
      if (btnHelpPhoneBtn == null) {
        break missingId;
      }

      id = R.id.btn_help_qq_btn;
      Button btnHelpQqBtn = rootView.findViewById(id);
      if (btnHelpQqBtn == null) {
        break missingId;
      }

      id = R.id.btn_help_weixin_btn;
      Button btnHelpWeixinBtn = rootView.findViewById(id);
      if (btnHelpWeixinBtn == null) {
        break missingId;
      }

      id = R.id.commentContent;
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentNow;
      Button commentNow = rootView.findViewById(id);
      if (commentNow == null) {
        break missingId;
      }

      id = R.id.contractInfo;
      LinearLayout contractInfo = rootView.findViewById(id);
      if (contractInfo == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // The include is fetched as a plain View because only its root is needed here.
      // PartTopheaderBinding.bind then resolves the header's own children from that root.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.txt_help_email;
      TextView txtHelpEmail = rootView.findViewById(id);
      if (txtHelpEmail == null) {
        break missingId;
      }

      id = R.id.txt_help_phone;
      TextView txtHelpPhone = rootView.findViewById(id);
      if (txtHelpPhone == null) {
        break missingId;
      }

      id = R.id.txt_help_qq;
      TextView txtHelpQq = rootView.findViewById(id);
      if (txtHelpQq == null) {
        break missingId;
      }

      id = R.id.txt_help_weixin;
      TextView txtHelpWeixin = rootView.findViewById(id);
      if (txtHelpWeixin == null) {
        break missingId;
      }

      id = R.id.workDayAndTime;
      LinearLayout workDayAndTime = rootView.findViewById(id);
      if (workDayAndTime == null) {
        break missingId;
      }

      id = R.id.work_days;
      TextView workDays = rootView.findViewById(id);
      if (workDays == null) {
        break missingId;
      }

      id = R.id.work_hours;
      TextView workHours = rootView.findViewById(id);
      if (workHours == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityUserHelpBinding((RelativeLayout) rootView, btnHelpEmailBtn,
          btnHelpPhoneBtn, btnHelpQqBtn, btnHelpWeixinBtn, commentContent, commentNow,
          contractInfo, binding_partTopHeader, txtHelpEmail, txtHelpPhone, txtHelpQq, txtHelpWeixin,
          workDayAndTime, workDays, workHours);
    }
    // This line is reached only through a break, so id still holds the failed lookup.
    // getResourceName turns it into a full name such as "com.draverel.suqibuyapp:id/work_hours"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
