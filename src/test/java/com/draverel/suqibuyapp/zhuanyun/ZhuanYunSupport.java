package com.draverel.suqibuyapp.zhuanyun;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.bean.User;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Zhuanyun tests' set-up: parcels in the warehouse, addresses, saved orders. */
abstract class ZhuanYunSupport extends TestSupport {

    /** A parcel of the user that arrived in the warehouse (1500 g). */
    static JSONObject parcel(User user, String itemName) throws Exception {
        // The express number is the only key used to find the saved row again two lines below.
        String expressNo = "Z" + ApiServer.nextId();
        ApiServer.call("daishou/save", "user_token", user.getUser_token(), "express_company_id", "1", "express_no", expressNo, "item_name", itemName);
        JSONObject parcel = ApiServer.find("packages", "package_express_no", expressNo);
        // The status fields and the weight are set on the found row after the save; the save call
        // itself sends none of them.
        parcel.put("status", "signed");
        parcel.put("status_label", "已入库");
        parcel.put("weight", "1500");
        return parcel;
    }

    /** The cart_id of a new parcel put in the forwarding cart. */
    static String inCart(User user, String itemName) throws Exception {
        // Builds on parcel, then finds the cart row by the package's daishou_package_id to read
        // its cart_id.
        String id = parcel(user, itemName).getString("daishou_package_id");
        ApiServer.call("transship/addcart", "user_token", user.getUser_token(), "id", id);
        return ApiServer.find("transship_cart", "daishou_package_id", id).getString("cart_id");
    }

    /**
     * Country 1, the zipcode, the receiver and the phone are fixed, so the returned id is found by
     * street text alone; callers need a street that no other address in the table has, as order
     * does with nextId.
     */
    static String address(User user, String street, boolean isDefault) throws Exception {
        ApiServer.call("useraddress/save", "user_token", user.getUser_token(), "country_id", "1", "zipcode", "10001",
                "detail_address", street, "name", "李雷", "telephone", "555-0100", "is_default", isDefault ? "1" : "0");
        return ApiServer.find("addresses", "detail_address", street).getString("id");
    }

    /** A saved (unpaid) order of one parcel, by EMS to a default address: 120.00. */
    static JSONObject order(User user, String itemName) throws Exception {
        // Steps in order: a default address, a quote of the one cart id, shipping method 1, then
        // save. The package_no in the save response's result object is then used to fetch the
        // stored order row.
        String token = user.getUser_token();
        address(user, "幸福路" + ApiServer.nextId(), true);
        ApiServer.call("transship/quote", "user_token", token, "ids[]", inCart(user, itemName));
        ApiServer.call("transship/selectshipping", "user_token", token, "shipping_method_id", "1");
        String no = JSON.parseObject(ApiServer.call("transship/save", "user_token", token)).getJSONObject("result").getString("package_no");
        return ApiServer.find("transship_orders", "package_no", no);
    }

    /**
     * Gives the server-side account record for this user's token, so a test can read fields the
     * server changed, such as remain_cash.
     */
    static JSONObject account(User user) {
        return ApiServer.USERS_BY_TOKEN.get(user.getUser_token());
    }

    /**
     * Counts data rows only: with headers or footers, the adapter's count includes them, so they
     * are subtracted (an adapter count of 6 with one header and one footer gives 4). -1 means no
     * adapter is set yet, unlike an empty list, which gives 0.
     */
    static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Robolectric's getNextStartedActivity also removes the intent it returns, so each call gives
     * the next one. When none is left, it returns null and this line throws a
     * NullPointerException.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
