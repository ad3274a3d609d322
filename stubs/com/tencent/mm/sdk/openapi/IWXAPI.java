// Stand-in for the WeChat SDK's IWXAPI (not served): reads WeChat's answer from the intent WeChat opened the app with; sends pay requests to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
