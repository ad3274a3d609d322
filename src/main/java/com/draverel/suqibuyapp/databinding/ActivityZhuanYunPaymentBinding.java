/*
 * Holds typed references to the views of the activity_zhuan_yun_payment layout, so activity code
 * can reach them without doing its own lookups. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up each ID in a fixed order inside one labeled
 * block and passes the results to the constructor. If any lookup returns null, bind leaves the
 * block and throws a NullPointerException naming that ID, so a binding object exists only when
 * every view it looks up was found. The header region is kept as its own nested binding rather
 * than as a plain view, and the root is held as a RelativeLayout.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/**
 * Every field is public and final, so callers read the views directly, and the references never
 * change after construction. The object keeps no other state and does no work once built.
 */
@SuppressWarnings("unused")
public final class ActivityZhuanYunPaymentBinding implements ViewBinding {
    /**
     * This is the same view that bind received and searched, so every other field lies inside this
     * tree; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView agencyFee;

    @NonNull
    public final Button chongzhiCashBtn;

    /**
     * This is the only EditText among the fields; the others are TextViews, Buttons,
     * LinearLayouts, a SwipeRefreshLayout and the nested header binding.
     */
    @NonNull
    public final EditText confirmPassword;

    @NonNull
    public final LinearLayout confirmPasswordAll;

    @NonNull
    public final TextView confirmPasswordLabel;

    @NonNull
    public final TextView couponCodeLabel;

    @NonNull
    public final TextView couponDiscountAmount;

    @NonNull
    public final TextView creditsAmount;

    @NonNull
    public final TextView creditsPointTotalLabel;

    @NonNull
    public final TextView grandTotalLast;

    @NonNull
    public final TextView howToUseForgottenPwd;

    @NonNull
    public final TextView insuranceFee;

    @NonNull
    public final TextView insuranceLabel;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderNoLabel;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderStatusLabel;

    @NonNull
    public final TextView packageFee;

    @NonNull
    public final TextView paidTotal;

    @NonNull
    public final LinearLayout paidTotalAll;

    @NonNull
    public final TextView paidTotalLabel;

    /**
     * This holds a nested binding, not a View. It is built in bind from the view with ID
     * part_top_header, so the header's contents are reached through that binding's own fields.
     */
    @NonNull
    public final PartTopheaderBinding partTopHeader;

    @NonNull
    public final LinearLayout productShippingFeeAll;

    @NonNull
    public final TextView shippingFeeLabel;

    @NonNull
    public final TextView subTotal;

    @NonNull
    public final Button submitBtn;

