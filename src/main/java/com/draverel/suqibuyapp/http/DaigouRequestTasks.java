/*
 * Sends the shopping-agent requests to the app's backend: fetching a product link, adding to and
 * reading the cart, listing, paying for and cancelling orders, and applying coupons or account
 * credit. Each public static method builds a POST whose URL is RequestTasks.getRequestDomain()
 * plus a fixed "daigou/" path, with an api_token taken from RequestTasks.getApiToken(context) and
 * the caller's user_token. It then starts the request through xUtils and returns at once. The
 * outcome reaches the caller only through its Handler: a response body is handed to
 * RequestTasks.jsonList, a failure becomes a message with what -3, and a cancellation shows a
 * toast and sends a message with what -1.
 */
package com.draverel.suqibuyapp.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draverel.suqibuyapp.R;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds no fields and keeps no state between calls, so the methods can be called in any order; any
 * sequence between them, such as reading the cart before a quote, is up to the caller.
 */
public class DaigouRequestTasks {
    /**
     * 获取代购抓取数据
     * @param context
     * @param user_token
     * @param mobile_url
     * @param handler
     */
    public static void getDaiGouFetchData(final Context context, String user_token, String mobile_url, final Handler handler){
        // The path is appended with no separator added, so if the domain string is D, the URL is D
        // + "daigou/fetchurl"; D must already end with the path separator for the segment to stand
        // on its own.
        String url = RequestTasks.getRequestDomain()+"daigou/fetchurl";
        RequestParams params = new RequestParams(url);
        // Every method in this class sends this app-level token next to the per-user user_token,
        // both read fresh on each call rather than cached here.
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The product link is passed through unchanged; any parsing or validation of it is left to
        // the server.
        params.addBodyParameter("mobile_url", mobile_url);

        // post() queues the request and returns immediately, so this method returns before any
        // reply arrives. The Cancelable it returns is not kept, and no method here offers a way to
        // cancel a request.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw response string goes to RequestTasks.jsonList together with the caller's
                // handler, a null argument and two true flags. The same call with the same
                // arguments follows every successful request in this class, so that shared method
                // decides what the handler receives on success.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // The Throwable and the isOnCallback flag are not read, so the handler gets the
                // same message whether the cause was a timeout, a refused connection or an HTTP
                // error status.
                Message message = new Message();
                // A handler that tells outcomes apart by what depends on -3 meaning a network
                // failure and -1 meaning a cancellation; changing either value here needs the same
                // change wherever these messages are handled.
                message.what = -3;
                Bundle bundle = new Bundle();
                // The string is resolved through the captured context, so that context has to
                // remain usable until the request ends; an Activity passed in is held by this
                // callback until then.
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // The toast uses the Application from x.app(), not the passed context, so it can
                // still be shown if the caller's screen has closed. xUtils delivers CommonCallback
                // events on the main thread, which Toast needs.
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                // The toast text and the error_msg sent to the handler are the same string
                // resource, so a receiver that also shows error_msg displays the cancellation text
                // twice.
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 创建代购保存信息
     * @param context
     * @param user_token
     * @param item_url
     * @param item_name
     * @param item_image
     * @param item_store
     * @param seller_nick
     * @param item_sku
     * @param item_qty
     * @param item_purchasing_price
     * @param item_shipping_price
     * @param item_color
     * @param item_size
     * @param item_capacity
     * @param item_version
     * @param item_other
     * @param item_description
     * @param item_attributes
     * @param handler
     */
    public static void createDaiGouSave(final Context context, String user_token, String item_url, String item_name, String item_image, String item_store, String seller_nick, String item_sku, String item_qty, String item_purchasing_price, String item_shipping_price, String item_color, String item_size, String item_capacity, String item_version, String item_other, String item_description, String item_attributes, final Handler handler){
        // Adds one item, described by the fields below, to the server-side cart through
        // daigou/addcart.
        String url = RequestTasks.getRequestDomain()+"daigou/addcart";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("item_url", item_url);
        params.addBodyParameter("item_name", item_name);
        params.addBodyParameter("item_image", item_image);
        params.addBodyParameter("item_store", item_store);
        params.addBodyParameter("seller_nick", seller_nick);
        // SKU, quantity, prices and the descriptive fields are all Strings and are sent exactly as
        // given. With a quantity of "2" and a price of "15.50", those two texts are what the
        // server receives, since nothing here parses or checks the numbers.
        params.addBodyParameter("item_sku", item_sku);
        params.addBodyParameter("item_qty", item_qty);
        params.addBodyParameter("item_purchasing_price", item_purchasing_price);
        params.addBodyParameter("item_shipping_price", item_shipping_price);
        params.addBodyParameter("item_color", item_color);
        params.addBodyParameter("item_size", item_size);
        params.addBodyParameter("item_capacity", item_capacity);
        params.addBodyParameter("item_version", item_version);
        params.addBodyParameter("item_other", item_other);
        // Attributes are added before description, the reverse of the parameter list; since each
        // field is sent under its own name, the order does not change how they are read.
        params.addBodyParameter("item_attributes", item_attributes);
        params.addBodyParameter("item_description", item_description);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply from daigou/addcart is passed to the same shared parser, so whatever
                // the handler gets for an added item is shaped there.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 代购购物车数量
     * @param context
     * @param user_token
     * @param handler
     */
    public static void getDaiGouCartCount(final Context context, String user_token, final Handler handler){
        // Only the two tokens are sent; the server works out the cart for the user that user_token
        // identifies.
        String url = RequestTasks.getRequestDomain()+"daigou/cartcount";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The count is not read here; whatever number the reply holds reaches the handler
                // through RequestTasks.jsonList.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 代购列表
     * @param context
     * @param page
     * @param user_token
     * @param handler
     */
    public static void daigouOrderList(final Context context, String page, String user_token, final Handler handler){
        // Order list, requested one page at a time.
        String url = RequestTasks.getRequestDomain()+"daigou/list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // page is a String, so a caller asking for the second page passes "2"; the paging scheme
        // and page size are defined by the server. In the signature page comes before user_token
        // and both are Strings, so swapped arguments compile without error.
        params.addBodyParameter("page", page);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 删除购物车商品
     * @param context
     * @param user_token
     * @param id
     * @param handler
     */
    public static void delCartItem(final Context context, String user_token, String id, final Handler handler){
        // Deletes one cart entry, named by the id the server issued for it.
        String url = RequestTasks.getRequestDomain()+"daigou/delitem";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The id is sent as given; an empty or unknown id is left for the server to reject.
        params.addBodyParameter("id", id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The result of the deletion reaches the handler like any other reply; this method
                // does not refresh the cart or its count.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 购物车列表
     * @param context
     * @param user_token
     * @param handler
     */
    public static void cartItems(final Context context, String user_token, final Handler handler){
        // Returns the cart's contents. A later checkout call sends ids that should come from this
        // list.
        String url = RequestTasks.getRequestDomain()+"daigou/cartitems";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 代购订单详情
     * @param context
     * @param order_no
     * @param user_token
     * @param handler
     */
    public static void daiGouOrderDetail(final Context context, String order_no, String user_token, final Handler handler){
        // order_no comes before user_token in this signature, unlike most methods here, and since
        // both are Strings a swapped call still compiles.
        String url = RequestTasks.getRequestDomain()+"daigou/detail";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("order_no", order_no);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 代购订单支付
     * @param context
     * @param order_no
     * @param user_token
     * @param confirm_password
     * @param handler
     */
    public static void daiGouOrderPayment(final Context context, String order_no, String user_token, String confirm_password, final Handler handler){
        // Pays for an existing order named by order_no; confirm_password is added to the form body
        // exactly as the caller supplies it.
        String url = RequestTasks.getRequestDomain()+"daigou/payment";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("order_no", order_no);
        // This method does not transform the password, so what is typed is what the server
        // receives.
        params.addBodyParameter("confirm_password", confirm_password);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Whether the payment went through is known only from the server's reply, so the
                // handler must wait for the parsed result before treating the order as paid.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 取消订单
     * @param context
     * @param order_no
     * @param user_token
     * @param handler
     */
    public static void daiGouOrderCancel(final Context context, String order_no, String user_token, final Handler handler){
        // Cancels the order named by order_no. The reply is dispatched the same way as for a
        // payment, so the handler has to tell which request it is answering.
        String url = RequestTasks.getRequestDomain()+"daigou/cancel";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("order_no", order_no);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 获取我的优惠券
     * @param context
     * @param user_token
     * @param handler
     */
    public static void getMyCoupons(final Context context, String user_token, final Handler handler){
        // Lists the coupons held by the user that user_token names; no order or cart is
        // referenced.
        String url = RequestTasks.getRequestDomain()+"daigou/mycoupon";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 保存代购订单
     * @param context
     * @param user_token
     * @param custom_remark
     * @param handler
     */
    public static void saveDaigouOrder(final Context context, String user_token, String custom_remark, final Handler handler){
        // Turns the current server-side cart into an order; apart from the tokens, only the
        // optional remark text is sent, so the items come from what the server already holds.
        String url = RequestTasks.getRequestDomain()+"daigou/save";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // custom_remark is sent as given; an empty string is forwarded unchanged rather than left
        // out.
        params.addBodyParameter("custom_remark", custom_remark);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 优惠券使用
     * @param context
     * @param user_token
     * @param coupon
     * @param handler
     */
    public static void useCoupon(final Context context, String user_token, String coupon, final Handler handler){
        // Applies one coupon code, sent under the key coupon, to the user's pending order on the
        // server.
        String url = RequestTasks.getRequestDomain()+"daigou/usecoupon";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The coupon value is taken as a String and not checked against the getMyCoupons result
        // here.
        params.addBodyParameter("coupon", coupon);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 订单账户余额使用
     * @param context
     * @param user_token
     * @param credit
     * @param handler
     */
    public static void userCredit(final Context context, String user_token, String credit, final Handler handler){
        // Applies account balance to the pending order; credit is the amount as text, for example
        // "10.00", and is not parsed or checked locally.
        String url = RequestTasks.getRequestDomain()+"daigou/usercredit";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("credit", credit);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * Requests a price quote through daigou/quote for a chosen set of cart entries, unlike the
     * other methods that send only strings. The ids list is raw-typed, so the compiler does not
     * check what its elements are.
     */
    public static void checkout(final Context context, String user_token, ArrayList ids, final Handler handler){
        // The path is quote, not checkout; the method name and the endpoint differ.
        String url = RequestTasks.getRequestDomain()+"daigou/quote";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // Unlike every other field in this class, the list goes through addParameter, not
        // addBodyParameter. The key carries a [] suffix and the whole list is handed to xUtils,
        // which decides how its elements are written into the request; an empty list gives the
        // server no ids.
        params.addParameter("ids[]", ids);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The quote reply is passed on like every other reply; this method keeps no totals
                // for later calls.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // A failed quote is reported with the same -3 code and text as every other failed
                // request here.
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // If a quote is cancelled, the user sees the same toast and the handler gets the
                // same -1 message as for any other request.
                Toast.makeText(x.app(),R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            // Left empty like the others, so any step that has to run after the quote ends, such
            // as hiding a progress view, must be done by the handler when it gets its message.
            @Override
            public void onFinished() {}
        });
    }
}
