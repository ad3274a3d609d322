/*
 * Static helpers that each send one authenticated POST to a user-account endpoint and report the
 * outcome to a Handler supplied by the caller. Every method joins RequestTasks.getRequestDomain()
 * with a fixed path, adds the api_token obtained through RequestTasks.getApiToken and the caller's
 * user_token plus its own fields, then posts through xUtils' x.http() and returns at once. A
 * successful reply string goes to RequestTasks.jsonList, or for the profile edit to
 * RequestTasks.jsonObject with User.class, and those parse it and message the handler. A transport
 * failure sends what = -3 and a cancellation sends what = -1, each with a localized text under the
 * "error_msg" key. No state is kept between calls, so the Handler is the only path back to the
 * caller and the methods can be called in any order.
 */
package com.draverel.suqibuyapp.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 与用户相关的请求
 */
public class UserRequestTasks {

    /** 得到每项得个人信息项目 */
    public static void userData(final Context context, String userToken, final Handler handler) {
        // The domain from RequestTasks is joined to the path with no separator, so it has to end
        // in "/" for the path to land right: a domain ending in ".../api/" gives
        // ".../api/user/get_info", while one without the slash would run the two segments
        // together.
        String requestUrl = RequestTasks.getRequestDomain() + "user/get_info";
        RequestParams requestParams = new RequestParams(requestUrl);
        // Every request in this class starts with the same two credentials: api_token, looked up
        // through RequestTasks from the given context on each call, and the user_token string
        // passed in by the caller.
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // post is asynchronous and returns immediately. The caller hears back only later, through
        // one of the three outcome callbacks below, after which xUtils calls onFinished.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is handed over as a raw string, and RequestTasks.jsonList does the
                // parsing and decides which message reaches the handler. Each jsonList call in
                // this class passes the same null and two true flags, so changing them here
                // changes only this endpoint's handling.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure, such as no connection or a timeout, is reported as what =
                // -3. The exception itself is dropped, so only the fixed text reaches the handler.
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                // Handlers read the text under the exact key "error_msg". It is resolved through
                // the caller's context, so it follows the app's current language.
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                // sendMessage queues the message on the handler's own looper, so the receiving
                // code runs on that handler's thread rather than inside this callback.
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is announced twice. A long toast is built with the xUtils
                // application context from x.app() rather than the caller's context, and a what =
                // -1 message with the same text goes to the handler.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            // Runs after whichever outcome occurred. It is empty, so no common step such as hiding
            // a progress indicator happens here, and any such step has to follow from the messages
            // sent above.
            @Override
            public void onFinished() {

            }
        });
    }

    /** 得到收货地址列表 */
    public static void getUserAddresses(final Context context, String page, String userToken, String lastCountryId, final Handler handler) {
        // The address list is paged. The caller's page string is forwarded as given, so the caller
        // keeps the page counter and this method holds no paging state.
        String requestUrl = RequestTasks.getRequestDomain() + "useraddress/list";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // last_country_id is passed through untouched next to the page; nothing here reads or
        // checks it.
        requestParams.addBodyParameter("last_country_id", lastCountryId);
        requestParams.addBodyParameter("page", page);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply takes the same raw-string hand-off to jsonList as the profile request,
                // so the address list is built by RequestTasks and the handler, not here.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                // -3 means the same thing for every method in this class, so a handler can treat
                // all of them with one switch over these codes.
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                // -1 marks cancellation for every method here. The message carries no request
                // identifier, so a handler shared by several of these calls cannot tell from what
                // alone which request was cancelled.
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 保存收货地址(即添加或编辑收货地址) */
    public static void saveAddress(final Context context, String id, String countryId, String zipcode, String region, String city,
                                   String detailAddress, String name, String telephone, String is_default, String userToken,
                                   final Handler handler) {
        // Adding and editing share this one endpoint, as the doc comment says. The only record key
        // sent is id, so the value the caller puts in id is what the server has to go on.
        String requestUrl = RequestTasks.getRequestDomain() + "useraddress/save";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("id", id);
        // Each address field is sent as a separate form value. None is checked or trimmed here, so
        // validation of zipcode, telephone and the rest rests with the caller or the server.
        requestParams.addBodyParameter("zipcode", zipcode);
        requestParams.addBodyParameter("country_id", countryId);
        requestParams.addBodyParameter("region", region);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("detail_address", detailAddress);
        requestParams.addBodyParameter("name", name);
        requestParams.addBodyParameter("telephone", telephone);
        // is_default is taken as a String and sent verbatim, so the caller must pass the exact
        // text the server expects for the flag.
        requestParams.addBodyParameter("is_default", is_default);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The save reply goes through jsonList like the lists, not through jsonObject, so
                // no typed object is produced for the saved address.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // The toast text and the -1 message text come from the same string resource, so
                // editing request_canceled changes both.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 删除收货地址 */
    public static void delUserAddress(final Context context, String id, String userToken, final Handler handler) {
        // Deletion is keyed only by id together with user_token; this method does not check that
        // the id exists before sending.
        String requestUrl = RequestTasks.getRequestDomain() + "useraddress/delete";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // s is the raw reply body and is handled exactly as in the other methods.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Cancellation here only messages the handler. No toast is shown, so the user
                // learns of it only if the handler displays the -1 text.
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 修改密码 */
    public static void changePassword(final Context context, String oldPassword, String password, String confirmPassword,
                                      String userToken, final Handler handler) {
        // Posts to user/resetpass with the current password and the new password twice.
        String requestUrl = RequestTasks.getRequestDomain() + "user/resetpass";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // All three values are sent as entered. This method does not compare password with
        // password_again, so any mismatch check happens in the caller or on the server.
        requestParams.addBodyParameter("old_password", oldPassword);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("password_again", confirmPassword);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Outcomes that the server reports in its reply body are left to jsonList. onError
                // below covers only failures that xUtils raises itself.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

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
            public void onFinished() {

            }
        });
    }

    /** 修改个人信息 */
    public static void userDataModifed(final Context context, String nickname, String fullName, String sex, String country_id,
                                       String location, String tel_cell, String weixin, String weibo, String qq,
                                       String userToken, final Handler handler) {
        // Profile edit: nine fields are grouped under user_data[...] form names, next to the usual
        // two credentials.
        String requestUrl = RequestTasks.getRequestDomain() + "user/editprofile";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // The bracketed names follow the common form convention for nested fields, so the nine
        // values arrive as one user_data group. The key text must match the server exactly,
        // including full_name and tel_cell.
        requestParams.addBodyParameter("user_data[nickname]", nickname);
        requestParams.addBodyParameter("user_data[full_name]", fullName);
        requestParams.addBodyParameter("user_data[sex]", sex);
        requestParams.addBodyParameter("user_data[country_id]", country_id);
        requestParams.addBodyParameter("user_data[location]", location);
        requestParams.addBodyParameter("user_data[tel_cell]", tel_cell);
        requestParams.addBodyParameter("user_data[weixin]", weixin);
        requestParams.addBodyParameter("user_data[weibo]", weibo);
        requestParams.addBodyParameter("user_data[qq]", qq);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // This is the only success path in the class that uses jsonObject with User.class
                // instead of jsonList, so the reply is mapped to a single User. If the endpoint's
                // reply shape changes, that mapping changes with it.
                RequestTasks.jsonObject(context, s, User.class, true, true, handler);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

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
            public void onFinished() {

            }
        });
    }

    /** 上传头像 */
    public static void uploadAvator(final Context context, String userToken, File file, final Handler handler) {
        // Avatar upload is the one request in this class that carries a file and not only text
        // fields.
        String requestUrl = RequestTasks.getRequestDomain() + "user/uploadavatar";
        RequestParams requestParams = new RequestParams(requestUrl);
        // Multipart encoding is switched on before the body is built, since a file part cannot
        // travel in a plain URL-encoded form body.
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // The File is attached under user_data[avatar] and is read by xUtils when the asynchronous
        // request is sent. The file therefore has to stay on disk until a callback arrives.
        requestParams.addBodyParameter("user_data[avatar]", file);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The field sits under user_data like the profile edit, but this reply still goes
                // through jsonList, not jsonObject with User.class.
                RequestTasks.jsonList(context, s, null, true, true, handler);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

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
            public void onFinished() {

            }
        });
    }

    /** 取得用户资金历史记录 */
    public static void getUserCashHistory(final Context context, String page, String userToken, final Handler handler) {
        // Fund history is paged the same way as the address list: the caller's page string is
        // forwarded and no position is kept here.
        String requestUrl = RequestTasks.getRequestDomain() + "cashhistory/list";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("page", page);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Entries are not parsed here; jsonList and the handler build the history from the
                // reply.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 取得用户消息盒子 */
    public static void getUserNotices(final Context context, String page, String userToken, final Handler handler) {
        // Inbox messages are fetched page by page with the same three fields as the fund history;
        // only the path differs.
        String requestUrl = RequestTasks.getRequestDomain() + "inbox/list";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("page", page);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 取得帮助信息 */
    public static void getHelpData(final Context context, String userToken, String infoType, final Handler handler) {
        // Help information is requested from softhelp/contractUs. The path is sent exactly as
        // written, so its spelling must match the server route.
        String requestUrl = RequestTasks.getRequestDomain() + "softhelp/contractUs";
        RequestParams requestParams = new RequestParams(requestUrl);
        // Multipart is enabled even though only text fields follow, so the body encoding differs
        // from the plain list requests such as the inbox.
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // infoType is the one camel-case key in this class, while the others use snake case; the
        // server reads it by this exact spelling.
        requestParams.addBodyParameter("infoType", infoType);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 删除用户消息 */
    public static void delUserNoticeItem(final Context context, String userToken, String id, final Handler handler) {
        // Deletes one inbox message by id, under the same credentials as every other call.
        String requestUrl = RequestTasks.getRequestDomain() + "inbox/delmsg";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        // The parameter order differs from delUserAddress: here userToken comes before id. Both
        // are Strings, so swapping them at a call site still compiles and sends each value under
        // the wrong key.
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 代充订单保存 */
    public static void saveDaiChongOrder(final Context context, String account, String accountName, String amount, String remark,
                                         String type, String userToken, final Handler handler) {
        // Saves a new daichong order. This call and every daichong call after it enable multipart
        // encoding.
        String requestUrl = RequestTasks.getRequestDomain() + "daichong/saveorder";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("account", account);
        requestParams.addBodyParameter("account_name", accountName);
        // amount is a String sent verbatim, so formatting and range checks are left to the caller
        // or the server. For example, "10.50" and "10.5" reach the server as different texts.
        requestParams.addBodyParameter("amount", amount);
        requestParams.addBodyParameter("remark", remark);
        // type is passed through unchanged; its allowed values are not checked here.
        requestParams.addBodyParameter("type", type);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 代充订单支付 */
    public static void daiChongOrderPayment(final Context context, String orderNo, String confirmPassword, String userToken,
                                            final Handler handler) {
        // Pays an existing order named by order_no, with a password confirmation sent alongside
        // it.
        String requestUrl = RequestTasks.getRequestDomain() + "daichong/orderpayment";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        // Orders are addressed by order_no, not by an id as in the address and inbox calls, so
        // callers pass the order number string here.
        requestParams.addBodyParameter("order_no", orderNo);
        requestParams.addBodyParameter("confirm_password", confirmPassword);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A payment the server refuses comes back, if at all, inside the reply handled by
                // jsonList. The -3 path below is only for failures xUtils raises.
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 代充订单列表 */
    public static void getDaiChongOrderList(final Context context, String page, String userToken, final Handler handler) {
        // The order list is paged by the caller's page string like the other lists, but it is sent
        // as multipart like the other daichong calls.
        String requestUrl = RequestTasks.getRequestDomain() + "daichong/list";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("page", page);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 代充订单详情 */
    public static void daiChongOrderDetail(final Context context, String orderNo, String userToken, final Handler handler) {
        // Returns the detail for one order selected by order_no. The reply shape is left entirely
        // to jsonList and the handler.
        String requestUrl = RequestTasks.getRequestDomain() + "daichong/orderdetail";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("order_no", orderNo);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 取得代充信息 */
    public static void getDaiChongConfig(final Context context, String userToken, final Handler handler) {
        // Fetches the daichong introduction with no fields beyond the two credentials, so it needs
        // no order number.
        String requestUrl = RequestTasks.getRequestDomain() + "daichong/intro";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 取消代充订单的操作 */
    public static void daiChongOrderCancel(final Context context, String orderNo, String userToken, final Handler handler) {
        // Asks the server to cancel an order by order_no. This is unrelated to onCancelled below,
        // which fires only when the HTTP request itself is cancelled.
        String requestUrl = RequestTasks.getRequestDomain() + "daichong/cancel";
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(context));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("order_no", orderNo);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RequestTasks.jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // If this request is itself cancelled, the handler gets what = -1 with
                // request_canceled. A completed order cancel arrives instead through the jsonList
                // reply above.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
