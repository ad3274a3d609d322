/*
 * Sends the shop app's account and lookup calls (login, signup, password reset, auto-login,
 * logout, launch ads, couriers, countries, plus a caller-built request) as asynchronous xUtils
 * POST requests and reports each outcome to a caller's Handler as a Message. Each request builds
 * the endpoint URL from the shared request domain, adds form fields (usually including the api
 * token from UserUtil), and on success hands the raw body to jsonObject or jsonList. Those two
 * parse the server's success/result/error envelope and choose the message code: 2 with a parsed
 * bean, 291 with the raw result string, or -1 with an error text. Network failures send -1 or -3
 * depending on the request, and cancellations send -1. A single loading dialog is also kept in
 * static fields, shown by showProgressDialog and removed by hideDialog.
 */
package com.draverel.suqibuyapp.http;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.utils.JsonUtil;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Every member is static, so callers use the class directly and share one dialog and one pair of
 * domain values.
 */
public class RequestTasks {

    /**
     * Prefixed to every endpoint path through getRequestDomain; it is public and not final, so
     * reassigning it changes the URL of every request built afterwards.
     */
    public static String requestDomain = "https://www.shop.example/apiv3/";
    /**
     * Read only through getH5Domain; none of the requests in this class use it.
     */
    public static String h5Domain = "https://www.shop.example/h5/";

    /**
     * The one loading dialog currently shown, or null when none is; showProgressDialog replaces it
     * and hideDialog dismisses and clears it.
     */
    public static Dialog loadingDialog;

    /**
     * Spinner inside loadingDialog; it is set and cleared together with the dialog, so it is null
     * whenever the dialog is.
     */
    public static RotateLoading loadingView;

