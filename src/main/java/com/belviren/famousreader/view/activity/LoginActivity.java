/*
 * Login screen with two paths. The phone path sends the typed phone and password through
 * UserService.login. When the envelope's errno is 0, it stores the login flag, nickname and both
 * tokens in the default SharedPreferences, opens the main route and closes itself. The WeChat path
 * only sends an authorization request through App.WECHAT_API. The register and retrieve links each
 * start their own screen.
 */
package com.belviren.famousreader.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.belviren.famousreader.App;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.UserService;
import com.belviren.famousreader.repository.webservice.model.Result;
import com.belviren.famousreader.repository.webservice.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页：手机号密码登录、微信登录，并可前往注册与找回密码
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        TextView etPhone = findViewById(R.id.login_et_phone);
        TextView etPassword = findViewById(R.id.login_et_password);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_sky_blue), false);

        // A new service proxy is created on each click, while RetrofitClient reuses one Retrofit
        // instance.
        findViewById(R.id.login_btn_login).setOnClickListener(v ->
                RetrofitClient.getInstance().create(UserService.class)
                        .login(etPhone.getText().toString(), etPassword.getText().toString())
                        .enqueue(new Callback<Result<User>>() {
                            @Override
                            public void onResponse(Call<Result<User>> call, Response<Result<User>> response) {
                                Result<User> result = response.body();
                                // A non-2xx reply leaves body null and falls through both
                                // branches.
                                if (result != null && result.getErrno() == 0) {
                                    // 与用户页登出时清除的键一致
                                    User user = result.getData();
                                    SPUtils.getInstance().put("IS_LOGIN", true);
                                    SPUtils.getInstance().put("user_name", user.getNickname());
                                    SPUtils.getInstance().put("ACCESS_TOKEN", user.getAccessToken());
                                    SPUtils.getInstance().put("REFRESH_TOKEN", user.getRefreshToken());
                                    ToastUtils.showShort("登录成功");
                                    ARouter.getInstance().build("/main/main").navigation();
                                    // Finishing keeps Back on the main screen from returning to
                                    // login.
                                    finish();
                                } else if (result != null) {
                                    // Shows the server's reason text for any non-zero errno.
                                    ToastUtils.showShort(result.getErrmsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<Result<User>> call, Throwable t) {
                                // Network and parsing failures are only logged at debug level; no
                                // message is shown to the user here.
                                LogUtils.d("登录异常");
                            }
                        }));
        findViewById(R.id.login_tv_register).setOnClickListener(v -> ActivityUtils.startActivity(RegisterActivity.class));
        findViewById(R.id.login_tv_retrieve).setOnClickListener(v -> ActivityUtils.startActivity(RetrieveActivity.class));
        // 微信授权结果由 wxapi.WXEntryActivity 接收
        findViewById(R.id.login_btn_wechat).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests access to the user's basic profile as well as their
            // identity.
            req.scope = "snsapi_userinfo";
            App.WECHAT_API.sendReq(req);
        });
    }
}
