package com.fentanix.akbnysb.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Order;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.StandIn;
import app.TestApp;
import app.order.OrderAdapter;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static <T extends AppCompatActivity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static RecyclerView list(OrderActivity activity, int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recyclerView);
    }

    /** The ids of a tab's rows, once its page has read them. */
    private static List<String> ids(OrderActivity activity, int tab) {
        List<String> ids = new ArrayList<>();
        TestApp.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && !((OrderAdapter) list(activity, tab).getAdapter()).getData().isEmpty());
        for (Order o : ((OrderAdapter) list(activity, tab).getAdapter()).getData()) ids.add(o.getId());
        return ids;
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void cancel(String reason, String amount) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reason_et)).setText(reason);
        ((EditText) dialog.findViewById(R.id.amount_et)).setText(amount);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    @Test
    public void acceptingAWaitingOrderMovesItToTheAcceptedTab() {
        OrderActivity activity = open(OrderActivity.class, new Intent().putExtra("index", 1));
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        // the other tabs first, so the pager drops this tab's page and builds it again
        for (int tab : new int[]{2, 3, 0, 1}) {
            tabs.getChildAt(tab).performClick();
            assertTrue(ids(activity, tab).size() > 0);
        }
        assertEquals(List.of("o1", "o2", "o3"), ids(activity, 1));

        list(activity, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_tv).performClick();
        assertTrue(TestApp.settleUntil(() -> ids(activity, 1).equals(List.of("o2", "o3"))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tabs.getChildAt(2).performClick();
        assertEquals(List.of("o1", "o4", "o5"), ids(activity, 2));
    }

    @Test
    public void theMemberFilterShowsOnlyThatMembersOrders() {
        OrderActivity activity = open(OrderActivity.class, new Intent().putExtra("vip_id", "v1"));
        assertEquals(List.of("o1", "o4"), ids(activity, 0));
        assertEquals("购买记录", ((TextView) ((ViewGroup) activity.findViewById(R.id.tool_bar)).getChildAt(1)).getText().toString());
    }

    @Test
    public void theDetailShowsTheOrderAndCancelRecordsReasonAndAmountOrTheServersRefusal() {
        OrderDetailActivity activity = open(OrderDetailActivity.class, new Intent().putExtra("order_id", "o2"));
        TextView orderNo = activity.findViewById(R.id.order_no_tv);
        assertTrue(TestApp.settleUntil(() -> orderNo.getText().toString().equals("订单号：BN20240002")));

        activity.findViewById(R.id.cancel_tv).performClick();
        cancel("会员要求", "1000");
        assertTrue(TestApp.settleUntil(() -> ShadowToast.getLatestToast() != null && lastToast().equals("退款金额有误")));

        activity.findViewById(R.id.cancel_tv).performClick();
        cancel("会员要求", "150");
        TextView reason = activity.findViewById(R.id.reason_tv), refund = activity.findViewById(R.id.refund_tv);
        assertTrue(TestApp.settleUntil(() -> reason.getText().toString().equals("取消原因：会员要求")));
        assertEquals("退款金额：150", refund.getText().toString());
        assertEquals("已取消", ((TextView) activity.findViewById(R.id.status_tv)).getText().toString());
    }
}
