package com.fentanix.akbnysb.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.order.OrderActivity;
import com.fentanix.akbnysb.business.plan.InterventionVipActivity;
import com.fentanix.akbnysb.models.Order;
import com.fentanix.akbnysb.models.OrderNum;
import com.fentanix.akbnysb.models.PlanNum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import app.StandIn;
import app.TestApp;
import app.chat.ChatFragment;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.mine.MineFragment;
import app.order.OrderAdapter;
import app.order.OrderViewModel;
import app.vip.VipListFragment;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.grantPermissions();
        TestApp.login();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithFourTabsBadgesAndTheCountsTheServerPushes() {
        int[] tabs = {R.id.tab_vip, R.id.tab_chat, R.id.tab_mine, R.id.tab_home};
        Class<?>[] pages = {VipListFragment.class, ChatFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            TestApp.settle(100);
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("tab" + (i + 1) % 4);
            assertTrue(pages[i].isInstance(page) && page.isVisible() && activity.findViewById(tabs[i]).isSelected());
        }
        // today's orders: o1 waits; none accepted yet
        assertTrue(TestApp.settleUntil(() -> text(R.id.undo_order_tv).equals("1单") && text(R.id.plan_undo_tv).equals("2人")
                && text(R.id.notice_title_tv).equals("新订单提醒")));
        assertEquals("0单", text(R.id.done_order_tv));
        assertEquals("3", text(R.id.home_badge_tv));

        new OrderViewModel(RuntimeEnvironment.getApplication()).accept("o1");
        assertTrue(TestApp.settleUntil(() -> text(R.id.undo_order_tv).equals("0单") && text(R.id.done_order_tv).equals("1单")));
    }

    @Test
    public void homeLinksOpenTheirScreensWithTabIndexAndDate() {
        activity.findViewById(R.id.plan_low_ll).performClick();
        Intent plan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InterventionVipActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(2, plan.getIntExtra("index", 0));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        assertEquals(day.format(yesterday.getTime()), day.format((Date) plan.getSerializableExtra("time_date")));
        InterventionVipActivity screen = Robolectric.buildActivity(InterventionVipActivity.class, plan).setup().get();
        assertEquals(2, ((ViewPager2) screen.findViewById(R.id.vp2)).getCurrentItem());

        activity.findViewById(R.id.more_order_tv).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertFalse(order.hasExtra("index"));
        Pair<Long, Long> today = (Pair<Long, Long>) order.getSerializableExtra("time_point");
        long now = System.currentTimeMillis();
        assertTrue(today.getFirst() <= now && now <= today.getSecond());

        // the waiting orders' link lists as many orders as home counts
        activity.findViewById(R.id.order_undo_ll).performClick();
        OrderActivity undo = Robolectric.buildActivity(OrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        Supplier<List<Order>> rows = () -> {
            Fragment tab = undo.getSupportFragmentManager().findFragmentByTag("f1");
            return tab == null || tab.getView() == null ? List.of() : ((OrderAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
        };
        assertTrue(TestApp.settleUntil(() -> !rows.get().isEmpty() && text(R.id.undo_order_tv).equals(rows.get().size() + "单")));
    }

    @Test
    public void pushOfAnotherCodeOrThatDoesNotParseChangesNothing() {
        HomeViewModel home = ((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab0")).getViewModel();
        assertTrue(TestApp.settleUntil(() -> home.getLiveOrders().getValue() != null && home.getLivePlans().getValue() != null));
        OrderNum orders = home.getLiveOrders().getValue();
        PlanNum plans = home.getLivePlans().getValue();
        home.getSocket().onMessage("{\"data\":{\"code\":\"notice\",\"waitReceiveNum\":9,\"undoNum\":9}}");
        home.getSocket().onMessage("{\"data\":{\"code\":\"order\",\"waitReceiveNum\":\"many\"}}");
        home.getSocket().onMessage("{\"data\":");
        TestApp.settle(200);
        assertSame(orders, home.getLiveOrders().getValue());
        assertSame(plans, home.getLivePlans().getValue());
        assertEquals("1单", text(R.id.undo_order_tv));
    }
}
