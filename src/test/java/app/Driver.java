package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command's host: starts the stand-in server, then the app under Robolectric (the
 * Application from the manifest, then the launcher activity), and reads one command a line from
 * standard input (README lists the commands). After each it prints the toasts and notifications shown
 * since the last, then the top activity, dialog or pop-up and each shown view with its id name, class
 * and text. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xxhdpi")
public class Driver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<Notification> notesSeen = new HashSet<>();
    private Intent launcher;
    private int toastsSeen;

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = new JUnitCore().run(Request.method(Driver.class, "drive")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /** In the app's process, as the IM stand-in it seeds lives there. */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void drive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // The user allows every permission the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        start(launcher.setClassName(app, info.activityInfo.name));
        settle(300);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty()) continue;
            try {
                if (!run(w)) return;
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            settle(300);
            print();
        }
    }

    private boolean run(String[] w) throws Exception {
        if (stack.isEmpty() && !w[0].matches("quit|restart")) {
            System.out.println("the app is closed: restart or quit");
            return true;
        }
        switch (w[0]) {
            case "quit":
                return false;
            case "back":
                Dialog dialog = dialog();
                if (popup() != null) popup().dismiss();
                else if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "tap":
            case "long":
                // What follows the command names the view; a last word that is a number is N.
                String what = w.length > 2 ? w[1] + " " + w[2] : w[1];
                int nth = 1;
                if (what.matches(".* \\d+")) {
                    nth = Integer.parseInt(what.substring(what.lastIndexOf(' ') + 1));
                    what = what.substring(0, what.lastIndexOf(' '));
                }
                View v = find(what, nth);
                if (v != null) tap(v, nth, w[0].equals("long"));
                break;
            case "drag":
                View d = find(w[1], 1);
                if (d != null) drag(d, w.length > 2 && w[2].equals("up") ? -1 : 1);
                break;
            case "date":
                // As a tap on that day of the shown calendar does.
                String[] day = w[1].split("-");
                DatePicker picker = null;
                for (View shownView : shown(root())) if (shownView instanceof DatePicker) picker = (DatePicker) shownView;
                if (picker == null) System.out.println("no date picker shown");
                else picker.updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                break;
            case "restart":
                if (!stack.isEmpty()) stack.peek().pause();
                while (!stack.isEmpty()) stack.pop().stop().destroy();
                start(launcher);
                break;
            case "im":
                String me = V2TIMManager.getInstance().getLoginUser();
                if (me == null) System.out.println("no one is signed in to IM");
                else V2TIMManager.getInstance().injectTextMessage(w[1], me, w.length > 2 ? w[2] : "");
                break;
            case "note":
                StatusBarNotification[] shade = notifications();
                int n = Integer.parseInt(w[1]);
                if (n < 1 || n > shade.length) {
                    System.out.println("no notification " + n);
                    break;
                }
                Notification note = shade[n - 1].getNotification();
                if ((note.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    notificationManager().cancel(shade[n - 1].getTag(), shade[n - 1].getId());
                }
                if (note.contentIntent != null) note.contentIntent.send();
                break;
            case "type":
                View t = find(w[1], 1);
                if (t != null) editText(t).setText(w.length > 2 ? w[2] : "");
                break;
            case "shot":
                View root = root();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + w[1]);
                break;
            default:
                System.out.println("unknown command: " + w[0]);
        }
        return true;
    }

    /**
     * As a finger does: a tap on a text whose links are its only action follows its Nth link; otherwise
     * the view, or its nearest clickable (long-clickable) parent, takes it, unless that one is disabled.
     */
    private void tap(View v, int n, boolean longPress) {
        if (!longPress && v instanceof TextView && !v.hasOnClickListeners() && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[Math.min(n, links.length) - 1].onClick(v);
                return;
            }
        }
        View target = v;
        while (target != null && !(longPress ? target.isLongClickable() : target.isClickable())) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) System.out.println("nothing to " + (longPress ? "long press" : "tap") + " at " + label(v));
        else if (!target.isEnabled()) System.out.println("disabled: " + label(target));
        else if (longPress) target.performLongClick();
        else target.performClick();
    }

    /**
     * A finger's swipe of 200 dp down (dir 1) or up (-1), from a quarter of the view's height below its top
     * (or above its bottom): far enough to pull a refresh header past its trigger, through a list's nested scroll too.
     */
    private void drag(View v, int dir) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f - dir * v.getHeight() / 4f;
        float length = 200 * v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        View window = v.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dir * i * length / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dir * length, 0));
    }

    private static String label(View v) {
        return name(v) != null ? name(v) : v.getClass().getSimpleName();
    }

    private EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (View child : shown(v)) if (child instanceof EditText) return (EditText) child;
        throw new IllegalArgumentException("no text field in " + name(v));
    }

    /** The Nth shown view with that id name, or with that text for "=TEXT". */
    private View find(String id, int n) {
        List<View> same = new ArrayList<>();
        for (View v : shown(root())) if (id.equals(name(v)) || id.equals("=" + text(v))) same.add(v);
        if (same.isEmpty()) {
            System.out.println("unknown id: " + id);
            return null;
        }
        return same.size() >= n ? same.get(n - 1) : same.get(0);
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and lets background work finish for ms, following started and finished activities. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            // The main looper's clock moves with the real time waited, so delayed work comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) start(next);
            }
            for (Activity top = top(); top != null && top.isFinishing(); top = top()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) break;
                try {
                    shadowOf(top()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
                stack.peek().resume();
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && onTop(d.getContext()) ? d : null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && onTop(p.getContentView().getContext()) ? p : null;
    }

    private boolean onTop(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c == top();
    }

    private View root() {
        if (popup() != null) return popup().getContentView().getRootView();
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification shade, newest first. */
    private static StatusBarNotification[] notifications() {
        StatusBarNotification[] shade = notificationManager().getActiveNotifications();
        Arrays.sort(shade, Comparator.comparingLong((StatusBarNotification s) -> s.getNotification().when).reversed());
        return shade;
    }

    private void print() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            StringBuilder text = new StringBuilder();
            // utilcode's toasts are custom views: their text is in their text views
            if (toast.getView() == null) text.append(ReflectionHelpers.<String>getField(shadowOf(toast), "text"));
            else for (View v : shown(toast.getView())) text.append(text(v));
            System.out.println("toast \"" + text + "\"");
        }
        StatusBarNotification[] shade = notifications();
        for (int i = 0; i < shade.length; i++) {
            Notification note = shade[i].getNotification();
            if (notesSeen.add(note)) {
                System.out.println("notification " + (i + 1) + " \"" + note.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + note.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            }
        }
        if (stack.isEmpty()) {
            System.out.println("== (app closed)");
            return;
        }
        Dialog d = dialog();
        System.out.println("== " + (popup() != null ? "pop-up over " : d != null ? "dialog over " : "") + top().getClass().getSimpleName());
        for (View v : shown(root())) {
            String text = text(v);
            if (name(v) != null || !text.isEmpty()) {
                System.out.println("  " + name(v) + " " + v.getClass().getSimpleName() + (text.isEmpty() ? "" : " \"" + text + "\""));
            }
        }
        System.out.flush();
    }

    private static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        Deque<View> todo = new ArrayDeque<>();
        todo.push(root);
        while (!todo.isEmpty()) {
            View v = todo.pop();
            if (v.getVisibility() != View.VISIBLE) continue;
            views.add(v);
            if (v instanceof ViewGroup) {
                for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) todo.push(((ViewGroup) v).getChildAt(i));
            }
        }
        return views;
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
