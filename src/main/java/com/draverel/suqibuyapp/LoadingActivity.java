/*
 * Shows the launch screen: it asks the server for a launch ad and, through adHandler, either shows
 * the ad image with a per-second skip countdown or waits one second on a LoadingThread, then opens
 * IndexActivity. Several Handlers bound to the main thread carry this flow, and message code 291
 * means an ad result in adHandler but "go to the index" in userHandler. userHandler also handles
 * auto-login replies by saving the user and registering a JPush alias through pushHandler. The
 * JPush callbacks send the request to pushHandler again after a minute on error 6002 when the
 * network is connected.
 */
package com.draverel.suqibuyapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.JPushUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends BaseActivity {
    /**
     * Countdown start value; each tick lowers it before display, so the label shows 5 down to 0
     * and the index opens on the seventh tick, about seven seconds after scheduling.
     */
    public int secondsLeft = 6;
    public TextView skipView;
    public Timer countdownTimer = new Timer();
    public LoadingThread loadingThread;
    /**
     * Scheduled in showAd with a one-second delay and period; the work is posted to the UI thread
     * because Timer runs its tasks on a background thread and views must be touched on the main
     * thread.
     */
    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    LoadingActivity.this.secondsLeft--;
                    LoadingActivity.this.skipView.setText(LoadingActivity.this.secondsLeft + " 跳过");

                    // The text is set before this check, so "-1 跳过" is written just before the
                    // view is hidden.
                    if (LoadingActivity.this.secondsLeft < 0) {
                        LoadingActivity.this.countdownTimer.cancel();
                        LoadingActivity.this.skipView.setVisibility(View.GONE);
                        LoadingActivity.this.userHandler.sendEmptyMessage(291);
                    }
                }
            });
        }
    };

    /**
     * Fallback delay used when the ad reply has no image.
     */
    public class LoadingThread extends Thread {
        public void run() {
            Looper.prepare();

            try {
                // If this sleep is interrupted, the 291 message is not sent.
                Thread.sleep(1000);
                // userHandler was created on the main thread, so this message is handled there
                // even though it is sent from this thread.
                LoadingActivity.this.userHandler.sendEmptyMessage(291);
            } catch (InterruptedException e) {
            }

            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }

    /**
     * Receives both the 291 "proceed" signal and autoLogin replies: -1 clears the stored user
     * before opening login, -3 opens login but keeps it, and 2 carries a parcelable list whose
     * first element is the logged-in User.
     */
    public final Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                String mess = msg.getData().getString("error_msg");
                Toast.makeText(LoadingActivity.this, mess, Toast.LENGTH_LONG).show();

                UserUtil.clearUser(LoadingActivity.this);
                UserUtil.startLoginActivity(LoadingActivity.this);
            }

            if (msg.what == -3) {
                String mess = msg.getData().getString("error_msg");
                Toast.makeText(LoadingActivity.this, mess, Toast.LENGTH_LONG).show();
                UserUtil.startLoginActivity(LoadingActivity.this);
            }

            if (msg.what == 2) {
                ArrayList list = msg.getData().getParcelableArrayList("list");
                User _user = (User) list.get(0);
                UserUtil.saveUser(LoadingActivity.this, _user);
                MobclickAgent.onProfileSignIn(_user.getUser_id());
                // Alias registration is only queued on pushHandler, so it runs after
                // startIndexActivity below has already been called.
                setAlias(_user.getUser_id());
                LoadingActivity.this.startIndexActivity();
            }

            if (msg.what == 291) {
                LoadingActivity.this.startIndexActivity();
            }
        }
    };

    public final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;

            switch (code) {
                case 0:
                    logs = "Set tag and alias success : " + alias;
                    break;

                // 6002 is treated as retryable: the same alias is posted again as 1001 after
                // 60,000 ms, but only when JPushUtil reports a connection; otherwise no retry is
                // scheduled.
                case 6002:
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        pushHandler.sendMessageDelayed(pushHandler.obtainMessage(1001, alias), 1000 * 60);
                    }

                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }


        }
    };

    public final TagAliasCallback tagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success : " + alias;
                    break;

                case 6002:
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        // Same retry as the alias callback, but it carries the tag set under code
                        // 1002.
                        pushHandler.sendMessageDelayed(pushHandler.obtainMessage(1002, tags), 1000 * 60);
                    }

                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };

    /**
     * Each message registers with JPush again, passing null for whichever of alias or tags it does
     * not carry; the callbacks can feed it again on error 6002.
     */
    public final Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 1001:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, aliasCallback);
                    break;
                case 1002:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, tagsCallback);
                    break;
            }
        }
    };

    @SuppressWarnings("deprecation")
    public final Handler adHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 291:
                    String adJsonObject = msg.getData().getString("result");
                    showAd(adJsonObject);
                    break;

                case -1:
                case -3:
                    LoadingActivity.this.userHandler.sendEmptyMessage(291);
                    break;

                default:
            }
        }
    };

    /**
     * Every finish applies the down_to exit animation, including the one inside
     * startIndexActivity.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_not_change, R.anim.down_to);
    }

    /**
     * Requests an auto-login with the stored token, and the reply arrives in userHandler; with no
     * saved login the activity just closes.
     */
    public void flushUserInfo(Context mContext) {
        if (UserUtil.checkLogin(mContext)) {
            User user = UserUtil.getUser(mContext);
            RequestTasks.autoLogin(mContext, userHandler, user.getUser_token());
        }else{
            finish();
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {

        // Any result other than OK is ignored, leaving this activity open.
        if (resultCode != RESULT_OK){
            return;
        }

        switch (requestCode) {
            case 1:
                // For request code 1, passes success back to whatever started this activity, then
                // closes.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        SystemBar.initSystemBar(this);

        setContentView(R.layout.activity_loading);
        AnalyticsConfig.enableEncrypt(true);

        // The API token is stored before RequestTasks.appAds is issued below.
        UserUtil.setApiToken(this, ((DraverelApplication) getApplication()).initScreenApiToken());

        /*
         * 跳过按钮
         */
        skipView = (TextView) findViewById(R.id.lastSecondNotice);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops further ticks, so the countdown cannot later send another
                // 291.
                countdownTimer.cancel();
                LoadingActivity.this.userHandler.sendEmptyMessage(291);
            }
        });

        RequestTasks.appAds(this, adHandler);

    }

    public final void showAd(String adJsonObject) {
        try {
            // Reads the keys ad_image and ad_bg; a malformed string throws JSONException, which
            // leads to the catch below and opens the index.
            JSONObject objects = JSON.parseObject(adJsonObject);
            String adImage = objects.getString("ad_image");
            String adBg = objects.getString("ad_bg");

            if (adImage != null && !adImage.isEmpty()) {
                //启动图片广告或背景色
                ImageView imageView = (ImageView) findViewById(R.id.imageView);
                ImageLoader imageLoader = ImageLoader.getInstance();
                // Initializes the shared ImageLoader singleton with default settings only on first
                // use.
                if (!imageLoader.isInited())
                    imageLoader.init(ImageLoaderConfiguration.createDefault(this));

                // The logo shows while loading, for an empty URI and on failure; images are cached
                // on disk but not in memory.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.logo)
                        .showImageForEmptyUri(R.drawable.logo)
                        .showImageOnFail(R.drawable.logo)
                        .cacheInMemory(false)
                        .cacheOnDisc(true)
                        .build();
                imageLoader.displayImage(adImage, imageView, options);
                skipView.setVisibility(View.VISIBLE);
                // ad_bg must be a color string that Color.parseColor accepts, for example
                // "#RRGGBB".
                if (adBg != null && !adBg.isEmpty())
                    imageView.setBackgroundColor(Color.parseColor(adBg));

                countdownTimer.schedule(countdownTask, 1000, 1000);


            } else {
                //启动普通图片加载
                loadingThread = new LoadingThread();
                loadingThread.start();

            }

        } catch (JSONException e) {
            LoadingActivity.this.userHandler.sendEmptyMessage(291);
        }

    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so that none reach the views after the activity is destroyed.
        countdownTimer.cancel();
        super.onDestroy();
    }

    public final void startIndexActivity() {
        Intent intent = new Intent();
        intent.setClass(LoadingActivity.this, IndexActivity.class);
        startActivity(intent);
        finish();
        // Because this runs after finish, it replaces the down_to animation set there with
        // fade_in.
        overridePendingTransition(R.anim.alpha_not_change, R.anim.fade_in);
    }

    public final void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // An empty alias and one that JPushUtil rejects are both dropped without registering
        // anything.
        if (!JPushUtil.isValidTagAndAlias(alias)) {
            return;
        }
        pushHandler.sendMessage(pushHandler.obtainMessage(1001, alias));

    }
}
