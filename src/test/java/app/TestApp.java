package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.helper.AppConfig;
import app.login.LoginViewModel;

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

    /** Logs the seeded doctor in through the app's own LoginViewModel, as the login screen does. */
    public static void login() {
        new LoginViewModel(RuntimeEnvironment.getApplication()).loginByPassword(ACCOUNT, PASSWORD);
        if (!settleUntil(() -> AppConfig.AppPrefs.isLogin())) throw new IllegalStateException("login failed");
    }
}
