// Stand-in for xUtils3's x (not served): the app context and HTTP posts run on a background thread, answered on the main looper.
package org.xutils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public final class x {
    private static Application app;

    public static Application app() {
        return app;
    }

    public static Http http() {
        return new Http();
    }

    public static class Ext {
        public static void init(Application application) {
            app = application;
        }
    }

    public static class Http {
        /**
         * Unlike xUtils, whose post returns a Callback.Cancelable, nothing is returned here, so a
         * request cannot be cancelled.
         */
        public void post(final RequestParams params, final Callback.CommonCallback<String> callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Runnable answer;
                try {
                    String result = params.post();
                    answer = () -> {
                        try {
                            callback.onSuccess(result);
                        } catch (Throwable e) {
                            callback.onError(e, true);
                        }
                        callback.onFinished();
                    };
                } catch (Exception e) {
                    answer = () -> {
                        callback.onError(e, false);
                        callback.onFinished();
                    };
                }
                main.post(answer);
            }).start();
        }
    }
}
