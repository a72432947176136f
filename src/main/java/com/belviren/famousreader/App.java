/*
 * Sets up process-wide helpers at application start: the utility library, the router, and a WeChat
 * API handle kept in a static field.
 */
package com.belviren.famousreader;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {

    /**
     * 微信开放平台接口，登录与分享都经由它发出和接收
     */
    public static IWXAPI WECHAT_API;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        // The same id both creates and registers the handle, so the two calls agree.
        String wechatAppId = getString(R.string.wechat_app_id);
        WECHAT_API = WXAPIFactory.createWXAPI(this, wechatAppId, true);
        WECHAT_API.registerApp(wechatAppId);
    }
}
