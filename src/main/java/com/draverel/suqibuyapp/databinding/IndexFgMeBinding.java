/*
 * Wraps one inflated index_fg_me layout and exposes its views as typed final fields, so callers
 * reach each view without their own findViewById calls. Callers either hand a LayoutInflater to
 * one of the inflate overloads, which build the view tree and pass its root to bind, or call bind
 * directly on a tree that already exists. bind looks up 60 child ids in a fixed order and throws
 * at the first one that is absent. When all are found, it hands the root and every found view to
 * the constructor, which only stores them. The instance holds no other state, and its fields point
 * at the live view objects in the tree, so changes made through a field show on screen.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per id that bind looks up, plus the root. All fields are final and set once
 * in the constructor, so a binding stays tied to the tree it was built from, and a re-inflated
 * layout needs a new binding.
 */
public final class IndexFgMeBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is typed as RelativeLayout because bind casts the view it is
   * given to that class, and getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fields from here on match bind's lookups one for one. Each declared type must match the class
   * of the view the layout gives that id, or the implicit cast in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final ImageView customerServiceArrow;

  @NonNull
  public final TextView customerServiceLabel;

  @NonNull
  public final LinearLayout customerServiceLine;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView groupName;

  /**
   * Some ids are written in camelCase (listBalanceHistory) and others use underscores
   * (cash_amount). bind uses each id exactly as it appears in R, so renaming an id in the layout
   * changes which view is found, while field names only matter through constructor position.
   */
  @NonNull
  public final LinearLayout listBalanceHistory;

  @NonNull
  public final LinearLayout listCongZhi;

  @NonNull
  public final LinearLayout listCsOnline;

  @NonNull
  public final LinearLayout listDcOnline;

  @NonNull
  public final TextView listMsgIcon;

  @NonNull
  public final ImageView listMsgMsgArrow;

  @NonNull
  public final LinearLayout listMyAddress;

  @NonNull
  public final LinearLayout listMyMsg;

  @NonNull
  public final LinearLayout listPTFY;

  @NonNull
  public final LinearLayout listPYCK;

  @NonNull
  public final LinearLayout listPYDD;

  @NonNull
  public final LinearLayout listPYPZ;

  @NonNull
  public final TextView listPinyouCkdzIcon;

  @NonNull
  public final TextView listPinyouCwpzIcon;

  @NonNull
  public final ImageView listPinyouCwpzIconArrow;

  @NonNull
  public final TextView listPinyouFbptrwIcon;

  @NonNull
  public final ImageView listPinyouFbptrwIconArrow;

  @NonNull
  public final TextView listPinyouPyckIcon;

  @NonNull
  public final ImageView listPinyouPyckIconArrow;

  @NonNull
  public final TextView listPinyouPyddIcon;

  @NonNull
  public final ImageView listPinyouPyddIconArrow;

  @NonNull
  public final TextView listPinyouSmrzIcon;

  @NonNull
  public final ImageView listPinyouSmrzIconArrow;

  @NonNull
  public final TextView listPinyouWdyjIcon;

  @NonNull
  public final ImageView listPinyouWdyjIconArrow;

  @NonNull
  public final ImageView listPinyoubaomingArrow;

  @NonNull
  public final LinearLayout listPybm;

  @NonNull
  public final TextView listPybmIcon;

  @NonNull
  public final LinearLayout listPyzyckdz;

  @NonNull
  public final LinearLayout listReferral;

  @NonNull
  public final LinearLayout listSMRZ;

  @NonNull
  public final LinearLayout listWDYJ;

  @NonNull
  public final LinearLayout listWithDraw;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView newVersionInfo;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageButton profileEditIcon;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare this view with
   * that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView signIcon;

  /**
   * Uses the support-library SwipeRefreshLayout, matching the android.support imports. A layout
   * that declares a different SwipeRefreshLayout class under this id would fail the cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout userDataPolicy;

  @NonNull
  public final ImageView userDataPolicyArrow;

  @NonNull
  public final TextView userDataPolicyLabel;

  @NonNull
  public final LinearLayout userDataPolicyLine;

  @NonNull
  public final LinearLayout userHeaderDetailinfo;

  @NonNull
  public final LinearLayout userHeaderEmail;

  @NonNull
  public final LinearLayout userHeaderNickname;

  @NonNull
  public final LinearLayout userHeaderProfile;

  @NonNull
  public final ImageView userMenuHelpArrow;

  @NonNull
  public final TextView versionCode;

  public IndexFgMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cashAmount,
      @NonNull TextView couponNum, @NonNull TextView creditAmount,
      @NonNull LinearLayout customerService, @NonNull ImageView customerServiceArrow,
      @NonNull TextView customerServiceLabel, @NonNull LinearLayout customerServiceLine,
      @NonNull TextView emailAddress, @NonNull TextView groupName,
      @NonNull LinearLayout listBalanceHistory, @NonNull LinearLayout listCongZhi,
      @NonNull LinearLayout listCsOnline, @NonNull LinearLayout listDcOnline,
      @NonNull TextView listMsgIcon, @NonNull ImageView listMsgMsgArrow,
      @NonNull LinearLayout listMyAddress, @NonNull LinearLayout listMyMsg,
      @NonNull LinearLayout listPTFY, @NonNull LinearLayout listPYCK, @NonNull LinearLayout listPYDD,
      @NonNull LinearLayout listPYPZ, @NonNull TextView listPinyouCkdzIcon,
      @NonNull TextView listPinyouCwpzIcon, @NonNull ImageView listPinyouCwpzIconArrow,
      @NonNull TextView listPinyouFbptrwIcon, @NonNull ImageView listPinyouFbptrwIconArrow,
      @NonNull TextView listPinyouPyckIcon, @NonNull ImageView listPinyouPyckIconArrow,
      @NonNull TextView listPinyouPyddIcon, @NonNull ImageView listPinyouPyddIconArrow,
      @NonNull TextView listPinyouSmrzIcon, @NonNull ImageView listPinyouSmrzIconArrow,
      @NonNull TextView listPinyouWdyjIcon, @NonNull ImageView listPinyouWdyjIconArrow,
      @NonNull ImageView listPinyoubaomingArrow, @NonNull LinearLayout listPybm,
      @NonNull TextView listPybmIcon, @NonNull LinearLayout listPyzyckdz,
      @NonNull LinearLayout listReferral, @NonNull LinearLayout listSMRZ,
      @NonNull LinearLayout listWDYJ, @NonNull LinearLayout listWithDraw,
      @NonNull Button logoutBtn, @NonNull TextView newVersionInfo, @NonNull TextView nickname,
      @NonNull ImageButton profileEditIcon, @NonNull CircleImageView profileImage,
      @NonNull ImageView settingIcon, @NonNull ImageView signIcon,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout userDataPolicy,
      @NonNull ImageView userDataPolicyArrow, @NonNull TextView userDataPolicyLabel,
      @NonNull LinearLayout userDataPolicyLine, @NonNull LinearLayout userHeaderDetailinfo,
      @NonNull LinearLayout userHeaderEmail, @NonNull LinearLayout userHeaderNickname,
      @NonNull LinearLayout userHeaderProfile, @NonNull ImageView userMenuHelpArrow,
      @NonNull TextView versionCode) {
    // Assignments only: no view is changed here, so listeners, text and visibility are left for
    // the caller to set after construction.
    this.rootView = rootView;
    this.cashAmount = cashAmount;
    this.couponNum = couponNum;
    this.creditAmount = creditAmount;
    this.customerService = customerService;
    this.customerServiceArrow = customerServiceArrow;
    this.customerServiceLabel = customerServiceLabel;
    this.customerServiceLine = customerServiceLine;
    this.emailAddress = emailAddress;
    this.groupName = groupName;
    this.listBalanceHistory = listBalanceHistory;
    this.listCongZhi = listCongZhi;
    this.listCsOnline = listCsOnline;
    this.listDcOnline = listDcOnline;
    this.listMsgIcon = listMsgIcon;
    this.listMsgMsgArrow = listMsgMsgArrow;
    this.listMyAddress = listMyAddress;
    this.listMyMsg = listMyMsg;
    this.listPTFY = listPTFY;
    this.listPYCK = listPYCK;
    this.listPYDD = listPYDD;
    this.listPYPZ = listPYPZ;
    this.listPinyouCkdzIcon = listPinyouCkdzIcon;
    this.listPinyouCwpzIcon = listPinyouCwpzIcon;
    this.listPinyouCwpzIconArrow = listPinyouCwpzIconArrow;
    this.listPinyouFbptrwIcon = listPinyouFbptrwIcon;
    this.listPinyouFbptrwIconArrow = listPinyouFbptrwIconArrow;
    this.listPinyouPyckIcon = listPinyouPyckIcon;
    this.listPinyouPyckIconArrow = listPinyouPyckIconArrow;
    this.listPinyouPyddIcon = listPinyouPyddIcon;
    this.listPinyouPyddIconArrow = listPinyouPyddIconArrow;
    this.listPinyouSmrzIcon = listPinyouSmrzIcon;
    this.listPinyouSmrzIconArrow = listPinyouSmrzIconArrow;
    this.listPinyouWdyjIcon = listPinyouWdyjIcon;
    this.listPinyouWdyjIconArrow = listPinyouWdyjIconArrow;
    this.listPinyoubaomingArrow = listPinyoubaomingArrow;
    this.listPybm = listPybm;
    this.listPybmIcon = listPybmIcon;
    this.listPyzyckdz = listPyzyckdz;
    this.listReferral = listReferral;
    this.listSMRZ = listSMRZ;
    this.listWDYJ = listWDYJ;
    this.listWithDraw = listWithDraw;
    this.logoutBtn = logoutBtn;
    this.newVersionInfo = newVersionInfo;
    this.nickname = nickname;
    this.profileEditIcon = profileEditIcon;
    this.profileImage = profileImage;
    this.settingIcon = settingIcon;
    this.signIcon = signIcon;
    this.swipeContainer = swipeContainer;
    this.userDataPolicy = userDataPolicy;
    this.userDataPolicyArrow = userDataPolicyArrow;
    this.userDataPolicyLabel = userDataPolicyLabel;
    this.userDataPolicyLine = userDataPolicyLine;
    this.userHeaderDetailinfo = userHeaderDetailinfo;
    this.userHeaderEmail = userHeaderEmail;
    this.userHeaderNickname = userHeaderNickname;
    this.userHeaderProfile = userHeaderProfile;
    this.userMenuHelpArrow = userMenuHelpArrow;
    this.versionCode = versionCode;
  }

  /**
   * Narrows ViewBinding.getRoot, which returns View, to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a container, the inflater does not turn the root's layout_
   * attributes into LayoutParams, so whoever later adds the root to a parent has to supply params.
   */
  @NonNull
  public static IndexFgMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the overload
    // never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. With true, LayoutInflater.inflate returns the
    // parent rather than the inflated layout, and bind would then search and cast the wrong view.
    // A non-null parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.index_fg_me, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing id throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding, or throws if any view is
   * absent. rootView should be the RelativeLayout root of this layout. findViewById searches the
   * view and its descendants, and when two views share an id, the first one the search reaches is
   * the one bound.
   */
  @NonNull
  public static IndexFgMeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the id that was not found,
    // which the code after the block turns into a readable name.
    int id;
    // A labeled block serves as the single failure exit. Each break skips the remaining lookups
    // and the return and lands on the throw below. Finishing all lookups returns from inside the
    // block, so the throw runs only on a miss.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if cash_amount is
      // found but coupon_num is not, id holds R.id.coupon_num when the break fires, and the
      // remaining 58 lookups never run.
      id = R.id.cash_amount;
      TextView cashAmount = rootView.findViewById(id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.coupon_num;
      TextView couponNum = rootView.findViewById(id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.credit_amount;
      TextView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.customer_service;
      LinearLayout customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.customer_service_arrow;
      ImageView customerServiceArrow = rootView.findViewById(id);
      if (customerServiceArrow == null) {
        break missingId;
      }

      id = R.id.customer_service_label;
      TextView customerServiceLabel = rootView.findViewById(id);
      if (customerServiceLabel == null) {
        break missingId;
      }

      id = R.id.customer_service_line;
      LinearLayout customerServiceLine = rootView.findViewById(id);
      if (customerServiceLine == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextView emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.listBalanceHistory;
      LinearLayout listBalanceHistory = rootView.findViewById(id);
      if (listBalanceHistory == null) {
        break missingId;
      }

      id = R.id.listCongZhi;
      LinearLayout listCongZhi = rootView.findViewById(id);
      if (listCongZhi == null) {
        break missingId;
      }

      id = R.id.listCsOnline;
      LinearLayout listCsOnline = rootView.findViewById(id);
      if (listCsOnline == null) {
        break missingId;
      }

      id = R.id.listDcOnline;
      LinearLayout listDcOnline = rootView.findViewById(id);
      if (listDcOnline == null) {
        break missingId;
      }

      id = R.id.list_msg_icon;
      TextView listMsgIcon = rootView.findViewById(id);
      if (listMsgIcon == null) {
        break missingId;
      }

      id = R.id.list_msg_msg_arrow;
      ImageView listMsgMsgArrow = rootView.findViewById(id);
      if (listMsgMsgArrow == null) {
        break missingId;
      }

      id = R.id.listMyAddress;
      LinearLayout listMyAddress = rootView.findViewById(id);
      if (listMyAddress == null) {
        break missingId;
      }

      id = R.id.listMyMsg;
      LinearLayout listMyMsg = rootView.findViewById(id);
      if (listMyMsg == null) {
        break missingId;
      }

      id = R.id.listPTFY;
      LinearLayout listPTFY = rootView.findViewById(id);
      if (listPTFY == null) {
        break missingId;
      }

      id = R.id.listPYCK;
      LinearLayout listPYCK = rootView.findViewById(id);
      if (listPYCK == null) {
        break missingId;
      }

      id = R.id.listPYDD;
      LinearLayout listPYDD = rootView.findViewById(id);
      if (listPYDD == null) {
        break missingId;
      }

      id = R.id.listPYPZ;
      LinearLayout listPYPZ = rootView.findViewById(id);
      if (listPYPZ == null) {
        break missingId;
      }

      id = R.id.list_pinyou_ckdz_icon;
      TextView listPinyouCkdzIcon = rootView.findViewById(id);
      if (listPinyouCkdzIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_cwpz_icon;
      TextView listPinyouCwpzIcon = rootView.findViewById(id);
      if (listPinyouCwpzIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_cwpz_icon_arrow;
      ImageView listPinyouCwpzIconArrow = rootView.findViewById(id);
      if (listPinyouCwpzIconArrow == null) {
        break missingId;
      }

      id = R.id.list_pinyou_fbptrw_icon;
      TextView listPinyouFbptrwIcon = rootView.findViewById(id);
      if (listPinyouFbptrwIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_fbptrw_icon_arrow;
      ImageView listPinyouFbptrwIconArrow = rootView.findViewById(id);
      if (listPinyouFbptrwIconArrow == null) {
        break missingId;
      }

      id = R.id.list_pinyou_pyck_icon;
      TextView listPinyouPyckIcon = rootView.findViewById(id);
      if (listPinyouPyckIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_pyck_icon_arrow;
      ImageView listPinyouPyckIconArrow = rootView.findViewById(id);
      if (listPinyouPyckIconArrow == null) {
        break missingId;
      }

      id = R.id.list_pinyou_pydd_icon;
      TextView listPinyouPyddIcon = rootView.findViewById(id);
      if (listPinyouPyddIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_pydd_icon_arrow;
      ImageView listPinyouPyddIconArrow = rootView.findViewById(id);
      if (listPinyouPyddIconArrow == null) {
        break missingId;
      }

      id = R.id.list_pinyou_smrz_icon;
      TextView listPinyouSmrzIcon = rootView.findViewById(id);
      if (listPinyouSmrzIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_smrz_icon_arrow;
      ImageView listPinyouSmrzIconArrow = rootView.findViewById(id);
      if (listPinyouSmrzIconArrow == null) {
        break missingId;
      }

      id = R.id.list_pinyou_wdyj_icon;
      TextView listPinyouWdyjIcon = rootView.findViewById(id);
      if (listPinyouWdyjIcon == null) {
        break missingId;
      }

      id = R.id.list_pinyou_wdyj_icon_arrow;
      ImageView listPinyouWdyjIconArrow = rootView.findViewById(id);
      if (listPinyouWdyjIconArrow == null) {
        break missingId;
      }

      id = R.id.list_pinyoubaoming_arrow;
      ImageView listPinyoubaomingArrow = rootView.findViewById(id);
      if (listPinyoubaomingArrow == null) {
        break missingId;
      }

      id = R.id.listPybm;
      LinearLayout listPybm = rootView.findViewById(id);
      if (listPybm == null) {
        break missingId;
      }

      id = R.id.list_pybm_icon;
      TextView listPybmIcon = rootView.findViewById(id);
      if (listPybmIcon == null) {
        break missingId;
      }

      id = R.id.listPyzyckdz;
      LinearLayout listPyzyckdz = rootView.findViewById(id);
      if (listPyzyckdz == null) {
        break missingId;
      }

      id = R.id.listReferral;
      LinearLayout listReferral = rootView.findViewById(id);
      if (listReferral == null) {
        break missingId;
      }

      id = R.id.listSMRZ;
      LinearLayout listSMRZ = rootView.findViewById(id);
      if (listSMRZ == null) {
        break missingId;
      }

      id = R.id.listWDYJ;
      LinearLayout listWDYJ = rootView.findViewById(id);
      if (listWDYJ == null) {
        break missingId;
      }

      id = R.id.listWithDraw;
      LinearLayout listWithDraw = rootView.findViewById(id);
      if (listWithDraw == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.new_version_info;
      TextView newVersionInfo = rootView.findViewById(id);
      if (newVersionInfo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.profile_edit_icon;
      ImageButton profileEditIcon = rootView.findViewById(id);
      if (profileEditIcon == null) {
        break missingId;
      }

      // The result is assigned to a CircleImageView local, so a view under this id that has
      // another class throws ClassCastException here instead of breaking out of the block.
      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.signIcon;
      ImageView signIcon = rootView.findViewById(id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.user_data_policy;
      LinearLayout userDataPolicy = rootView.findViewById(id);
      if (userDataPolicy == null) {
        break missingId;
      }

      id = R.id.user_data_policy_arrow;
      ImageView userDataPolicyArrow = rootView.findViewById(id);
      if (userDataPolicyArrow == null) {
        break missingId;
      }

      id = R.id.user_data_policy_label;
      TextView userDataPolicyLabel = rootView.findViewById(id);
      if (userDataPolicyLabel == null) {
        break missingId;
      }

      id = R.id.user_data_policy_line;
      LinearLayout userDataPolicyLine = rootView.findViewById(id);
      if (userDataPolicyLine == null) {
        break missingId;
      }

      id = R.id.user_header_detailinfo;
      LinearLayout userHeaderDetailinfo = rootView.findViewById(id);
      if (userHeaderDetailinfo == null) {
        break missingId;
      }

      id = R.id.user_header_email;
      LinearLayout userHeaderEmail = rootView.findViewById(id);
      if (userHeaderEmail == null) {
        break missingId;
      }

      id = R.id.user_header_nickname;
      LinearLayout userHeaderNickname = rootView.findViewById(id);
      if (userHeaderNickname == null) {
        break missingId;
      }

      id = R.id.user_header_profile;
      LinearLayout userHeaderProfile = rootView.findViewById(id);
      if (userHeaderProfile == null) {
        break missingId;
      }

      id = R.id.user_menu_help_arrow;
      ImageView userMenuHelpArrow = rootView.findViewById(id);
      if (userMenuHelpArrow == null) {
        break missingId;
      }

      // This is the last of the 60 lookups. Once it succeeds, every local is non-null, which is
      // what the constructor's @NonNull parameters rely on.
      id = R.id.version_code;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      // The cast to RelativeLayout is not covered by the missing-id check, so binding a tree whose
      // root has another class throws ClassCastException after all 60 lookups have succeeded. The
      // arguments follow the constructor's parameter order exactly.
      return new IndexFgMeBinding((RelativeLayout) rootView, cashAmount, couponNum, creditAmount,
          customerService, customerServiceArrow, customerServiceLabel, customerServiceLine,
          emailAddress, groupName, listBalanceHistory, listCongZhi, listCsOnline, listDcOnline,
          listMsgIcon, listMsgMsgArrow, listMyAddress, listMyMsg, listPTFY, listPYCK, listPYDD,
          listPYPZ, listPinyouCkdzIcon, listPinyouCwpzIcon, listPinyouCwpzIconArrow,
          listPinyouFbptrwIcon, listPinyouFbptrwIconArrow, listPinyouPyckIcon,
          listPinyouPyckIconArrow, listPinyouPyddIcon, listPinyouPyddIconArrow,
          listPinyouSmrzIcon, listPinyouSmrzIconArrow, listPinyouWdyjIcon,
          listPinyouWdyjIconArrow, listPinyoubaomingArrow, listPybm, listPybmIcon, listPyzyckdz,
          listReferral, listSMRZ, listWDYJ, listWithDraw, logoutBtn, newVersionInfo, nickname,
          profileEditIcon, profileImage, settingIcon, signIcon, swipeContainer, userDataPolicy,
          userDataPolicyArrow, userDataPolicyLabel, userDataPolicyLine, userHeaderDetailinfo,
          userHeaderEmail, userHeaderNickname, userHeaderProfile, userMenuHelpArrow, versionCode);
    }
    // Reached only through a break. getResourceName yields a package-qualified name of the form
    // package:type/entry, so a miss on coupon_num produces a name ending in id/coupon_num.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads get no
    // compile-time prompt to handle a missing view. The message carries the resource name built
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
