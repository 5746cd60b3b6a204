package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.helper.AppConfig;
import app.helper.MessageManager;
import app.login.LoginViewModel;
import app.net.ApiService;
import app.network.di.ApiServiceToken;

/** What the tests share: the main looper run as time passes, the permissions granted, a logged-in doctor. */
public final class TestApp {

    public static final String ACCOUNT = "doctor01";
    public static final String PASSWORD = "bnys1234";

    /** Runs the main looper, its clock moving with the real time, until done or 10 s have passed. */
    public static boolean settleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Runs the main looper until Glide has loaded the view's image (its request completed; false after 10 s). */
    public static boolean imageLoaded(ImageView view) {
        return settleUntil(() -> view.getTag(R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) view.getTag(R.id.glide_custom_view_target_tag)).isComplete());
    }

    /** Runs the main looper for ms of real and looper time. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        settleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The user allows every permission the app asks for. */
    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The next screen the app starts, once it has started one (null after 10 s). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        settleUntil(() -> next[0] != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts (view textId) of the rows a list shows, read as a finger scrolls it from its top to its end. */
    public static List<String> shownRows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        list.scrollBy(0, -1_000_000);
        int last = -1;
        for (boolean more = true; more; list.scrollBy(0, list.getHeight() / 2)) {
            more = list.canScrollVertically(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView text = row.findViewById(textId);
                if (text != null && list.getChildAdapterPosition(row) > last) {
                    last = list.getChildAdapterPosition(row);
                    rows.add(text.getText().toString());
                }
            }
        }
        return rows;
    }

    /** Whether a pull ends: the refresh layout back at rest, its list showing that many rows. */
    private static boolean pullEnds(SmartRefreshLayout refresh, RecyclerView list, int textId, int rows) {
        return settleUntil(() -> refresh.getState() == RefreshState.None && shownRows(list, textId).size() == rows);
    }

    /**
     * With the paged view model's page size set, a pull-down shows the first of the rows given, each
     * pull-up the next, and then no pull-up starts: no more.
     */
    public static void pageThrough(Object viewModel, int pageSize, SmartRefreshLayout refresh, RecyclerView list,
                                   int textId, int... rows) throws ReflectiveOperationException {
        Field size = viewModel.getClass().getDeclaredField("pageSize");
        size.setAccessible(true);
        size.setInt(viewModel, pageSize);
        assertTrue(refresh.autoRefresh());
        for (int i = 0; i < rows.length; i++) {
            assertTrue(i == 0 || refresh.autoLoadMore());
            assertTrue(pullEnds(refresh, list, textId, rows[i]));
        }
        assertFalse(refresh.autoLoadMore());
    }

    /**
     * Logs the seeded doctor in through the app's own LoginViewModel, as the login screen does, and keeps the
     * doctor's info as any start of MainActivity after the first has it: Main's first start fetches it while
     * Home's push socket names the user, which on loopback it may do first, and then no counts are pushed.
     * MessageManager, a process-wide singleton, is made anew as in a new process: a value it posted as the
     * last test ended was dropped with that test's main looper, and its LiveData then drops every later post.
     */
    public static void login() throws Exception {
        Field instance = MessageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        new LoginViewModel(app).loginByPassword(ACCOUNT, PASSWORD);
        if (!settleUntil(() -> AppConfig.AppPrefs.isLogin())) throw new IllegalStateException("login failed");
        ApiService api = KodeinAwareKt.getDirect((KodeinAware) app).Instance(TypesKt.TT(new ApiServiceToken()), null);
        AppConfig.AppPrefs.saveDoctorInfo(api.getDoctorInfo(null).execute().body().getResult());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
