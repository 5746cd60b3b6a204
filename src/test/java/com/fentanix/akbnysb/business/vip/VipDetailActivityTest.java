package com.fentanix.akbnysb.business.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.qa.QaActivity;
import com.fentanix.akbnysb.models.Vip;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StandIn;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class VipDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static Intent click(VipDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheMemberAndItsLinksCarryItsId() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("vip01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipDetailActivity.class).putExtra("chatInfo", chatInfo);
        VipDetailActivity activity = Robolectric.buildActivity(VipDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name_tv);
        assertTrue(TestApp.settleUntil(() -> "张伟".contentEquals(name.getText())));
        assertEquals("昵称：伟哥", ((TextView) activity.findViewById(R.id.nike_name_tv)).getText().toString());
        assertTrue(TestApp.imageLoaded(activity.findViewById(R.id.header_iv)));

        TextView phone = activity.findViewById(R.id.phone_tv);
        assertEquals("电话：139****0001", phone.getText().toString());
        assertEquals(0, ((ViewGroup) phone.getParent()).indexOfChild(phone)); // no second label before it
        Intent plans = click(activity, R.id.intervention_panel);
        assertEquals("v1", ((Vip) plans.getSerializableExtra("VIP")).getId());
        Intent dial = click(activity, R.id.phone_tv);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        Intent complaint = click(activity, R.id.complaint_tv);
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals("v1", complaint.getStringExtra("complainedId"));
        Intent qa = click(activity, R.id.qa_panel);
        assertEquals(QaActivity.class.getName(), qa.getComponent().getClassName());
        assertEquals("v1", qa.getStringExtra("vip_id"));
    }
}
