package com.fentanix.akbnysb.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fentanix.akbnysb.BNYSApplication;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;

import androidx.fragment.app.DialogFragment;

import com.orhanobut.hawk.Hawk;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.StandIn;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void server() throws Exception {
        StandIn.fresh();
    }

    @Test
    public void launcherShowsTheSplashAndTheAgreementOnFirstInstall() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BNYSApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.logo_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_agreement)).getText().toString().contains("《用户隐私条款》"));
    }

    @Test
    public void agreeingAsksPermissionsChecksForAnUpdateAndOpensLogin() throws Exception {
        TestApp.grantPermissions();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Intent next = TestApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getSerializableExtra("update_dialog_values"));

        Robolectric.buildActivity(SplashActivity.class).setup(); // the next start: agreed, no dialog
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningOpensTheSecondDialogWhichLeadsBackOrCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(R.id.cancel_tv);
        click(R.id.confirm_tv); // the second dialog's "查看协议" shows the first again
        assertEquals("不同意", click(R.id.cancel_tv));
        assertFalse(activity.isFinishing());
        assertEquals("退出应用", click(R.id.cancel_tv));
        assertTrue(activity.isFinishing());
    }

    private static String click(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        view.performClick();
        return view.getText().toString();
    }

    private static DialogFragment updateDialog(androidx.fragment.app.FragmentActivity activity) {
        TestApp.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void anOptionalUpdateIsShownOnLoginAndDownloadsTheApk() {
        StandIn.server.store().setLatestVersion("9.0.0", false, "新功能");
        Hawk.put("IS_FIRST_INSTALL_DOCTOR", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestApp.nextStarted();
        UpdateAppBean bean = (UpdateAppBean) next.getSerializableExtra("update_dialog_values");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        DialogFragment dialog = updateDialog(login);
        assertTrue(dialog.isCancelable());
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        File apk = new File(bean.getTargetPath(), "app.apk");
        assertTrue(TestApp.settleUntil(() -> apk.length() > 0 && ((TextView) dialog.getDialog()
                .findViewById(android.R.id.text1)).getText().toString().equals("下载完成")));
    }

    @Test
    public void anOptionalUpdateIsShownOnMainWhenLoggedIn() throws Exception {
        StandIn.server.store().setLatestVersion("9.0.0", false, "新功能");
        Hawk.put("IS_FIRST_INSTALL_DOCTOR", false);
        TestApp.login();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(updateDialog(Robolectric.buildActivity(MainActivity.class, next).setup().get()));
    }

    @Test
    public void aForcedUpdateShowsAnUncancelableDialogAndStays() {
        StandIn.server.store().setLatestVersion("9.0.0", true, "必须更新");
        Hawk.put("IS_FIRST_INSTALL_DOCTOR", false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(updateDialog(activity).isCancelable());
        TestApp.settle(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
