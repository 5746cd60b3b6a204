package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.StandIn;
import app.TestApp;
import app.helper.AppConfig;
import base.LoadStatus;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private final List<Object> states = new ArrayList<>();
    private LoginViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        viewModel.getLoading().observeForever(states::add);
    }

    @Test
    public void rightPasswordStoresTheTokenAndLoginFlag() {
        viewModel.loginByPassword(TestApp.ACCOUNT, TestApp.PASSWORD);
        assertTrue(TestApp.settleUntil(() -> Boolean.TRUE.equals(viewModel.getLoginSuccess().getValue())));
        assertNotNull(AppConfig.AppPrefs.getToken());
        assertTrue(AppConfig.AppPrefs.isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        viewModel.loginByPassword(TestApp.ACCOUNT, "wrong");
        assertTrue(TestApp.settleUntil(() -> states.size() == 2));
        assertTrue(states.get(1) instanceof LoadStatus.State.Error);
        assertFalse(((LoadStatus.State.Error) states.get(1)).getMessage().isEmpty());
        assertFalse(AppConfig.AppPrefs.isLogin());
        assertEquals(null, AppConfig.AppPrefs.getToken());
    }
}
