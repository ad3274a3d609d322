/*
 * Sends recharge and payment requests to the app's backend and passes each outcome to a Handler
 * supplied by the caller. Each static method builds a multipart POST to the domain from
 * RequestTasks plus a fixed path. It adds the api_token from RequestTasks.getApiToken, the
 * caller's user_token and that endpoint's own fields, then posts through xUtils. A successful
 * response string goes unchanged to RequestTasks.jsonList with the same handler. Network errors
 * reach the handler as what -3 and cancellations as what -1, each carrying an "error_msg" string.
 * The class keeps no fields, so calls share no state.
 */
package com.draverel.suqibuyapp.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draverel.suqibuyapp.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds only static request methods that share one callback pattern, so a change to error or
 * cancel handling has to be repeated in every method to keep the handler codes consistent.
 */
public class ChongZhiRequestTasks {


    /**
     * Posts to recharge/list with the fixed flag hasPaypal set to "1"; the handler receives
     * whatever RequestTasks.jsonList produces from the reply, or code -3 or -1 on failure.
     */
    public static void chongZhiMethods(final Context context, String user_token, final Handler handler) {
        // The path is appended with no separator, so the domain from RequestTasks must already end
        // in one: a domain "D/" gives "D/recharge/list", while "D" would give "Drecharge/list".
        String url = RequestTasks.getRequestDomain() + "recharge/list";
        RequestParams params = new RequestParams(url);

        // Every method in this class sends its fields as multipart form parts rather than a
        // URL-encoded body; the backend receives the same field names either way.
        params.setMultipart(true);

        // The api_token is read from the context on every call rather than cached, so a token
        // changed elsewhere is picked up by the next request.
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The value is the literal string "1", not a boolean, because every body parameter here is
        // sent as text.
        params.addBodyParameter("hasPaypal", "1");

        // The post runs asynchronously and this method returns at once; results come back only
        // through the handler, so callers must not expect data on return.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // The raw response string is not parsed here; RequestTasks.jsonList receives the
                // context, the result, a null third argument, two true flags and the handler, and
                // any success message is sent from there.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception and isOnCallback arguments are ignored, so every kind of failure
                // reaches the handler as the same code -3 with the generic network-error text.
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                // The message text is resolved from the context's resources now, so the handler
                // gets a ready string and needs no context of its own.
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // The toast uses the xUtils application context rather than the caller's context,
                // so it can still be shown if the calling screen has gone.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                // Code -1 marks a cancelled request, distinct from -3 for network errors, so a
                // handler can tell the two apart by msg.what; both use the same "error_msg" key.
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            // Nothing runs after success, error or cancel, so cleanup such as hiding a progress
            // view is left to the handler's message cases.
            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Asks recharge/prepaid to start a recharge; money and payment_method are forwarded as the
     * caller's strings with no check on format or range, so validation falls to the caller or
     * server.
     */
    public static void normlPrepaid(final Context context, String payment_method, String money, String user_token, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "recharge/prepaid";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("payment_method", payment_method);
        // An amount such as "10.50" is sent exactly as given; this method adds no rounding or
        // currency conversion.
        params.addBodyParameter("money", money);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Asks recharge/verify about an order by order_no; the reply passes through
     * RequestTasks.jsonList like every other success in this class.
     */
    public static void verifiedForDB(final Context context, String order_no, String user_token, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "recharge/verify";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // order_no is the only field besides the two tokens, so the server side must find the
        // order from this value alone.
        params.addBodyParameter("order_no", order_no);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // Success here only means an HTTP response arrived; whether the order is verified
                // is decided from the response body.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Posts a PayPal transaction_id and pay_id to paypalwebhook/getpayment, using the same token
     * fields and handler codes as the recharge endpoints.
     */
    public static void verifiedPaypal(final Context context, String transaction_id, String pay_id, String user_token, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "paypalwebhook/getpayment";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("transaction_id", transaction_id);
        // Both identifiers are sent side by side as separate fields; the method does not check
        // that either one is present or non-empty.
        params.addBodyParameter("pay_id", pay_id);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // Errors that come back inside a successful response body are not split out here;
                // they reach the handler only if RequestTasks.jsonList reports them.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Fetches one page of recharge history from recharge/historylist; each page needs its own
     * call, and the page counter is kept by the caller.
     */
    public static void getChongZhiOrderList(final Context context, String page, String user_token, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "recharge/historylist";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // page is a string, so a caller with an int counter converts it first, for example page 2
        // sent as "2".
        params.addBodyParameter("page", page);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // Every page's reply goes through the same jsonList call, so list pages and other
                // replies cannot be told apart here; the handler must know which request it made.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Requests recharge/detail for a single payment_code.
     */
    public static void rechargedetail(final Context context, String payment_code, String user_token, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "recharge/detail";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // payment_code is sent as the only lookup key besides the tokens.
        params.addBodyParameter("payment_code", payment_code);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Posts an order_no to weixinpaymentforandriod/pay to prepare a Weixin payment for that order.
     */
    public static void prepareOrderFromWeixin(final Context context, String order_no, String user_token, final Handler handler) {
        // The path is spelled as the server route expects, so it must be kept exactly as written
        // even though it differs from the platform name.
        String url = RequestTasks.getRequestDomain() + "weixinpaymentforandriod/pay";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("order_no", order_no);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Any payment parameters in the reply are only available after jsonList processes
                // them; this method does not start a payment itself.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Sends a bank-transfer recharge record to recharge/banktransfer, with the payer's name,
     * email, mobile, bank name, type and amount as separate string fields.
     */
    public static void createBankTransferSave(final Context context, String user_token,
                                              String cny_type,
                                              String cny_amount,
                                              String cny_bankname,
                                              String cny_firstname,
                                              String cny_lastname,
                                              String cny_email,
                                              String cny_mobile, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "recharge/banktransfer";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // Each cny_ field keeps its parameter name as the form key, so renaming a parameter is
        // harmless but changing a key string changes what the server receives.
        params.addBodyParameter("cny_type", cny_type);
        params.addBodyParameter("cny_amount", cny_amount);
        params.addBodyParameter("cny_bankname", cny_bankname);
        params.addBodyParameter("cny_firstname", cny_firstname);
        params.addBodyParameter("cny_lastname", cny_lastname);
        params.addBodyParameter("cny_email", cny_email);
        // The fields are added in the same order as the parameters; none is trimmed or validated
        // before sending.
        params.addBodyParameter("cny_mobile", cny_mobile);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // The outcome of the save is known only from the response passed to jsonList; a -3
                // or -1 message means no response arrived.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // The toast and the -1 message both report the cancel, so a handler that also
                // shows a toast would show it twice.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Asks recharge/chongzhiorderdetail for one order by order_no; the handler codes are the same
     * as in the other methods.
     */
    public static void ChongZhiOrderDetail(final Context context, String order_no, String user_token, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "recharge/chongzhiorderdetail";
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The same order_no key is used by the verify and Weixin calls, so a single order number
        // can be passed to all three.
        params.addBodyParameter("order_no", order_no);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // As in every method here, the handler is held by the callback until the request
                // ends, so it must stay valid until then.
                RequestTasks.jsonList(context, result, null, true, true, handler);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = -3;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_network_error));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message msg = new Message();
                msg.what = -1;
                Bundle b = new Bundle();// 存放数据
                b.putString("error_msg", context.getString(R.string.request_canceled));
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {

            }

        });
    }


}
