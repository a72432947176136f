/*
 * Runs the password reset screen for an account identified by phone number. The layout is bound to
 * one RetrievePassword model, which the handlers read at click time. The send-code button
 * validates the phone, starts a 30-second lockout, asks the server whether the account exists and
 * only then requests an SMS. The reset button validates every field locally before posting them.
 * Results and validation errors appear as SweetAlert dialogs on the top activity, and a successful
 * reset opens the login route after a two-second delay.
 */
package com.belviren.famousreader.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.belviren.famousreader.R;
import com.belviren.famousreader.databinding.ActivityRetrieveBinding;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.UserService;
import com.belviren.famousreader.repository.webservice.model.Result;
import com.belviren.famousreader.repository.webservice.model.RetrievePassword;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrieveActivity extends AppCompatActivity {
    ActivityRetrieveBinding binding;

    /**
     * Created once in onCreate and bound to the layout. Both buttons read this same instance, so
     * the phone that requested the code is the one sent with the reset unless it is edited between
     * clicks.
     */
    RetrievePassword retrievePassword;

    //获取验证码按钮的倒计时，离开页面时停止
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_sky_blue), false);
        retrievePassword = new RetrievePassword();
        binding.setRetrievePassword(retrievePassword);

        // Opens the login route without finishing this screen.
        binding.backLogin.setOnClickListener(v -> ARouter.getInstance().build("/login/login").navigation());

        // Checks run in order and stop at the first failure: blank phone first, then the format
        // check. isMobile is reached only with non-blank text, which matters because
        // Pattern.matcher cannot take null.
        binding.recoverSendvcode.setOnClickListener(v -> {
            if (StringUtils.isTrimEmpty(retrievePassword.getPhone())) {
                // Dialogs take ActivityUtils.getTopActivity() as their context, which is this
                // activity while it is in front.
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请输入手机号").show();
            } else {
                if (isMobile(retrievePassword.getPhone())) {
                    // Same 30 s / 1 s countdown as registration. It starts before the lookup, so
                    // the button stays locked for the full 30 s whatever the lookup returns; a
                    // lookup that fails to reach the server unlocks it.
                    countDownTimer = new CountDownTimer(30000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.recoverSendvcode.setEnabled(false);
                            binding.recoverSendvcode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                        }

                        @Override
                        public void onFinish() {
                            binding.recoverSendvcode.setEnabled(true);
                            binding.recoverSendvcode.setText("重新获取");
                        }
                    };
                    countDownTimer.start();
                    // This first request only checks the account. Errno 0 means the phone is
                    // registered and leads to the SMS request, and errno 100 means there is no
                    // such user. Any other errno, or a missing body, shows the generic error
                    // dialog.
                    RetrofitClient.getInstance().create(UserService.class)
                            .isUserExist(retrievePassword.getPhone())
                            .enqueue(new Callback<Result>() {
                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response) {
                                    Result result = response.body();
                                    if (result != null && (result.getErrno() == 0 || result.getErrno() == 100)) {
                                        if (result.getErrno() == 0) {
                                            // The SMS request is nested so it is sent only after
                                            // the lookup confirms the account. Its fixed second
                                            // argument differs from the one the registration
                                            // screen sends.
                                            RetrofitClient.getInstance().create(UserService.class)
                                                    .sendSms(retrievePassword.getPhone(), "SMS_112845241")
                                                    .enqueue(new Callback<Result>() {
                                                        @Override
                                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                                            // This inner result shadows the outer one. Success
                                                            // again means a body with errno 0.
                                                            Result result = response.body();
                                                            if (result != null && result.getErrno() == 0) {
                                                                ToastUtils.showShort("获取短信验证码成功");
                                                            } else {
                                                                ToastUtils.showShort("获取短信验证码失败，请重试");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<Result> call, Throwable t) {
                                                            LogUtils.d("获取短信验证码异常");
                                                            ToastUtils.showShort("获取短信验证码失败，请重试");
                                                        }
                                                    });
                                        } else if (result.getErrno() == 100) {
                                            new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("用户不存在").show();
                                        }
                                    } else {
                                        new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText("系统发生了异常，请重试").show();
                                    }

                                }

                                // A failed lookup shows the error dialog and ends the countdown.
                                @Override
                                public void onFailure(Call<Result> call, Throwable t) {
                                    // cancel() stops the ticks but never calls onFinish. onFinish
                                    // is therefore invoked directly, which re-enables the button
                                    // and restores the retry label at once.
                                    countDownTimer.cancel();
                                    countDownTimer.onFinish();
                                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("系统发生了异常，请重试").show();
                                }
                            });

                } else {
                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请输入正确的手机号").show();
                }
            }
        });

        // Every check runs locally and only the first failure is shown. The order is blank phone,
        // password, repeat password and code, then phone format, then equality of the two
        // passwords. For example, a blank phone and a blank password produce only the phone
        // prompt. The blank checks come first so that isMobile and equals never receive null.
        binding.reoverPwd.setOnClickListener(v -> {
            if (StringUtils.isTrimEmpty(retrievePassword.getPhone())) {
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请输入手机号").show();
            } else if (StringUtils.isTrimEmpty(retrievePassword.getPassword())) {
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请输入密码").show();
            } else if (StringUtils.isTrimEmpty(retrievePassword.getRepassword())) {
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请输入确认密码").show();
            } else if (StringUtils.isTrimEmpty(retrievePassword.getSmsCode())) {
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请输入验证码").show();
            } else if (!isMobile(retrievePassword.getPhone())) {
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请输入正确的手机号").show();
            } else if (!retrievePassword.getPassword().equals(retrievePassword.getRepassword())) {
                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("两次输入的密码不一致").show();
            } else {
                // Posts both password fields together with the phone and the SMS code.
                RetrofitClient.getInstance().create(UserService.class)
                        .modifiedPassword(retrievePassword.getPhone(), retrievePassword.getPassword(),
                                retrievePassword.getRepassword(), retrievePassword.getSmsCode())
                        .enqueue(new Callback<Result>() {
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                Result result = response.body();
                                // Only errno 0 counts as success. A missing body or any other
                                // errno shows the same failure dialog as a transport error,
                                // without the server's message.
                                if (result != null && result.getErrno() == 0) {
                                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("成功修改密码").show();
                                    // Used only as a 2000 ms delay: onTick does nothing and
                                    // onFinish opens login, so the success dialog stays up for
                                    // about two seconds first.
                                    new CountDownTimer(2000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            ARouter.getInstance().build("/login/login").navigation();
                                        }
                                    }.start();
                                } else {
                                    new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("修改密码失败").show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                new SweetAlertDialog(ActivityUtils.getTopActivity(), SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("修改密码失败").show();
                            }
                        });
            }


        });
    }


    /**
     * Whole-string match: a three-character prefix from the listed groups, each starting with 1,
     * followed by exactly eight digits, so only 11-character input can pass. The pattern is
     * compiled again on each call, and the argument must not be null.
     */
    public static boolean isMobile(String phone) {
        String reg = "^((1[3,4,5,7,8][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        return Pattern.compile(reg).matcher(phone).matches();

    }

    /**
     * True for six or more characters, so "abc123" passes and "abc12" fails. Length counts UTF-16
     * units, and a null argument throws.
     */
    public static boolean isPwdLength(String password) {
        return password.length() >= 6;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the send-code button first passes validation. Cancelling keeps a running
        // countdown from touching the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must use the same page name as onPageStart in onResume so the start and end pair up.
        MobclickAgent.onPageEnd("找回密码");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找回密码");
        MobclickAgent.onResume(this);
    }
}
