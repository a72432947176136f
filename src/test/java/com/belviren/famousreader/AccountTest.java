/*
 * Drives the account screens under Robolectric against ReaderServer. Each test builds an activity,
 * types into its fields with type() and clicks. It then checks a toast, the latest dialog's title,
 * the next started intent, or stored preferences. Accounts are created directly through the
 * Retrofit UserService via registerAccount, and ReaderServer.lastSmsCode supplies the code a
 * screen must be given. setUp clears preferences, then starts and resets the server before each
 * test. The one test that stops the server restarts it in a finally block. The WeChat tests either
 * swap App.WECHAT_API for a recording proxy or feed WXEntryActivity an intent shaped like WeChat's
 * reply.
 */
package com.belviren.famousreader;

import static com.belviren.famousreader.LiveDataTesting.awaitToast;
import static com.belviren.famousreader.LiveDataTesting.idleUntil;
import static com.belviren.famousreader.LiveDataTesting.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.UserService;
import com.belviren.famousreader.server.ReaderServer;
import com.belviren.famousreader.view.activity.LoginActivity;
import com.belviren.famousreader.view.activity.MainActivity;
import com.belviren.famousreader.view.activity.RegisterActivity;
import com.belviren.famousreader.view.activity.RetrieveActivity;
import com.belviren.famousreader.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Login, registration, password retrieval and the WeChat callback, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clearing preferences makes IS_LOGIN read false and the tokens read empty until a test's
        // own login writes them.
        SPUtils.getInstance().clear();
        ReaderServer.start();
        ReaderServer.reset();
    }

    @Test
    public void loginStoresTheUserAndTokensThenOpensMain() throws Exception {
        // The account is created through the API, so only the login screen itself is under test.
        registerAccount("13800000001", "secret1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_password, "secret1");
        login.findViewById(R.id.login_btn_login).performClick();

        // The helper returns the next intent the application started, and it must name
        // MainActivity.
        Intent next = RobolectricARouter.awaitNextStartedActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        assertEquals("用户0001", SPUtils.getInstance().getString("user_name"));
        // Only non-emptiness is checked for the tokens because their values come from the server.
        assertFalse(SPUtils.getInstance().getString("ACCESS_TOKEN").isEmpty());
        assertFalse(SPUtils.getInstance().getString("REFRESH_TOKEN").isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        registerAccount("13800000002", "secret2");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, "13800000002");
        type(login, R.id.login_et_password, "wrong");
        login.findViewById(R.id.login_btn_login).performClick();

        // A wrong password must surface the server's message and leave the user logged out on the
        // login screen.
        awaitToast("手机号或密码错误");
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatButtonSendsAnAuthRequestThroughTheAppsWeChatApi() {
        List<Object> sent = new ArrayList<>();
        // The real API is kept and restored in finally, so later tests see it even if the click
        // throws.
        IWXAPI real = App.WECHAT_API;
        // the WeChat app is not installed here: record what the login screen hands to the API
        App.WECHAT_API = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                    }
                    // Every boolean-returning API method answers true, and every other method
                    // returns null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        try {
            Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.login_btn_wechat).performClick();
        } finally {
            App.WECHAT_API = real;
        }
        // One click must send exactly one auth request with the user-info scope.
        assertEquals(1, sent.size());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
    }

    @Test
    public void registerWantsEveryFieldThenSendsTheSmsCodeAndRegisters() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phoneNumber, "13800000003");
        type(register, R.id.regPassword, "secret3");
        // The confirmation password is still empty here, so step two must stay hidden.
        register.findViewById(R.id.checkPhone).performClick();
        awaitToast("请先完善信息");
        assertEquals(View.GONE, register.findViewById(R.id.register2).getVisibility());

        type(register, R.id.reregPassword, "secret3");
        register.findViewById(R.id.checkPhone).performClick();
        // With every field filled, the same button reveals the second step.
        assertEquals(View.VISIBLE, register.findViewById(R.id.register2).getVisibility());
        register.findViewById(R.id.sendvcode).performClick();
        awaitToast("获取短信验证码成功");
        // The send-code button is disabled once a code has been requested.
        assertFalse(register.findViewById(R.id.sendvcode).isEnabled());

        // The code comes from the server's record for this phone, not from any real SMS.
        type(register, R.id.vcode, ReaderServer.lastSmsCode("13800000003"));
        register.findViewById(R.id.checkCode).performClick();
        Intent next = RobolectricARouter.awaitNextStartedActivity(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", toastText());
        // Logging in through the API with errno 0 proves the account exists with that password.
        assertEquals(0, userService().login("13800000003", "secret3").execute().body().getErrno());
    }

    @Test
    public void retrieveChecksThePhoneNumberAndThatBothPasswordsMatchAndTellsAChangeThatFails() throws Exception {
        Activity retrieve = Robolectric.buildActivity(RetrieveActivity.class).setup().get();
        type(retrieve, R.id.recover_phonenum, "12012345678");
        retrieve.findViewById(R.id.recover_sendvcode).performClick();
        // The screen rejects this number before contacting the server and reports it in a dialog.
        assertEquals("请输入正确的手机号", dialogTitle());

        type(retrieve, R.id.recover_phonenum, "13812345678");
        type(retrieve, R.id.recover_code, "123456");
        type(retrieve, R.id.recover_newPwd, "secret");
        // Passwords that differ only in letter case must count as a mismatch.
        type(retrieve, R.id.recover_rePwd, "secreT");
        retrieve.findViewById(R.id.reover_Pwd).performClick();
        assertEquals("两次输入的密码不一致", dialogTitle());

        type(retrieve, R.id.recover_rePwd, "secret");
        // With the server stopped, the change request has to fail, and finally restarts it so
        // setUp keeps working for later tests.
        ReaderServer.stop();
        try {
            retrieve.findViewById(R.id.reover_Pwd).performClick();
            // idleUntil keeps running queued work until the failure dialog appears.
            idleUntil(() -> "修改密码失败".equals(dialogTitle()));
        } finally {
            ReaderServer.start();
        }
    }

    @Test
    public void retrieveTellsAnUnknownUserAndChangesAKnownUsersPassword() throws Exception {
        Activity unknown = Robolectric.buildActivity(RetrieveActivity.class).setup().get();
        type(unknown, R.id.recover_phonenum, "13800000004");
        unknown.findViewById(R.id.recover_sendvcode).performClick();
        // Requesting a code for an unregistered number must report an unknown user.
        idleUntil(() -> "用户不存在".equals(dialogTitle()));

        registerAccount("13800000005", "old-secret");
        Activity retrieve = Robolectric.buildActivity(RetrieveActivity.class).setup().get();
        type(retrieve, R.id.recover_phonenum, "13800000005");
        retrieve.findViewById(R.id.recover_sendvcode).performClick();
        awaitToast("获取短信验证码成功");
        type(retrieve, R.id.recover_code, ReaderServer.lastSmsCode("13800000005"));
        type(retrieve, R.id.recover_newPwd, "new-secret");
        type(retrieve, R.id.recover_rePwd, "new-secret");
        retrieve.findViewById(R.id.reover_Pwd).performClick();
        idleUntil(() -> "成功修改密码".equals(dialogTitle()));

        // Advances the main looper clock by two seconds so delayed work posted after the success
        // dialog runs before navigation is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = RobolectricARouter.awaitNextStartedActivity(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The old password is not checked. Success with the new one shows the change reached the
        // server.
        assertEquals(0, userService().login("13800000005", "new-secret").execute().body().getErrno());
    }

    @Test
    public void weChatLoginCodeIsExchangedForAStoredLoginThenMainOpens() throws Exception {
        // WeChat returns to the callback over the login screen that asked it
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The intent carries an ERR_OK response, so the screen exchanges its code for a login.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK)).setup().get();
        idleUntil(() -> "微信登陆成功".equals(dialogTitle()));
        assertTrue(entry.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        // The stored name must match what the server returns for a WeChat login.
        assertEquals("微信用户", SPUtils.getInstance().getString("user_name"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This reads the started intent directly after the idle instead of waiting for it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weChatLoginCancelledByTheUserReportsAFailedLogin() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        // No idling is needed: a cancelled response produces the failure dialog while the activity
        // is being set up.
        assertEquals("登录失败", dialogTitle());
        assertTrue(entry.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
    }

    /** The intent that WeChat sends back to the app after an authorisation request. */
    private Intent fromWeChat(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // Only a successful response carries an authorisation code.
        resp.code = errCode == BaseResp.ErrCode.ERR_OK ? "wechat-code" : null;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content names the app id configured in resources.
        String content = "weixin://sendresp?appid=" + app.getString(R.string.wechat_app_id);
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The extras mirror those WeChat's reply intent carries, with the checksum computed over
        // the same content, SDK version and package.
        return new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private static UserService userService() {
        // A fresh Retrofit service is created on each call from the shared client.
        return RetrofitClient.getInstance().create(UserService.class);
    }

    private static void registerAccount(String phone, String password) throws Exception {
        userService().sendSms(phone, "SMS_127166676").execute();
        // Registration passes the password twice and the code just issued, and it must succeed
        // with errno 0.
        assertEquals(0, userService().register(phone, password, password, ReaderServer.lastSmsCode(phone)).execute().body().getErrno());
    }

    /**
     * Text is set directly and no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String dialogTitle() {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown yet. The cast assumes the latest dialog is a
        // SweetAlertDialog.
        return dialog == null ? null : dialog.getTitleText();
    }
}
