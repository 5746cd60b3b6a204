package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.StandIn;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class IMManagerTest {

    @Before
    public void imLogin() throws Exception {
        StandIn.fresh();
        TestApp.login();
        IMManager.Companion.getInstance().login();
        assertTrue(TestApp.settleUntil(() -> "doctor01".equals(V2TIMManager.getInstance().getLoginUser())));
    }

    @Test
    public void anExpiredSigIsFetchedAgainAndIMLogsInWithIt() {
        V2TIMManager.getInstance().expireUserSig();
        TestApp.settle(50);
        assertTrue(TestApp.settleUntil(() -> "doctor01".equals(V2TIMManager.getInstance().getLoginUser())));
    }

    @Test
    public void imLogsInWithTheStoredUserWhenTheDoctorsInfoCannotBeFetched() throws Exception {
        V2TIMManager.getInstance().logout();
        StandIn.server.stop(); // the next test's fresh() starts it again on the same ports
        IMManager.Companion.getInstance().login();
        assertTrue(TestApp.settleUntil(() -> "doctor01".equals(V2TIMManager.getInstance().getLoginUser())));
    }

    @Test
    public void aMembersNewMessageRaisesANotificationAndCountsUnread() {
        V2TIMManager.getInstance().injectTextMessage("vip01", "doctor01", "血压正常了");
        V2TIMManager.getInstance().injectTextMessage("vip03", "doctor01", "医生您好");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(TestApp.settleUntil(() -> shadowOf(manager).getAllNotifications().size() == 2));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        Notification n = all.get(all.size() - 1);
        assertEquals("王芳", shadowOf(n).getContentTitle());
        assertEquals("医生您好", shadowOf(n).getContentText());
        for (Notification each : all) { // each opens the chat with its own sender
            ChatInfo chat = (ChatInfo) shadowOf(each.contentIntent).getSavedIntent().getSerializableExtra("chatInfo");
            assertEquals(shadowOf(each).getContentTitle(), chat.getChatName());
        }
        assertTrue(TestApp.settleUntil(() -> Integer.valueOf(5).equals(IMManager.Companion.getInstance().getUnreadCount().getValue())));
    }
}