    /**
     * This is typed as the support-library SwipeRefreshLayout, so the view under swipe_container
     * in the layout must be that class or a subclass, or bind fails on the cast.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView userCashAmount;

    @NonNull
    public final TextView userCashChongzhi;

    @NonNull
    public final LinearLayout userCashChongzhiMessage;

    @NonNull
    public final TextView userCashLabel;

    @NonNull
    public final LinearLayout userCashLabelAll;

    @NonNull
    public final TextView userNoticeLabel;

    @NonNull
    public final TextView usergroupDiscountAmount;

    @NonNull
    public final TextView usergroupDiscountAmountLabel;

    @NonNull
    public final TextView waitingPaidTotal;

    @NonNull
    public final LinearLayout waitingPaidTotalAll;

    @NonNull
    public final TextView waitingPaidTotalLabel;

    @NonNull
    public final TextView warehouseFee;

    public ActivityZhuanYunPaymentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView agencyFee,
            @NonNull Button chongzhiCashBtn,
            @NonNull EditText confirmPassword,
            @NonNull LinearLayout confirmPasswordAll,
            @NonNull TextView confirmPasswordLabel,
            @NonNull TextView couponCodeLabel,
            @NonNull TextView couponDiscountAmount,
            @NonNull TextView creditsAmount,
            @NonNull TextView creditsPointTotalLabel,
            @NonNull TextView grandTotalLast,
            @NonNull TextView howToUseForgottenPwd,
            @NonNull TextView insuranceFee,
            @NonNull TextView insuranceLabel,
            @NonNull TextView orderNo,
            @NonNull TextView orderNoLabel,
            @NonNull TextView orderStatus,
            @NonNull TextView orderStatusLabel,
            @NonNull TextView packageFee,
            @NonNull TextView paidTotal,
            @NonNull LinearLayout paidTotalAll,
            @NonNull TextView paidTotalLabel,
            @NonNull PartTopheaderBinding partTopHeader,
            @NonNull LinearLayout productShippingFeeAll,
            @NonNull TextView shippingFeeLabel,
            @NonNull TextView subTotal,
            @NonNull Button submitBtn,
            @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView userCashAmount,
            @NonNull TextView userCashChongzhi,
            @NonNull LinearLayout userCashChongzhiMessage,
            @NonNull TextView userCashLabel,
            @NonNull LinearLayout userCashLabelAll,
            @NonNull TextView userNoticeLabel,
            @NonNull TextView usergroupDiscountAmount,
            @NonNull TextView usergroupDiscountAmountLabel,
            @NonNull TextView waitingPaidTotal,
            @NonNull LinearLayout waitingPaidTotalAll,
            @NonNull TextView waitingPaidTotalLabel,
            @NonNull TextView warehouseFee) {
        this.rootView = rootView;
        this.agencyFee = agencyFee;
        this.chongzhiCashBtn = chongzhiCashBtn;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordAll = confirmPasswordAll;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.couponCodeLabel = couponCodeLabel;
        this.couponDiscountAmount = couponDiscountAmount;
        this.creditsAmount = creditsAmount;
        this.creditsPointTotalLabel = creditsPointTotalLabel;
        this.grandTotalLast = grandTotalLast;
        this.howToUseForgottenPwd = howToUseForgottenPwd;
        this.insuranceFee = insuranceFee;
        this.insuranceLabel = insuranceLabel;
        this.orderNo = orderNo;
        this.orderNoLabel = orderNoLabel;
        this.orderStatus = orderStatus;
        this.orderStatusLabel = orderStatusLabel;
        this.packageFee = packageFee;
        this.paidTotal = paidTotal;
        this.paidTotalAll = paidTotalAll;
        this.paidTotalLabel = paidTotalLabel;
        this.partTopHeader = partTopHeader;
        this.productShippingFeeAll = productShippingFeeAll;
        this.shippingFeeLabel = shippingFeeLabel;
        this.subTotal = subTotal;
        this.submitBtn = submitBtn;
        this.swipeContainer = swipeContainer;
        this.userCashAmount = userCashAmount;
        this.userCashChongzhi = userCashChongzhi;
        this.userCashChongzhiMessage = userCashChongzhiMessage;
        this.userCashLabel = userCashLabel;
        this.userCashLabelAll = userCashLabelAll;
        this.userNoticeLabel = userNoticeLabel;
        this.usergroupDiscountAmount = usergroupDiscountAmount;
        this.usergroupDiscountAmountLabel = usergroupDiscountAmountLabel;
        this.waitingPaidTotal = waitingPaidTotal;
        this.waitingPaidTotalAll = waitingPaidTotalAll;
        this.waitingPaidTotalLabel = waitingPaidTotalLabel;
        this.warehouseFee = warehouseFee;
    }

    /**
     * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get the root
     * already typed, with no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no params from a container and
     * the root is not attached anywhere. The caller places it, for example as activity content.
     */
    @NonNull
    public static ActivityZhuanYunPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params from the parent's type while
     * attachToRoot stays false. With true, LayoutInflater would return the parent instead of the
     * new root, and bind would then search the parent and cast it to RelativeLayout.
     */
    @NonNull
    public static ActivityZhuanYunPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_zhuan_yun_payment, parent, false);
        // The root is attached by hand only after inflation. When attachToParent is true, parent
        // must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any of the IDs makes bind throw here, so inflate never returns a
        // partial binding.
        return bind(root);
    }

    /**
     * Works on any view tree that contains these IDs, not only one made by inflate. The lookups
     * run in the order below, and the first missing ID is the one reported: if confirm_password
     * were absent, agency_fee and chongzhi_cash_btn would be found, id would then hold
     * R.id.confirm_password, and the exception would name it.
     */
    @NonNull
    public static ActivityZhuanYunPaymentBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to the view that was not found.
        int id;
        // The labeled block gives every failed lookup a single exit. Each break skips the return
        // at the end of the block, so the code after the block runs only when a view was not
        // found.
        missingId: {
            // Setting id before each lookup keeps the error message accurate. findViewById
            // searches rootView and its descendants and yields null when no view has that ID.
            id = R.id.agency_fee;
            // Because the local has a concrete type, a view of a different class under this ID
            // throws ClassCastException here rather than producing null.
            TextView agencyFee = rootView.findViewById(id);
            if (agencyFee == null) {
                break missingId;
            }

            id = R.id.chongzhi_cash_btn;
            Button chongzhiCashBtn = rootView.findViewById(id);
            if (chongzhiCashBtn == null) {
                break missingId;
            }

            id = R.id.confirm_password;
            EditText confirmPassword = rootView.findViewById(id);
            if (confirmPassword == null) {
                break missingId;
            }

            id = R.id.confirm_password_all;
            LinearLayout confirmPasswordAll = rootView.findViewById(id);
            if (confirmPasswordAll == null) {
                break missingId;
            }

            id = R.id.confirm_password_label;
            TextView confirmPasswordLabel = rootView.findViewById(id);
            if (confirmPasswordLabel == null) {
                break missingId;
            }

            id = R.id.coupon_code_label;
            TextView couponCodeLabel = rootView.findViewById(id);
            if (couponCodeLabel == null) {
                break missingId;
            }

            id = R.id.coupon_discount_amount;
            TextView couponDiscountAmount = rootView.findViewById(id);
            if (couponDiscountAmount == null) {
                break missingId;
            }

            id = R.id.credits_amount;
            TextView creditsAmount = rootView.findViewById(id);
            if (creditsAmount == null) {
                break missingId;
            }

            id = R.id.credits_point_total_label;
            TextView creditsPointTotalLabel = rootView.findViewById(id);
            if (creditsPointTotalLabel == null) {
                break missingId;
            }

            id = R.id.grand_total_last;
            TextView grandTotalLast = rootView.findViewById(id);
            if (grandTotalLast == null) {
                break missingId;
            }

            id = R.id.how_to_use_forgotten_pwd;
            TextView howToUseForgottenPwd = rootView.findViewById(id);
            if (howToUseForgottenPwd == null) {
                break missingId;
            }

            id = R.id.insurance_fee;
            TextView insuranceFee = rootView.findViewById(id);
            if (insuranceFee == null) {
                break missingId;
            }

            id = R.id.insurance_label;
            TextView insuranceLabel = rootView.findViewById(id);
            if (insuranceLabel == null) {
                break missingId;
            }

            id = R.id.order_no;
            TextView orderNo = rootView.findViewById(id);
            if (orderNo == null) {
                break missingId;
            }

            id = R.id.order_no_label;
            TextView orderNoLabel = rootView.findViewById(id);
            if (orderNoLabel == null) {
                break missingId;
            }

            id = R.id.order_status;
            TextView orderStatus = rootView.findViewById(id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.order_status_label;
            TextView orderStatusLabel = rootView.findViewById(id);
            if (orderStatusLabel == null) {
                break missingId;
            }

            id = R.id.package_fee;
            TextView packageFee = rootView.findViewById(id);
            if (packageFee == null) {
                break missingId;
            }

            id = R.id.paid_total;
            TextView paidTotal = rootView.findViewById(id);
            if (paidTotal == null) {
                break missingId;
            }

            id = R.id.paid_total_all;
            LinearLayout paidTotalAll = rootView.findViewById(id);
            if (paidTotalAll == null) {
                break missingId;
            }

            id = R.id.paid_total_label;
            TextView paidTotalLabel = rootView.findViewById(id);
            if (paidTotalLabel == null) {
                break missingId;
            }

            // The header is fetched as a plain View and null-checked like the rest, since only its
            // nested binding is kept.
            id = R.id.part_top_header;
            View partTopHeader = rootView.findViewById(id);
            if (partTopHeader == null) {
                break missingId;
            }
            // The local partTopHeader is the raw view and binding_partTopHeader is the binding
            // built from it; only the binding reaches the constructor. This happens before the
            // remaining lookups, so it runs even if a later ID turns out to be missing.
            PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

            id = R.id.product_shipping_fee_all;
            LinearLayout productShippingFeeAll = rootView.findViewById(id);
            if (productShippingFeeAll == null) {
                break missingId;
            }

            id = R.id.shipping_fee_label;
            TextView shippingFeeLabel = rootView.findViewById(id);
            if (shippingFeeLabel == null) {
                break missingId;
            }

            id = R.id.sub_total;
            TextView subTotal = rootView.findViewById(id);
            if (subTotal == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            Button submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.user_cash_amount;
            TextView userCashAmount = rootView.findViewById(id);
            if (userCashAmount == null) {
                break missingId;
            }

            id = R.id.user_cash_chongzhi;
            TextView userCashChongzhi = rootView.findViewById(id);
            if (userCashChongzhi == null) {
                break missingId;
            }

            id = R.id.user_cash_chongzhi_message;
            LinearLayout userCashChongzhiMessage = rootView.findViewById(id);
            if (userCashChongzhiMessage == null) {
                break missingId;
            }

            id = R.id.user_cash_label;
            TextView userCashLabel = rootView.findViewById(id);
            if (userCashLabel == null) {
                break missingId;
            }

            id = R.id.user_cash_label_all;
            LinearLayout userCashLabelAll = rootView.findViewById(id);
            if (userCashLabelAll == null) {
                break missingId;
            }

            // The resource ID is user__notice_label, with two underscores, and it is stored in the
            // field userNoticeLabel; renaming the ID in the layout must be matched here.
            id = R.id.user__notice_label;
            TextView userNoticeLabel = rootView.findViewById(id);
            if (userNoticeLabel == null) {
                break missingId;
            }

            id = R.id.usergroup_discount_amount;
            TextView usergroupDiscountAmount = rootView.findViewById(id);
            if (usergroupDiscountAmount == null) {
                break missingId;
            }

            id = R.id.usergroup_discount_amount_label;
            TextView usergroupDiscountAmountLabel = rootView.findViewById(id);
            if (usergroupDiscountAmountLabel == null) {
                break missingId;
            }

            id = R.id.waiting_paid_total;
            TextView waitingPaidTotal = rootView.findViewById(id);
            if (waitingPaidTotal == null) {
                break missingId;
            }

            id = R.id.waiting_paid_total_all;
            LinearLayout waitingPaidTotalAll = rootView.findViewById(id);
            if (waitingPaidTotalAll == null) {
                break missingId;
            }

            id = R.id.waiting_paid_total_label;
            TextView waitingPaidTotalLabel = rootView.findViewById(id);
            if (waitingPaidTotalLabel == null) {
                break missingId;
            }

            id = R.id.warehouse_fee;
            TextView warehouseFee = rootView.findViewById(id);
            if (warehouseFee == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order, and the cast requires the root passed to bind to be a
            // RelativeLayout, or a ClassCastException is thrown.
            return new ActivityZhuanYunPaymentBinding((RelativeLayout) rootView, agencyFee,
                    chongzhiCashBtn, confirmPassword, confirmPasswordAll, confirmPasswordLabel,
                    couponCodeLabel, couponDiscountAmount, creditsAmount, creditsPointTotalLabel,
                    grandTotalLast, howToUseForgottenPwd, insuranceFee, insuranceLabel, orderNo,
                    orderNoLabel, orderStatus, orderStatusLabel, packageFee, paidTotal,
                    paidTotalAll, paidTotalLabel, binding_partTopHeader, productShippingFeeAll,
                    shippingFeeLabel, subTotal, submitBtn, swipeContainer, userCashAmount,
                    userCashChongzhi, userCashChongzhiMessage, userCashLabel, userCashLabelAll,
                    userNoticeLabel, usergroupDiscountAmount, usergroupDiscountAmountLabel,
                    waitingPaidTotal, waitingPaidTotalAll, waitingPaidTotalLabel, warehouseFee);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:id/entry, using the root's own resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no throws clause. The
        // message carries the resource name, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
