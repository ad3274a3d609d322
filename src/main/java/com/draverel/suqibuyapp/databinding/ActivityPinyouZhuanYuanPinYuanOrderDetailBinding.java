/*
 * Binds the activity_pinyou_zhuan_yuan_pin_yuan_order_detail layout to typed final fields: mostly
 * TextViews, plus a ListView, a SwipeRefreshLayout and the nested header binding. Either inflate
 * overload creates the tree, and bind resolves every id beneath the root before the constructor
 * runs. The constructor receives every reference only when all of them were found, so no field of
 * a returned instance is null. The first absent id aborts binding with a NullPointerException
 * carrying its resource name.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * A view binding class for the layout: <tt>activity_pinyou_zhuan_yuan_pin_yuan_order_detail.xml</tt>
 */
public final class ActivityPinyouZhuanYuanPinYuanOrderDetailBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView calculatedWeight;

  @NonNull
  public final TextView completeAt;

  @NonNull
  public final TextView countQty;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ListView packageItemList;

  /**
   * Typed as PartTopheaderBinding rather than View, because bind resolves the included header's
   * children through that class.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final TextView pickFee;

  @NonNull
  public final TextView pinYouOrderDetailTitle;

  @NonNull
  public final TextView pinZhuAddressDetail;

  @NonNull
  public final TextView pinZhuAddressName;

  @NonNull
  public final TextView pinZhuAddressQq;

  @NonNull
  public final TextView pinZhuAddressTelWork;

  @NonNull
  public final TextView pinZhuAddressWeixin;

  @NonNull
  public final TextView quHuoMa;

  @NonNull
  public final TextView shippingAt;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView transferNo;

  /**
   * Only assigns; it relies on the caller, normally bind, to have found every view in the same
   * inflated tree.
   */
  public ActivityPinyouZhuanYuanPinYuanOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calculatedWeight, @NonNull TextView completeAt,
      @NonNull TextView countQty, @NonNull TextView grandTotal, @NonNull TextView notice,
      @NonNull ListView packageItemList, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull TextView pickFee, @NonNull TextView pinYouOrderDetailTitle,
      @NonNull TextView pinZhuAddressDetail, @NonNull TextView pinZhuAddressName,
      @NonNull TextView pinZhuAddressQq, @NonNull TextView pinZhuAddressTelWork,
      @NonNull TextView pinZhuAddressWeixin, @NonNull TextView quHuoMa,
      @NonNull TextView shippingAt, @NonNull TextView shippingMethod, @NonNull TextView subTotal,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView transferNo) {
    this.rootView = rootView;
    this.calculatedWeight = calculatedWeight;
    this.completeAt = completeAt;
    this.countQty = countQty;
    this.grandTotal = grandTotal;
    this.notice = notice;
    this.packageItemList = packageItemList;
    this.partTopHeader = partTopHeader;
    this.pickFee = pickFee;
    this.pinYouOrderDetailTitle = pinYouOrderDetailTitle;
    this.pinZhuAddressDetail = pinZhuAddressDetail;
    this.pinZhuAddressName = pinZhuAddressName;
    this.pinZhuAddressQq = pinZhuAddressQq;
    this.pinZhuAddressTelWork = pinZhuAddressTelWork;
    this.pinZhuAddressWeixin = pinZhuAddressWeixin;
    this.quHuoMa = quHuoMa;
    this.shippingAt = shippingAt;
    this.shippingMethod = shippingMethod;
    this.subTotal = subTotal;
    this.swipeContainer = swipeContainer;
    this.transferNo = transferNo;
  }

  /**
   * Returns the view passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is neither
   * parented nor given container layout params.
   */
  @NonNull
  public static ActivityPinyouZhuanYuanPinYuanOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when a parent is given; the parent only shapes
   * the root's layout params. addView then attaches the root when attachToParent is true, so that
   * case needs a non-null parent, or parent.addView throws.
   */
  @NonNull
  public static ActivityPinyouZhuanYuanPinYuanOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pinyou_zhuan_yuan_pin_yuan_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first id that findViewById cannot resolve under rootView ends the search, and
   * the later ids are not checked.
   */
  @NonNull
  public static ActivityPinyouZhuanYuanPinYuanOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The labeled block lets each failed check jump to the error path with id already set, instead
    // of repeating the throw twenty times.
    missingId: {
      id = R.id.calculated_weight;
      TextView calculatedWeight = rootView.findViewById(id);
      if (calculatedWeight == null) {
        break missingId;
      }

      id = R.id.complete_at;
      TextView completeAt = rootView.findViewById(id);
      if (completeAt == null) {
        break missingId;
      }

      id = R.id.countQty;
      TextView countQty = rootView.findViewById(id);
      if (countQty == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.package_item_list;
      ListView packageItemList = rootView.findViewById(id);
      if (packageItemList == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      // Only the include's root is found here; PartTopheaderBinding.bind handles the ids inside it
      // before pick_fee is checked.
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.pick_fee;
      TextView pickFee = rootView.findViewById(id);
      if (pickFee == null) {
        break missingId;
      }

      id = R.id.pinYouOrderDetailTitle;
      TextView pinYouOrderDetailTitle = rootView.findViewById(id);
      if (pinYouOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.pin_zhu_address_detail;
      TextView pinZhuAddressDetail = rootView.findViewById(id);
      if (pinZhuAddressDetail == null) {
        break missingId;
      }

      id = R.id.pin_zhu_address_name;
      TextView pinZhuAddressName = rootView.findViewById(id);
      if (pinZhuAddressName == null) {
        break missingId;
      }

      id = R.id.pin_zhu_address_qq;
      TextView pinZhuAddressQq = rootView.findViewById(id);
      if (pinZhuAddressQq == null) {
        break missingId;
      }

      id = R.id.pin_zhu_address_tel_work;
      TextView pinZhuAddressTelWork = rootView.findViewById(id);
      if (pinZhuAddressTelWork == null) {
        break missingId;
      }

      id = R.id.pin_zhu_address_weixin;
      TextView pinZhuAddressWeixin = rootView.findViewById(id);
      if (pinZhuAddressWeixin == null) {
        break missingId;
      }

      id = R.id.qu_huo_ma;
      TextView quHuoMa = rootView.findViewById(id);
      if (quHuoMa == null) {
        break missingId;
      }

      id = R.id.shipping_at;
      TextView shippingAt = rootView.findViewById(id);
      if (shippingAt == null) {
        break missingId;
      }

      id = R.id.shipping_method;
      TextView shippingMethod = rootView.findViewById(id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.sub_total;
      TextView subTotal = rootView.findViewById(id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.transfer_no;
      TextView transferNo = rootView.findViewById(id);
      if (transferNo == null) {
        break missingId;
      }

      // All twenty lookups have succeeded; the cast requires the layout's root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityPinyouZhuanYuanPinYuanOrderDetailBinding((RelativeLayout) rootView,
          calculatedWeight, completeAt, countQty, grandTotal, notice, packageItemList,
          binding_partTopHeader, pickFee, pinYouOrderDetailTitle, pinZhuAddressDetail,
          pinZhuAddressName, pinZhuAddressQq, pinZhuAddressTelWork, pinZhuAddressWeixin, quHuoMa,
          shippingAt, shippingMethod, subTotal, swipeContainer, transferNo);
    }
    // For example, a missing transfer_no makes this "<package>:id/transfer_no", since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so a missing view fails at binding time and never leaves a null
    // in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
