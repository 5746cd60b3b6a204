package com.fentanix.akbnysb.business.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.chat.ChatActivity;
import com.fentanix.akbnysb.widget.EditMenu;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StandIn;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    /** The colour a button's background shows in its current state. */
    public static int fill(View button) {
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Sends content from the complaint screen that intent opens; the feedback the server stored. */
    private static JsonObject submit(Intent intent, String content) {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        assertFalse(activity.findViewById(R.id.submit_tv).isEnabled());
        int disabled = fill(activity.findViewById(R.id.submit_tv));
        ((EditMenu) activity.findViewById(R.id.content_et)).getEditText().setText(content);
        assertTrue(activity.findViewById(R.id.submit_tv).isEnabled());
        assertNotEquals(disabled, fill(activity.findViewById(R.id.submit_tv)));

        activity.findViewById(R.id.submit_tv).performClick();
        assertTrue(TestApp.settleUntil(activity::isFinishing));
        return StandIn.server.store().feedbacks().get(0);
    }

    @Test
    public void complaintReachesTheServerAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("complainedId", "v2");
        JsonObject f = submit(intent, "服务态度差");
        assertEquals("v2", f.get("complainedId").getAsString());
        assertEquals("服务态度差", f.get("content").getAsString());
    }

    @Test
    public void complaintFromTheChatScreenIsStoredForThatMember() {
        ChatInfo member = new ChatInfo();
        member.setId("vip01");
        member.setChatName("张伟");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", member)).setup().get();
        chat.findViewById(R.id.tool_bar_right).performClick();
        // the chat screen sends the member's IM account
        assertEquals("v1", submit(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "不回消息").get("complainedId").getAsString());
    }
}
