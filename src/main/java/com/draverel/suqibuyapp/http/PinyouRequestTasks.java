/*
 * Posts a keyword and page number to the shippingtogether/intro endpoint through xUtils and
 * reports the outcome asynchronously to the caller's Handler. A cancelled request shows a toast
 * and sends what -1, and a network error sends what -3, each with an "error_msg" string in the
 * bundle. A successful response body is handed to RequestTasks.jsonList together with the same
 * handler.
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

public class PinyouRequestTasks {

    /**
     * The call returns at once, so the caller learns every result only from the messages its
     * handler receives.
     */
    public static void pinyouIndexRequest(final Context context, String page, String keyword, final Handler handler){
        String url = RequestTasks.getRequestDomain() + "shippingtogether/intro";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("keyword",keyword);
        params.addBodyParameter("page", page);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                Toast.makeText(x.app(), R.string.request_canceled, Toast.LENGTH_LONG).show();
                Message message = new Message();
                // Cancellation uses -1 so the handler can tell it apart from the -3 network error.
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

            // Nothing runs here, so each outcome is reported only by the callback above it.
            @Override
            public void onFinished() {

            }

        });
    }
}
