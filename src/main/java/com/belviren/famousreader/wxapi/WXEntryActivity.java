/*
 * Receives the result of a WeChat login or share request: the launching intent is handed to
 * App.WECHAT_API, which reports back through onResp. On a successful login the returned auth code
 * goes to the backend through UserService.wechatLogin. If the server's Result has errno 0, the
 * login flag and nickname are stored with SPUtils, a success dialog is shown, and MainActivity is
 * started two seconds later. Share success, user cancel, auth denial and request failures each
 * finish this activity and show a dialog on the activity then on top.
 */
package com.belviren.famousreader.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belviren.famousreader.App;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.UserService;
import com.belviren.famousreader.repository.webservice.model.Result;
import com.belviren.famousreader.repository.webservice.model.WechatUser;
import com.belviren.famousreader.view.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 微信登陆、分享结果的回调Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 登陆
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    /**
     * 分享
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handing the launching intent to App.WECHAT_API lets the SDK call onReq or onResp on this
        // activity with the parsed request or response.
        LogUtils.i("WXEntryActivity被调用了");
        // 处理intent
        App.WECHAT_API.handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("data", "" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 (RETURN_MSG_TYPE_LOGIN) is cast to SendAuth.Resp to read the code, and
                // type 2 (RETURN_MSG_TYPE_SHARE) only shows a dialog. Any other type with ERR_OK
                // does nothing and leaves this activity open.
                int type = resp.getType();
                if (RETURN_MSG_TYPE_LOGIN == type) {
                    //拿到微信返回的code
                    String code = ((SendAuth.Resp) resp).code;

                    //用code请求后台登陆
                    RetrofitClient
                            .getInstance()
                            .create(UserService.class)
                            .wechatLogin(code)
                            .enqueue(new Callback<Result<WechatUser>>() {
                                @Override
                                public void onResponse(Call<Result<WechatUser>> call, Response<Result<WechatUser>> response) {
                                    Result<WechatUser> result = response.body();
                                    // Success needs both a parsed body and errno 0; a null body,
                                    // as Retrofit gives for a non-2xx reply, or any other errno
                                    // leads to the failure dialog.
                                    if (result != null && result.getErrno() == 0) {
                                        SPUtils.getInstance().put("IS_LOGIN", true);
                                        // The nickname is read from result.getData(), so the
                                        // server must send user data whenever errno is 0.
                                        SPUtils.getInstance().put("user_name", result.getData().getNickname());
                                        // Finished first, so the dialog is attached to the activity
                                        // below this one, which stays on screen.
                                        finish();
                                        new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("微信登陆成功")
                                                .show();

                                        // With 2000 ms in total and 1000 ms ticks, onTick fires
                                        // but does nothing; about two seconds later onFinish opens
                                        // MainActivity, which leaves the success dialog time to be
                                        // seen.
                                        new CountDownTimer(2000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            @Override
                                            public void onFinish() {
                                                ActivityUtils.startActivity(MainActivity.class);
                                            }
                                        }.start();
                                    } else {
                                        // Same order as the success path: finish first, then show
                                        // the error dialog on the activity now on top.
                                        finish();
                                        new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText("微信登陆失败")
                                                .show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Result<WechatUser>> call, Throwable t) {
                                    // Network or conversion failures end here, and the warning
                                    // dialog likewise goes to the activity below this one.
                                    finish();
                                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("请求微信登陆异常")
                                            .show();
                                }
                            });

                } else if (RETURN_MSG_TYPE_SHARE == type) {
                    finish();
                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("微信分享成功")
                            .show();
                }
                break;
            // 用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户拒绝授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // User cancel and auth denial share this branch by fall-through; the activity is
                // closed before the type is checked, and any type other than share is reported as
                // a login failure.
                finish();
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("分享失败")
                            .show();
                } else {
                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("登录失败")
                            .show();
                }
                break;
            // Other error codes are only logged above; no dialog appears and this activity is not
            // finished.
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
