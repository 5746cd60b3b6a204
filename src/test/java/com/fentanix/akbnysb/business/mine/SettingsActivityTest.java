package com.fentanix.akbnysb.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.StandIn;
import app.TestApp;
import com.fentanix.akbnysb.BuildConfig;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
    }

    private static String text(SettingsActivity a, int menu) {
        return ((TextView) ((ViewGroup) a.findViewById(menu)).getChildAt(1)).getText().toString();
    }

    @Test
    public void updateCheckSaysLatestOrShowsTheDialogForANewerVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(BuildConfig.VERSION_NAME, text(settings, R.id.version_code));
        settings.findViewById(R.id.version_code).performClick();
        assertTrue(TestApp.settleUntil(() -> ShadowToast.getLatestToast() != null
                && "已是最新版本".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText())));

        StandIn.server.store().setLatestVersion("9.9.9", false, "新功能");
        settings.findViewById(R.id.version_code).performClick();
        assertTrue(TestApp.settleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("dialog") != null));
    }

    @Test
    public void clearingTheCacheEmptiesTheFolderAndTheShownSize() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin").toPath(), new byte[50 * 1024]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String size = text(settings, R.id.cache);
        assertNotEquals("0K", size);

        settings.findViewById(R.id.cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认清除缓存（" + size + "）？", ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals(0, settings.getCacheDir().list().length);
        assertEquals("0K", text(settings, R.id.cache));
    }

    @Test
    public void anAboutEntryOpensTheWebScreenWithItsTitleAndUrl() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.copyright_info).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        TestApp.settle(100);
        ViewGroup toolBar = web.findViewById(R.id.tool_bar);
        assertEquals("版权信息", ((TextView) toolBar.getChildAt(1)).getText().toString());
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(BuildConfig.API_HOST_WEB + "/agreement/copyright_info.html", shadowOf(page).getLastLoadedUrl());
    }
}
