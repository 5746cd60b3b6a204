package com.fentanix.akbnysb.business.vip;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.widget.EditMenu;
import com.google.gson.JsonObject;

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

    @Test
    public void complaintReachesTheServerAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("complainedId", "v2");
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        EditMenu content = activity.findViewById(R.id.content_et);
        assertFalse(activity.findViewById(R.id.submit_tv).isEnabled());
        int disabled = fill(activity.findViewById(R.id.submit_tv));
        content.getEditText().setText("服务态度差");
        assertTrue(activity.findViewById(R.id.submit_tv).isEnabled());
        assertNotEquals(disabled, fill(activity.findViewById(R.id.submit_tv)));

        activity.findViewById(R.id.submit_tv).performClick();
        assertTrue(TestApp.settleUntil(activity::isFinishing));
        JsonObject f = StandIn.server.store().feedbacks().get(0);
        assertEquals("v2", f.get("complainedId").getAsString());
        assertEquals("服务态度差", f.get("content").getAsString());
    }
}
