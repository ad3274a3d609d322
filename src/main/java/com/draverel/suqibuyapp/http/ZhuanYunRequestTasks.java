/*
 * Wraps the ZhuanYun server endpoints, each a POST to a path under transship/ on the shared
 * request domain. Every public method passes its arguments to post as alternating names and
 * values. post adds the api token, appends the pairs and hands the request to
 * RequestTasks.normalPost together with the caller's Handler.
 */
package com.draverel.suqibuyapp.http;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class ZhuanYunRequestTasks {

    /**
     * 转运接口通用POST：api_token + 参数名/参数值
     */
    private static void post(Context context, String path, Handler handler, Object... nameValues) {
        // The path is appended directly to the domain with no separator added.
        String url = RequestTasks.getRequestDomain() + path;
        RequestParams params = new RequestParams(url);
        // The api token goes into the body on every call, ahead of the per-call pairs.
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        // Pairs are read two at a time: for addCartItem, nameValues is {"user_token", t, "id", x},
        // so i takes 0 and 2 and two parameters are added. An odd count would index past the end,
        // and a non-String name fails the cast.
        for (int i = 0; i < nameValues.length; i += 2) {
            // Values are passed as Object, which lets checkout send a whole list under one name.
            params.addParameter((String) nameValues[i], nameValues[i + 1]);
        }
        RequestTasks.normalPost(url, params, context, handler);
    }

    public static void getTransShipExpressItems(Context context, String page, String user_token, String last_daishou_package_id, String keyword, Handler handler) {
        post(context, "transship/goods", handler, "page", page, "user_token", user_token, "last_daishou_package_id", last_daishou_package_id, "keyword", keyword);
    }

    public static void addCartItem(Context context, String user_token, String id, Handler handler) {
        post(context, "transship/addcart", handler, "user_token", user_token, "id", id);
    }

    public static void addAllCartItems(Context context, String user_token, Handler handler) {
        post(context, "transship/addall", handler, "user_token", user_token);
    }

    public static void cartItems(Context context, String user_token, String keyword, Handler handler) {
        post(context, "transship/cartitems", handler, "user_token", user_token, "keyword", keyword);
    }

    public static void delCartItem(Context context, String user_token, String cart_id, Handler handler) {
        // The cart id goes out under the name "id", the same name addCartItem uses for a goods id.
        post(context, "transship/delitem", handler, "user_token", user_token, "id", cart_id);
    }

    public static void checkout(Context context, String user_token, ArrayList ids, Handler handler) {
        // The selected cart ids are sent as one ArrayList value named "ids[]".
        post(context, "transship/quote", handler, "user_token", user_token, "ids[]", ids);
    }

    public static void userCredit(Context context, String user_token, String credit, Handler handler) {
        post(context, "transship/usercredit", handler, "user_token", user_token, "credit", credit);
    }

    public static void buyInsuranceAmount(Context context, String user_token, String insurance_amount, Handler handler) {
        post(context, "transship/insurance", handler, "user_token", user_token, "insurance_amount", insurance_amount);
    }

    public static void selectUserAddress(Context context, String user_token, String address_id, Handler handler) {
        post(context, "transship/selectaddress", handler, "user_token", user_token, "address_id", address_id);
    }

    public static void selectShippingMethod(Context context, String user_token, String shipping_method_id, Handler handler) {
        post(context, "transship/selectshipping", handler, "user_token", user_token, "shipping_method_id", shipping_method_id);
    }

    public static void getShippingMethods(Context context, String user_token, Handler handler) {
        post(context, "transship/shippingmethods", handler, "user_token", user_token);
    }

    public static void useCoupon(Context context, String user_token, String coupon, Handler handler) {
        post(context, "transship/usecoupon", handler, "user_token", user_token, "coupon", coupon);
    }

    public static void saveOrder(Context context, String user_token, String custom_remark, String apply_value, Handler handler) {
        post(context, "transship/save", handler, "user_token", user_token, "custom_remark", custom_remark, "apply_value", apply_value);
    }

    /**
     * Only orderList and getTransShipExpressItems take a page argument; the other calls send no
     * paging.
     */
    public static void orderList(Context context, String page, String user_token, String keyword, Handler handler) {
        post(context, "transship/list", handler, "page", page, "user_token", user_token, "keyword", keyword);
    }

    public static void orderDetail(Context context, String order_no, String user_token, Handler handler) {
        post(context, "transship/detail", handler, "order_no", order_no, "user_token", user_token);
    }

    public static void orderCancel(Context context, String order_no, String user_token, Handler handler) {
        post(context, "transship/cancel", handler, "order_no", order_no, "user_token", user_token);
    }

    /**
     * Sends the confirm password as a plain form parameter alongside the order number.
     */
    public static void orderPayment(Context context, String order_no, String user_token, String confirm_password, Handler handler) {
        post(context, "transship/payment", handler, "order_no", order_no, "user_token", user_token, "confirm_password", confirm_password);
    }
}
