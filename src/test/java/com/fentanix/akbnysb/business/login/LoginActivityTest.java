package com.fentanix.akbnysb.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentanix.akbnysb.BuildConfig;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;
import com.fentanix.akbnysb.business.vip.ComplaintActivityTest;
import com.fentanix.akbnysb.widget.EditMenu;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.StandIn;
import app.TestApp;
import app.helper.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.settle(100);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditMenu) activity.findViewById(id)).getEditText().setText(text);
    }

    private void type(int id, String text) {
        type(activity, id, text);
    }

    private void loginOpensMain() {
        ((CheckBox) activity.findViewById(R.id.protocolCb)).setChecked(true);
        View login = activity.findViewById(R.id.loginBtn);
        assertTrue(login.isEnabled());
        login.performClick();
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(AppConfig.AppPrefs.isLogin() && activity.isFinishing());
        assertFalse(Hawk.get("IS_FIRST_INSTALL_DOCTOR", true));
    }

    @Test
    public void passwordLoginNeedsBothFieldsAndTheProtocolBox() {
        type(R.id.pwdPhoneEt, TestApp.ACCOUNT);
        ((CheckBox) activity.findViewById(R.id.protocolCb)).setChecked(true);
        assertFalse(activity.findViewById(R.id.loginBtn).isEnabled()); // password still empty
        ((CheckBox) activity.findViewById(R.id.protocolCb)).setChecked(false);
        type(R.id.pwdEt, TestApp.PASSWORD);
        assertFalse(activity.findViewById(R.id.loginBtn).isEnabled()); // box not ticked
        int disabled = ComplaintActivityTest.fill(activity.findViewById(R.id.loginBtn));
        loginOpensMain();
        assertNotEquals(disabled, ComplaintActivityTest.fill(activity.findViewById(R.id.loginBtn)));
    }

    @Test
    public void smsLoginWithTheSentCodeAfterTheCountdownEnds() {
        type(R.id.pwdPhoneEt, "1380000000");
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.codeLoginPanel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pwdLoginPanel).getVisibility());
        TextView getCode = activity.findViewById(R.id.getCodeTv);
        assertEquals("1380000000", ((EditMenu) activity.findViewById(R.id.codePhoneEt)).getContentText());
        assertFalse(getCode.isEnabled()); // 10 digits
        type(R.id.codePhoneEt, "13800000001");
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        assertTrue(TestApp.settleUntil(() -> getCode.getText().toString().equals("60S后重试获取")));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());
        type(R.id.codeEt, StandIn.server.lastSmsCode());
        loginOpensMain();
    }

    @Test
    public void theAgreementLinkOpensItsPageOnTheWebHost() {
        TextView agreement = activity.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent web = TestApp.nextStarted();
        assertTrue(web.getStringExtra("url").startsWith(BuildConfig.API_HOST_WEB + "/"));
    }

    @Test
    public void forgotPasswordResetsItWithTheSentCodeAndClosesAfter3s() {
        activity.findViewById(R.id.forgetPwdBtn).performClick();
        Intent next = TestApp.nextStarted();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
        type(find, R.id.inputTelEt, "13800000001");
        TextView getCode = find.findViewById(R.id.getCodeTv);
        getCode.performClick();
        assertTrue(TestApp.settleUntil(() -> getCode.getText().toString().equals("60S后重试获取")));
        type(find, R.id.inputCodeEt, StandIn.server.lastSmsCode());
        type(find, R.id.newPasswordEt, "newpass1");
        find.findViewById(R.id.confirmBtn).performClick();
        assertTrue(TestApp.settleUntil(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(toast.getText().toString().startsWith("密码修改成功"));
        assertFalse(find.isFinishing());
        assertTrue(TestApp.settleUntil(find::isFinishing));
    }
}
