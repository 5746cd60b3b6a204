package com.fentanix.akbnysb.business.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.StandIn;
import app.TestApp;
import app.helper.MessageManager;
import app.notice.ui.NoticeListViewModel;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static RecyclerView listOf(NoticeListActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestApp.settleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0));
        return list;
    }

    /** The row whose title is given, tapped. */
    private static Intent tap(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static int unread() {
        MessageManager.Companion.getInstance().getUnreadCount().setValue(null);
        MessageManager.Companion.getInstance().fetchMessageNum();
        TestApp.settleUntil(() -> MessageManager.Companion.getInstance().getUnreadCount().getValue() != null);
        return MessageManager.Companion.getInstance().getUnreadCount().getValue();
    }

    @Test
    public void tapMarksTheNoticeReadAndOpensItsDetail() {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = listOf(activity, 5);  // doctor01's five notices, one page of 15
        assertEquals(3, unread());

        Intent next = tap(list, "培训通知");
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TestApp.settleUntil(() -> unread() == 2));

        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        assertTrue(TestApp.settleUntil(() -> title.getText().toString().equals("培训通知")));
        WebView web = detail.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("慢病管理培训"));
    }

    @Test
    public void listPagesUntilTheServersCount() throws Exception {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = listOf(activity, 5);
        NoticeListViewModel vm = new ViewModelProvider(activity, new NoticeListViewModel.Factory(RuntimeEnvironment.getApplication()))
                .get(NoticeListViewModel.class);
        TestApp.pageThrough(vm, 2, activity.findViewById(R.id.refreshLayout), list, R.id.title_tv, 2, 4, 5);
    }

    @Test
    public void orderNoticeOpensTheOrderDetail() {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        Intent next = tap(listOf(activity, 5), "新订单提醒");  // n1, the newest: mode "1", order o1
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("order_id"));
    }

    private static String textOf(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void failingDetailShowsTheErrorAndStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class).putExtra("notice_id", "n6");
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        assertTrue(TestApp.settleUntil(() -> ShadowToast.getLatestToast() != null && textOf(ShadowToast.getLatestToast().getView()).contains("通知不存在")
                || "通知不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.isFinishing());
        assertEquals("", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
    }
}