    /**
     * 用户登录
     */
    public static void userLogin(final Context context, final Handler handler, String username, String password) {

        // With the default domain this gives ".../apiv3/user/login"; every request below appends
        // its path to the same base.
        String url = getRequestDomain() + "user/login";

        RequestParams params = new RequestParams(url);

        // All values go as form body fields of the POST, and the api token is read from UserUtil
        // for this context on each call.
        params.addBodyParameter("api_token", getApiToken(context));
        params.addBodyParameter("username", username);
        params.addBodyParameter("password", password);
        // Sends the app version, as autoLogin also does; signup and the other requests do not send
        // it.
        params.addBodyParameter("v", Utiles.getVersion(context));

        // The post is asynchronous: this method returns at once, and the caller learns the outcome
        // only through messages sent to handler from these callbacks.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Parsed as a User, so the handler gets what 2 with the User in "list", or what -1
                // with the server's error_msg when success is not "true".
                jsonObject(context, result, User.class, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Login reports network failure with what -1, the same code as a server rejection,
                // so the handler can only tell them apart by the error text; ex itself is not
                // forwarded.
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation also sends -1, but unlike the other requests no toast is shown
                // here.
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            // Nothing runs here, so a loading dialog shown by the caller is not dismissed by this
            // class; the caller must call hideDialog from its handler.
            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 注册新用户
     */
    public static void signup(final Context context, String email, String nickname, String password, String repassword, String invitation_code, final Handler handler) {

        // Sign-up uses the same body and callback pattern as login but sends no version field.
        String url = getRequestDomain() + "user/signup";

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", getApiToken(context));
        params.addBodyParameter("email", email);
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("password", password);
        // The two passwords are not compared here; both go to the server, which reports any
        // mismatch through error_msg.
        params.addBodyParameter("password_confirmation", repassword);
        params.addBodyParameter("invitation_code", invitation_code);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A successful sign-up returns the new User, delivered exactly as for login with
                // what 2.
                jsonObject(context, result, User.class, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Like login, a network failure here uses -1 instead of the -3 most other requests
                // use.
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation shows a long toast through the application context from x.app() and
                // also sends -1, so the user may see the toast and whatever the handler shows.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 忘记密码
     */
    public static void forgotpassword(final Context context, String email, final Handler handler) {

        // Password reset sends only the api token and the email address.
        String url = getRequestDomain() + "user/forgottenpwd";

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", getApiToken(context));
        params.addBodyParameter("email", email);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A null class makes jsonObject skip bean parsing and send what 291 with the raw
                // result string, since no object is expected back.
                jsonObject(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                // Network failure is -3 here, which lets the handler separate a connection problem
                // from a server error (-1).
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled reset shows a toast and reports -1, the same code as a server error.
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 自动登录
     */
    public static void autoLogin(final Context context, final Handler handler, String user_token) {

        // Auto-login posts a stored user token in place of a username and password.
        final String url = getRequestDomain() + "user/auto_login";
        final RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", getApiToken(context));
        // The user_token value is sent unchanged; the server decides whether it is still valid.
        params.addBodyParameter("user_token",user_token);
        params.addBodyParameter("v",Utiles.getVersion(context));

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A valid token returns a refreshed User with what 2; a rejected token arrives as
                // -1 with the server's error_msg.
                jsonObject(context, result, User.class, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                // Using -3 here means an expired or rejected token (-1) is not confused with a
                // failed connection.
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {
            }
        });


    }

    /**
     * 退出登录
     */
    public static void logout(final Context context, final Handler handler, String user_token) {

        // Logout sends the api token and the token of the session being ended.
        String url = getRequestDomain() + "user/logout";

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", getApiToken(context));
        params.addBodyParameter("user_token",user_token);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // No bean is expected, so success reaches the handler as 291 with the raw result.
                jsonObject(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                // Network failure is -3, as in the other non-login requests.
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * app启动广告图片
     */
    public static void appAds(final Context context, final Handler handler) {


        // Fetches launch advertising data; only the api token is sent.
        String url = getRequestDomain() + "user/ads";

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", getApiToken(context));

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The ads payload is passed on as a raw string under "result" with what 291; the
                // handler must parse it.
                jsonObject(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 快递公司
     */
    public static void getexpress(final Context context, String api_token, final Handler handler) {


        // Courier company list.
        String url = getRequestDomain() + "softhelp/getexpress";

        RequestParams params = new RequestParams(url);

        // Unlike every other request here, the api token comes from the argument rather than from
        // getApiToken, so the caller decides which token is sent.
        params.addBodyParameter("api_token", api_token);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The courier list comes back as a raw result string with what 291.
                jsonObject(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 国家
     */
    public static void getcountries(final Context context, String filter_val, final Handler handler) {


        // Country list, narrowed by filter_val.
        String url = getRequestDomain() + "softhelp/getcountries";

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", getApiToken(context));
        // filter_val is sent unchanged; any filtering happens on the server.
        params.addBodyParameter("filter_val", filter_val);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Countries are delivered as the raw result string with what 291.
                jsonObject(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {
            }
        });

    }
    /**
     * 通用POST请求
     */

    public static void normalPost(String url, RequestParams params, final Context context, final Handler handler){
        // params must already carry the target URL and every body field, including api_token;
        // nothing is added here.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The class passed is null, so jsonList never builds a typed list here: success
                // always reaches the handler as 291 with the raw result string.
                jsonList(context, result, null, true, true, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = -3;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_network_error));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();

                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", context.getString(R.string.request_canceled));
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * Parses a response envelope whose "result" holds a JSON array, sends the matching message to
     * handler and returns the list, or null on every other path. It differs from jsonObject in
     * building a list and in forwarding error, error_msg and result on failure.
     */
    public static <T> List<T> jsonList(Context context, String content, Class<T> clazz, boolean contentIncluded, boolean sendMessage, Handler handler) {
        try {

            // A body that is not a JSON object makes fastjson throw JSONException, which is caught
            // below and reported as a network error.
            JSONObject json = JSON.parseObject(content);
            List<T> objectList = null;
            // "success" is compared as text, so both true and "true" pass; false, a missing key or
            // any other value takes the error branch.
            if("true".equals(json.getString("success"))){

                // A null class means the caller wants the raw result instead of typed objects.
                if(clazz == null){
                    // 返回值为空,提示
                    Message message = new Message();
                    // 291 marks a raw-result reply; when contentIncluded is false the message
                    // carries no data at all, and it is sent even if sendMessage is false.
                    message.what = 291;
                    if(contentIncluded){
                        Bundle data=new Bundle();
                        data.putString("result", json.getString("result"));
                        message.setData(data);
                    }
                    handler.sendMessage(message);
                    return objectList;
                }

                // The result is read back as a string and converted by JsonUtil into a list of
                // clazz; for example a result of "[{...},{...}]" gives a two-element list.
                objectList = JsonUtil.convertJsonToList(json.getString("result"), clazz);

                // With sendMessage false the handler gets nothing on success and the caller uses
                // only the return value.
                if(sendMessage){
                    Message message = new Message();
                    message.what = 2;

                    Bundle data=new Bundle();
                    // The whole list is wrapped as the single element of a raw ArrayList, so the
                    // receiver reads element 0 of "list" to get the List<T>.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(objectList);

                    data.putParcelableArrayList("list", arrayList);

                    message.setData(data);
                    handler.sendMessage(message);
                }
            }else{

                // A server-reported failure forwards the error code, message and result as strings
                // with what -1.
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_code", json.getString("error"));
                data.putString("error_msg", json.getString("error_msg"));
                data.putString("result", json.getString("result"));
                message.setData(data);
                handler.sendMessage(message);

            }
            return objectList;

        } catch (JSONException e) {
            // Parse failures are reported with what -1 and the same network-error text used for
            // connection failures, and null is returned.
            Message message = new Message();
            message.what = -1;
            Bundle data=new Bundle();

            data.putString("error_msg", context.getString(R.string.request_network_error));

            message.setData(data);
            handler.sendMessage(message);
            return null;
        }
    }


    /**
     * Same envelope handling as jsonList, but "result" is converted into one object of clazz; on a
     * server failure only error_msg is forwarded, without error code or result.
     */
    public static <T> T jsonObject(Context context, String content, Class<T> clazz, boolean contentIncluded, boolean sendMessage, Handler handler) {
        try {
            JSONObject json = JSON.parseObject(content);
            T object = null;
            // For example {"success":"true","result":"{...}"} with clazz User yields a User;
            // {"success":false,"error_msg":"..."} takes the error branch.
            if("true".equals(json.getString("success"))){

                if(clazz == null){
                    // 返回值为空,提示
                    Message message = new Message();
                    // 291 with the raw "result" string is how the null-class requests (password
                    // reset, logout, ads, couriers, countries) deliver their data.
                    message.what = 291;
                    if(contentIncluded){
                        Bundle data=new Bundle();
                        data.putString("result", json.getString("result"));
                        message.setData(data);
                    }
                    handler.sendMessage(message);
                    return object;
                }

                // The result text is converted by JsonUtil into one instance of clazz.
                object = JsonUtil.convertJsonToObject(json.getString("result"), clazz);

                if(sendMessage){
                    Message message = new Message();
                    message.what = 2;

                    Bundle data=new Bundle();
                    ArrayList arrayList = new ArrayList();
                    // The single object becomes element 0 of "list", so a login handler reads
                    // get(0) and casts it to User.
                    arrayList.add(object);

                    data.putParcelableArrayList("list", arrayList);

                    message.setData(data);
                    handler.sendMessage(message);
                }
            }else{

                // Only error_msg is copied, so handlers of these requests cannot read the server's
                // error code.
                Message message = new Message();
                message.what = -1;
                Bundle data=new Bundle();
                data.putString("error_msg", json.getString("error_msg"));
                message.setData(data);
                handler.sendMessage(message);

            }
            return object;

        } catch (JSONException e) {
            // Malformed JSON is reported as a network error with what -1, and the method returns
            // null.
            Message message = new Message();
            message.what = -1;
            Bundle data=new Bundle();

            data.putString("error_msg", context.getString(R.string.request_network_error));

            message.setData(data);
            handler.sendMessage(message);
            return null;
        }
    }

    public static void showToast(final Context context, String msg){
    }

    /**
     * Must be given a context that can host a window, such as an Activity; the dialog is built and
     * shown at once.
     */
    public static void showProgressDialog(Context mContext) {
        // Dismissing any earlier dialog first keeps at most one on screen and stops the old
        // reference from being overwritten while still showing.
        hideDialog();
        // The dialog uses the loading_dialog style and the jss_loading layout, and the spinner is
        // found by its rotateLoading id inside that layout.
        loadingDialog = new Dialog(mContext, R.style.loading_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.jss_loading, null);
        loadingDialog.setContentView(view);
        loadingView = (RotateLoading) loadingDialog.findViewById(R.id.rotateLoading);
        WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
        // LayoutParams sizes are in pixels, so 280 by 360 looks smaller on denser screens.
        attributes.width = 280;
        attributes.height = 360;
        loadingDialog.getWindow().setAttributes(attributes);

        // The spinner animation is started before the dialog is shown, so it is already running
        // when it appears.
        loadingView.start();
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, so it can be called repeatedly or before any dialog
     * was shown.
     */
    public static void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            loadingView = null;
        }
    }

    /**
     * 获取请求域名
     *
     * @return 请求域名
     */

    public static String getRequestDomain() {
        // The field is read on every call, so a reassigned requestDomain is used by every request
        // built afterwards.
        return requestDomain;
    }

    public static String getH5Domain() {
        return h5Domain;
    }

    /**
     * 获取测试标志
     **/
    public static final boolean getIsTest() {
        // Always returns false; nothing here depends on it.
        return false;
    }

    public static String getApiToken(Context context) {
        // Every request except getexpress sends this value as api_token, read fresh through
        // UserUtil on each call.
        return UserUtil.getApiToken(context);
    }

}
