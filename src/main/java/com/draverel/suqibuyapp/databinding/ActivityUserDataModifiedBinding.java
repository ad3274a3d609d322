/*
 * Binds the views of the activity_user_data_modified layout to typed, final fields so callers can
 * reach them without their own lookups. Callers use inflate to build the layout, and inflate hands
 * its root to bind, or they call bind directly on a root they already have. bind looks up every
 * required id in a fixed order and collects the results. Once all of them are found, it passes the
 * views to the constructor. The first id that is not found stops the lookup and raises a
 * NullPointerException that names that id's resource.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders of view references; they keep no other state and never touch the
 * views after construction.
 */
public final class ActivityUserDataModifiedBinding implements ViewBinding {
  /**
   * The same View object given to bind, cast to RelativeLayout, so the layout's top element must
   * be a RelativeLayout or bind fails with a ClassCastException after every lookup has already
   * succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText countryId;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final LinearLayout countryLine;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailAll;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final LinearLayout fullNameAll;

  @NonNull
  public final TextView fullNameLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText location;

  @NonNull
  public final LinearLayout locationAll;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final LinearLayout nicknameAll;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView noticeText;

  /**
   * Unlike the other fields, this is a nested binding built from the included header's root view,
   * so header children are reached through it rather than directly from this class.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final ImageButton profileEditIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final EditText qq;

  @NonNull
  public final LinearLayout qqAll;

  @NonNull
  public final TextView qqLabel;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button selectCountryId;

  @NonNull
  public final LinearLayout sexAll;

  @NonNull
  public final TextView sexLabel;

  @NonNull
  public final RadioButton sexMan;

  @NonNull
  public final RadioButton sexWoman;

  @NonNull
  public final EditText telCell;

  @NonNull
  public final LinearLayout telCellAll;

  @NonNull
  public final TextView telCellLabel;

  @NonNull
  public final EditText weibo;

  @NonNull
  public final LinearLayout weiboAll;

  @NonNull
  public final TextView weiboLabel;

  @NonNull
  public final EditText weixin;

  @NonNull
  public final LinearLayout weixinAll;

  @NonNull
  public final TextView weixinLabel;

  /**
   * Stores each argument as given without checking it; the non-null guarantee behind the
   * annotations comes from bind, which rejects every null lookup before it calls this constructor.
   */
  public ActivityUserDataModifiedBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText countryId, @NonNull TextView countryLabel,
      @NonNull LinearLayout countryLine, @NonNull TextView email, @NonNull LinearLayout emailAll,
      @NonNull TextView emailLabel, @NonNull EditText fullName, @NonNull LinearLayout fullNameAll,
      @NonNull TextView fullNameLabel, @NonNull LinearLayout linearLayout,
      @NonNull EditText location, @NonNull LinearLayout locationAll,
      @NonNull TextView locationLabel, @NonNull EditText nickname,
      @NonNull LinearLayout nicknameAll, @NonNull TextView nicknameLabel,
      @NonNull LinearLayout notice, @NonNull TextView noticeText,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull ImageButton profileEditIcon,
      @NonNull CircleImageView profileImage, @NonNull EditText qq, @NonNull LinearLayout qqAll,
      @NonNull TextView qqLabel, @NonNull Button saveButton, @NonNull Button selectCountryId,
      @NonNull LinearLayout sexAll, @NonNull TextView sexLabel, @NonNull RadioButton sexMan,
      @NonNull RadioButton sexWoman, @NonNull EditText telCell, @NonNull LinearLayout telCellAll,
      @NonNull TextView telCellLabel, @NonNull EditText weibo, @NonNull LinearLayout weiboAll,
      @NonNull TextView weiboLabel, @NonNull EditText weixin, @NonNull LinearLayout weixinAll,
      @NonNull TextView weixinLabel) {
    this.rootView = rootView;
    this.countryId = countryId;
    this.countryLabel = countryLabel;
    this.countryLine = countryLine;
    this.email = email;
    this.emailAll = emailAll;
    this.emailLabel = emailLabel;
    this.fullName = fullName;
    this.fullNameAll = fullNameAll;
    this.fullNameLabel = fullNameLabel;
    this.linearLayout = linearLayout;
    this.location = location;
    this.locationAll = locationAll;
    this.locationLabel = locationLabel;
    this.nickname = nickname;
    this.nicknameAll = nicknameAll;
    this.nicknameLabel = nicknameLabel;
    this.notice = notice;
    this.noticeText = noticeText;
    this.partTopHeader = partTopHeader;
    this.profileEditIcon = profileEditIcon;
    this.profileImage = profileImage;
    this.qq = qq;
    this.qqAll = qqAll;
    this.qqLabel = qqLabel;
    this.saveButton = saveButton;
    this.selectCountryId = selectCountryId;
    this.sexAll = sexAll;
    this.sexLabel = sexLabel;
    this.sexMan = sexMan;
    this.sexWoman = sexWoman;
    this.telCell = telCell;
    this.telCellAll = telCellAll;
    this.telCellLabel = telCellLabel;
    this.weibo = weibo;
    this.weiboAll = weiboAll;
    this.weiboLabel = weiboLabel;
    this.weixin = weixin;
    this.weixinAll = weixinAll;
    this.weixinLabel = weixinLabel;
  }

  /**
   * Implements ViewBinding so generic code can fetch the root, for example to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout
   * parameters against and the root is left unattached.
   */
  @NonNull
  public static ActivityUserDataModifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityUserDataModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when a parent is given; the parent is still passed so
    // the inflater can create layout parameters suited to it, and attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_user_data_modified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only once the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. If a view has the right id but an
   * incompatible type, the implicit cast on assignment throws ClassCastException instead of
   * reaching the missing-id path.
   */
  @NonNull
  public static ActivityUserDataModifiedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight past the return to the error code
    // below, and id still holds the id that failed. For example, if the layout lacks qq, the
    // lookups from country_id through profile_image succeed, then id is set to R.id.qq,
    // findViewById returns null, and control breaks out with that id.
    missingId: {
      // Lookup order only affects which missing id is reported when several are absent; it is the
      // first one in this sequence, not every missing one.
      id = R.id.country_id;
      EditText countryId = rootView.findViewById(id);
      if (countryId == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_line;
      LinearLayout countryLine = rootView.findViewById(id);
      if (countryLine == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_all;
      LinearLayout emailAll = rootView.findViewById(id);
      if (emailAll == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.full_name;
      EditText fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.full_name_all;
      LinearLayout fullNameAll = rootView.findViewById(id);
      if (fullNameAll == null) {
        break missingId;
      }

      id = R.id.full_name_label;
      TextView fullNameLabel = rootView.findViewById(id);
      if (fullNameLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_all;
      LinearLayout locationAll = rootView.findViewById(id);
      if (locationAll == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = rootView.findViewById(id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_all;
      LinearLayout nicknameAll = rootView.findViewById(id);
      if (nicknameAll == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = rootView.findViewById(id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // The include is fetched as a plain View because only its presence is checked here; its own
      // children are bound by PartTopheaderBinding.bind.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, so anything that call
      // throws comes ahead of a missing-id report for the views after it.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.profile_edit_icon;
      ImageButton profileEditIcon = rootView.findViewById(id);
      if (profileEditIcon == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.qq;
      EditText qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qq_all;
      LinearLayout qqAll = rootView.findViewById(id);
      if (qqAll == null) {
        break missingId;
      }

      id = R.id.qq_label;
      TextView qqLabel = rootView.findViewById(id);
      if (qqLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_country_id;
      Button selectCountryId = rootView.findViewById(id);
      if (selectCountryId == null) {
        break missingId;
      }

      id = R.id.sex_all;
      LinearLayout sexAll = rootView.findViewById(id);
      if (sexAll == null) {
        break missingId;
      }

      id = R.id.sex_label;
      TextView sexLabel = rootView.findViewById(id);
      if (sexLabel == null) {
        break missingId;
      }

      id = R.id.sex_man;
      // The two radio buttons are looked up separately, each as its own required id, so both must
      // exist even though they sit under the same sex_all container.
      RadioButton sexMan = rootView.findViewById(id);
      if (sexMan == null) {
        break missingId;
      }

      id = R.id.sex_woman;
      RadioButton sexWoman = rootView.findViewById(id);
      if (sexWoman == null) {
        break missingId;
      }

      id = R.id.tel_cell;
      EditText telCell = rootView.findViewById(id);
      if (telCell == null) {
        break missingId;
      }

      id = R.id.tel_cell_all;
      LinearLayout telCellAll = rootView.findViewById(id);
      if (telCellAll == null) {
        break missingId;
      }

      id = R.id.tel_cell_label;
      TextView telCellLabel = rootView.findViewById(id);
      if (telCellLabel == null) {
        break missingId;
      }

      id = R.id.weibo;
      EditText weibo = rootView.findViewById(id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.weibo_all;
      LinearLayout weiboAll = rootView.findViewById(id);
      if (weiboAll == null) {
        break missingId;
      }

      id = R.id.weibo_label;
      TextView weiboLabel = rootView.findViewById(id);
      if (weiboLabel == null) {
        break missingId;
      }

      id = R.id.weixin;
      EditText weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.weixin_all;
      LinearLayout weixinAll = rootView.findViewById(id);
      if (weixinAll == null) {
        break missingId;
      }

      id = R.id.weixin_label;
      TextView weixinLabel = rootView.findViewById(id);
      if (weixinLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most are the same type
      // (EditText, TextView or LinearLayout), so swapping two of a kind would still compile but
      // would wire the wrong view to a field.
      return new ActivityUserDataModifiedBinding((RelativeLayout) rootView, countryId,
          countryLabel, countryLine, email, emailAll, emailLabel, fullName, fullNameAll,
          fullNameLabel, linearLayout, location, locationAll, locationLabel, nickname, nicknameAll,
          nicknameLabel, notice, noticeText, binding_partTopHeader, profileEditIcon, profileImage,
          qq, qqAll, qqLabel, saveButton, selectCountryId, sexAll, sexLabel, sexMan, sexWoman,
          telCell, telCellAll, telCellLabel, weibo, weiboAll, weiboLabel, weixin, weixinAll,
          weixinLabel);
    }
    // getResourceName gives the full package:type/entry form, so the qq example yields
    // "com.draverel.suqibuyapp:id/qq". It throws Resources.NotFoundException if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so a missing view fails at bind time with a readable id,
    // rather than later at the first access to a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
