/*
 * Runs a two-step phone registration screen. The layout is bound to one Register model, and the
 * click handlers read its phone, password, repeat password and SMS code fields at click time. Step
 * one checks that the first three fields are filled, then swaps the first panel for the second.
 * The send-code button starts a 30-second lockout and asks the server for an SMS, and the final
 * button posts all four fields and opens the login route on success. The countdown is cancelled in
 * onDestroy, and onResume/onPause report the page to MobclickAgent as a matched start/end pair.
 */
package com.belviren.famousreader.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.belviren.famousreader.R;
import com.belviren.famousreader.databinding.ActivityRegisterBinding;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.UserService;
import com.belviren.famousreader.repository.webservice.model.Register;
import com.belviren.famousreader.repository.webservice.model.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Generated binding for activity_register; gives the handlers direct access to both panels and
     * all the buttons.
     */
    ActivityRegisterBinding binding;
    /**
     * Single model instance shared by the layout and every click handler. It is created once in
     * onCreate, so values entered on the first panel are still present when the second panel's
     * button sends them.
     */
    private Register register;

    //获取验证码按钮的倒计时，离开页面时停止
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_sky_blue), false);
        register = new Register();
        binding.setRegister(register);

        // Checks only that none of the three fields is blank, with whitespace-only text counting
        // as blank. When all three are filled it hides register1 and shows register2.
        binding.checkPhone.setOnClickListener(v -> {
            if (StringUtils.isTrimEmpty(register.getPhone()) ||
                    StringUtils.isTrimEmpty(register.getPassword()) ||
                    StringUtils.isTrimEmpty(register.getRepassword())) {
                ToastUtils.showShort("请先完善信息");
            } else {
                binding.register1.setVisibility(View.GONE);
                binding.register2.setVisibility(View.VISIBLE);
            }
        });
        binding.sendvcode.setOnClickListener(v -> {
            // A fresh 30000 ms timer ticking every 1000 ms is built on every click. The label
            // shows whole seconds left by integer division, so 29400 ms remaining reads 29. Ticks
            // keep the button disabled and onFinish re-enables it. The field holds only the latest
            // timer, which is the one onDestroy cancels.
            countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.sendvcode.setEnabled(false);
                    binding.sendvcode.setText("已发送("+millisUntilFinished/1000+")");
                }

                @Override
                public void onFinish() {
                    binding.sendvcode.setEnabled(true);
                    binding.sendvcode.setText("重新获取");
                }
            };
            // The countdown starts only with a phone to send the code to.
            if (!StringUtils.isTrimEmpty(register.getPhone())){
                countDownTimer.start();
                RetrofitClient.getInstance().create(UserService.class)
                        .sendSms(register.getPhone(),"SMS_127166676")
                        .enqueue(new Callback<Result>() {
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                // A missing body, as Retrofit gives for a non-success HTTP status,
                                // counts as failure, and so does any errno other than 0.
                                Result result = response.body();
                                if (result != null && result.getErrno() == 0){
                                    ToastUtils.showShort("获取短信验证码成功");
                                }else {
                                    ToastUtils.showShort("获取短信验证码失败，请重试");
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                // A transport failure shows the retry toast; the countdown keeps
                                // running.
                                LogUtils.d("获取短信验证码异常");
                                ToastUtils.showShort("获取短信验证码失败，请重试");
                            }
                        });
            }else {
                ToastUtils.showShort("请先输入手机号");
            }
        });
        // Opens the login route without calling finish(), so this screen is left in place.
        binding.toLoginPage.setOnClickListener(v -> ARouter.getInstance().build("/login/login").navigation());

        // Sends phone, both passwords and the SMS code with no local check, so validation is left
        // to the server. Errno 0 shows a success toast and opens login, and any other errno shows
        // the server's errmsg. A response with no body shows nothing.
        binding.checkCode.setOnClickListener(v ->
                RetrofitClient.getInstance().create(UserService.class)
                        .register(register.getPhone(),register.getPassword(),
                                register.getRepassword(),register.getSmsCode())
                        .enqueue(new Callback<Result>() {
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                Result result = response.body();
                                if (result != null && result.getErrno() == 0){
                                    ToastUtils.showShort("注册成功");
                                    ARouter.getInstance().build("/login/login").navigation();
                                }else if (result != null) {
                                    ToastUtils.showShort(result.getErrmsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                ToastUtils.showShort("注册失败，请重试");
                            }
                        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until the send-code button is first clicked. Cancelling stops ticks
        // that would otherwise keep writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the start and end
        // pair up as one page visit.
        MobclickAgent.onPageEnd("注册页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册页");
        MobclickAgent.onResume(this);
    }
}
