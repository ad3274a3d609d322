/*
 * Wraps eight POST endpoints for packages, warehouse addresses, payment, deletion, collection
 * requests and home or transship data, each reporting back to the caller only through the Handler
 * it is given. Every method builds RequestParams from the shared domain plus a fixed path, always
 * adds the api_token, then any endpoint fields, and posts asynchronously with xUtils. Each
 * callback behaves the same way: a cancel shows a toast and sends what -1, a network error sends
 * what -3, and both put a localized text under "error_msg". A success body goes to
 * RequestTasks.jsonList or jsonObject together with the same handler. No state is held between
 * calls, so methods can be called in any order.
 */
package com.draverel.suqibuyapp.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.Suqiaddress;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 商品采购 http 请求对象
 */
public class DaishouRequestTasks {

    /**
     * Posts only the api_token to the homepage path and passes the response to jsonList, so the
     * caller's handler receives whatever that parser sends, or one of the negative codes below.
     */
    public static void daiGouHomepageData(final Context context, final Handler handler) {
        // The domain is joined to the path as is, with no separator added, so the string from
        // getRequestDomain must already end where a path can follow.
        String url = RequestTasks.getRequestDomain() + "homepage/index";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        // The post returns at once. Results arrive later in one of the callbacks below, so the
        // caller must wait for a Handler message rather than a return value.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Cancellation is the only failure that is also shown to the user. The toast uses
                // the application context from x.app(), not the caller's context.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                // Code -1 marks a cancel. The handler can tell it apart from a network failure,
                // which uses -3, and read the text under the same "error_msg" key in both cases.
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                // The Throwable and the boolean flag are both ignored, so every failure sends the
                // same generic network-error text with code -3 and no toast.
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                // A null class and two true flags are passed together with the handler. What is
                // parsed and which message codes are sent then depends on RequestTasks.jsonList.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            // Nothing is released or reported here, so a caller gets exactly one message from
            // onCancelled, onError or onSuccess and no separate completion signal.
            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Same flow as the homepage request, but for the transship path. Only the api_token is sent
     * and the body goes to jsonList.
     */
    public static void tranOrderReviewRequest(final Context context, final Handler handler) {
        String url = RequestTasks.getRequestDomain() + "transship/index";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    // 包裹列表
    public static void packagelist(final Context context, final int page, String user_token, String keyword, final Handler handler) {
        // Package list request. Besides the api_token it sends the user token, a search keyword
        // and the page number, and parses the result with jsonObject rather than jsonList.
        String url = RequestTasks.getRequestDomain() + "warehouse/packagelist";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("keyword", keyword);
        // The int page is turned into text for the form body, for example page 2 becomes "2". No
        // range check is made here, so 0 or a negative value goes to the server unchanged.
        params.addBodyParameter("page", String.valueOf(page));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                // The list response is passed to jsonObject with a null class, unlike the homepage
                // and transship calls, which use jsonList.
                RequestTasks.jsonObject(context, s, null, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    // 商品包裹详情
    public static void packagedetail(final Context context, String id, String user_token, final Handler handler) {
        // Fetches one package's detail, identified by the id argument and the user token, and
        // parses it with jsonObject.
        String url = RequestTasks.getRequestDomain() + "warehouse/packagedetail";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The parameter named id is sent under the server field name "package_id".
        params.addBodyParameter("package_id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                RequestTasks.jsonObject(context, s, null, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    // 商品仓库地址
    public static void warehousesuqiaddress(final Context context, String user_token, final Handler handler) {
        // Requests the warehouse address for the user token. Its callbacks match the others except
        // for the class passed on success.
        String url = RequestTasks.getRequestDomain() + "warehouse/suqiaddress";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                // This is the only request in the class that gives a bean class, Suqiaddress, to
                // the parser instead of null. A change to that bean's fields affects how this
                // response is read.
                RequestTasks.jsonObject(context, s, Suqiaddress.class, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    // 商品申请订单支付
    public static void orderPayment(final Context context, String package_id, String user_token, String confirm_password, final Handler handler) {
        // Requests payment for one package. The user token, package id and confirmation password
        // all go as plain form fields next to the api_token.
        String url = RequestTasks.getRequestDomain() + "warehouse/payment";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("package_id", package_id);
        // The confirmation password is passed straight through with no check here, so an empty
        // value still makes a request.
        params.addBodyParameter("confirm_password", confirm_password);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                // The payment result is handed to jsonList with a null class. The caller learns
                // the outcome only from the handler messages this produces.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    // 商品申请订单删除
    public static void orderDel(final Context context, String packageId, String user_token, final Handler handler) {
        // Deletes a package by sending packageId as "package_id" with the user token. Any outcome
        // reaches the caller only through the handler.
        String url = RequestTasks.getRequestDomain() + "warehouse/delete";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        params.addBodyParameter("package_id", packageId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                // Deletion uses jsonList, like payment, with no bean class.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    // 创建代收的请求
    public static void createDaishouSave(final Context context, String user_token, String express_company_id, String express_no, String item_url, String item_name, String item_color,
                                         String item_size, String item_capacity, String item_version, String item_other, String item_description, String image_one, String image_two, String image_three, final Handler handler) {
        // Creates a collection request from fifteen text fields plus the api_token. Each argument
        // maps one to one onto a form field with the same name, so the argument order must match
        // the server field each value is meant for.
        String url = RequestTasks.getRequestDomain() + "daishou/save";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        params.addBodyParameter("user_token", user_token);
        // The express company id is sent as a string, so any formatting of a numeric id is up to
        // the caller.
        params.addBodyParameter("express_company_id", express_company_id);
        params.addBodyParameter("express_no", express_no);
        params.addBodyParameter("item_url", item_url);
        params.addBodyParameter("item_name", item_name);
        params.addBodyParameter("item_color", item_color);
        params.addBodyParameter("item_size", item_size);
        params.addBodyParameter("item_capacity", item_capacity);
        params.addBodyParameter("item_version", item_version);
        params.addBodyParameter("item_other", item_other);
        params.addBodyParameter("item_description", item_description);
        // The three images are added as plain string values, not as file parts. Callers must pass
        // whatever text reference the server expects for each image.
        params.addBodyParameter("image_one", image_one);
        params.addBodyParameter("image_two", image_two);
        params.addBodyParameter("image_three", image_three);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                // A successful save goes through jsonList like the other write requests. Cancel
                // and error still send -1 and -3 with "error_msg", so a form screen should handle
                // both to restore its state.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onFinished() {

            }

        });
    }



}
