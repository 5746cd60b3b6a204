package com.fentanix.akbnysb.business.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.InterventionPlan;
import com.fentanix.akbnysb.models.Vip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import app.StandIn;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class InterventionVipActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return c;
    }

    /** What HomeFragment's plan links start: a status tab and yesterday. */
    private static InterventionVipActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterventionVipActivity.class)
                .putExtra("index", index).putExtra("time_date", daysAgo(1).getTime());
        return Robolectric.buildActivity(InterventionVipActivity.class, intent).setup().get();
    }

    private static List<String> tabs(FragmentActivity a) {
        ViewGroup tabs = a.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return titles;
    }

    private static RecyclerView page(FragmentActivity a, int index) {
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("f" + index);
        return page == null || page.getView() == null ? null : page.requireView().findViewById(R.id.recyclerView);
    }

    private static List<?> data(RecyclerView list) {
        return list == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String pick(FragmentActivity a, Calendar day) {
        a.findViewById(R.id.et_search).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle(100);
        return ((TextView) a.findViewById(R.id.et_search)).getText().toString();
    }

    private static String label(Calendar day) {
        return new SimpleDateFormat("yyyy年M月d日").format(day.getTime());
    }

    @Test
    public void statusTabsCountTheMembersOfTheDateAndADateChangeReloadsEveryPage() {
        InterventionVipActivity a = open(2);
        assertTrue(TestApp.settleUntil(() -> tabs(a).equals(List.of("全部\n(6人)", "未执行\n(2人)", "低执行\n(3人)", "中执行\n(2人)"))));
        assertEquals(label(daysAgo(1)), ((TextView) a.findViewById(R.id.et_search)).getText().toString());
        assertEquals(List.of("v2", "v3", "v7"), data(page(a, 2)).stream().map(v -> ((Vip) v).getId()).collect(Collectors.toList()));
        assertTrue(TestApp.imageLoaded(page(a, 2).getChildAt(0).findViewById(R.id.header_iv)));

        pick(a, daysAgo(0));
        assertTrue(TestApp.settleUntil(() -> tabs(a).equals(List.of("全部\n(5人)", "未执行\n(2人)", "低执行\n(2人)", "中执行\n(2人)"))));
        assertEquals(List.of("v1", "v10"), data(page(a, 3)).stream().map(v -> ((Vip) v).getId()).collect(Collectors.toList()));
    }

    @Test
    public void onlyTheLastTwentyDaysCanBePicked() {
        InterventionVipActivity a = open(0);
        assertEquals(label(daysAgo(20)), pick(a, daysAgo(30)));
        assertEquals(label(daysAgo(0)), pick(a, daysAgo(-3)));
    }

    @Test
    public void detailListsTheMembersPlansOfAStatusForTheDate() {
        InterventionVipActivity list = open(1);
        assertTrue(TestApp.settleUntil(() -> data(page(list, 1)).size() == 2));
        page(list, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InterventionVipDetailActivity detail = Robolectric.buildActivity(InterventionVipDetailActivity.class, next).setup().get();

        assertTrue(TestApp.settleUntil(() -> data(page(detail, 0)).size() == 2));
        ((ViewGroup) detail.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        assertTrue(TestApp.settleUntil(() -> data(page(detail, 1)).size() == 1));
        assertEquals("高血压饮食干预方案", ((InterventionPlan) data(page(detail, 1)).get(0)).getTitle());
        View page1 = detail.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        assertEquals("共4个干预项目", ((TextView) page1.findViewById(R.id.count_tv)).getText().toString());
    }
}
