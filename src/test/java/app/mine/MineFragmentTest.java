package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StandIn;
import app.TestApp;
import app.helper.AppConfig;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;
import com.fentanix.akbnysb.business.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private Intent loginIntent;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.grantPermissions();
    }

    /** True once the app has started Login with the back stack cleared. */
    private boolean landedOnLogin() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(LoginActivity.class.getName())) loginIntent = i;
        }
        return loginIntent != null && (loginIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    }

    @Test
    public void mineShowsTheServersDoctorAndLogoutLandsOnLoginWithPrefsCleared() throws Exception {
        TestApp.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(TestApp.settleUntil(() -> {
            TextView name = main.findViewById(R.id.nameTv);
            return name != null && "王建国".contentEquals(name.getText());
        }));
        assertEquals("角色：健康管理师", ((TextView) main.findViewById(R.id.ageTv)).getText().toString());
        assertEquals("机构：北京康宁健康管理中心", ((TextView) main.findViewById(R.id.certificationTv)).getText().toString());
        assertTrue(TestApp.imageLoaded(main.findViewById(R.id.avatarIv)));

        main.findViewById(R.id.login_out_tv).performClick();
        assertTrue(TestApp.settleUntil(this::landedOnLogin));
        assertTrue(main.isFinishing());
        assertNull(AppConfig.AppPrefs.getToken());
        assertFalse(AppConfig.AppPrefs.isLogin());
        assertNull(AppConfig.AppPrefs.getUser());
    }

    @Test
    public void aSessionEndedAnswerLogsOut() {
        AppConfig.AppPrefs.setToken("replaced-by-another-login");
        AppConfig.AppPrefs.setLogin(true);
        // The main screen refreshes the doctor's info; the server answers "530"
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestApp.settleUntil(this::landedOnLogin));
        assertFalse(AppConfig.AppPrefs.isLogin());
        assertNull(AppConfig.AppPrefs.getToken());
    }
}
