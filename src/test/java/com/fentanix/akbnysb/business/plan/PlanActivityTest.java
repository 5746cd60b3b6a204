package com.fentanix.akbnysb.business.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.ExecutiveSurvey;
import com.fentanix.akbnysb.models.InterventionPlan;
import com.fentanix.akbnysb.models.PlanDetail;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.StandIn;
import app.TestApp;
import app.plan.PlanChartViewModel;
import app.plan.PlanViewModel;
import base.LoadStatus;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> titles(RecyclerView list) {
        return data(list).stream().map(p -> ((InterventionPlan) p).getTitle()).collect(Collectors.toList());
    }

    @Test
    public void listFiltersByTitleAndTheDetailGroupsStudiesByDay() {
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.list_search);
        assertTrue(TestApp.settleUntil(() -> titles(list).size() == 4));
        ((EditText) plans.findViewById(R.id.et_search)).setText("高血压");
        assertTrue(TestApp.settleUntil(() -> titles(list).equals(List.of("高血压饮食干预方案"))));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, next).setup().get();
        RecyclerView days = detail.findViewById(R.id.recyclerView);
        assertTrue(TestApp.settleUntil(() -> data(days).size() == 3));
        // the dated study (type "0") on day 7 of a plan sent today
        String day7 = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() + 6 * 86_400_000L));
        assertEquals(List.of("第1天", day7 + " 第7天", "第10天"),
                data(days).stream().map(d -> ((PlanDetail) d).getTitle()).collect(Collectors.toList()));
        assertEquals(2, ((PlanDetail) data(days).get(0)).getProjects().size());
    }

    @Test
    public void sendingTickedPlansStoresThemForTheMember() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanSendActivity.class).putExtra("chat_id", "vip03");
        PlanSendActivity send = Robolectric.buildActivity(PlanSendActivity.class, intent).setup().get();
        RecyclerView list = send.findViewById(R.id.list_search);
        TextView sendTv = send.findViewById(R.id.send_tv);
        assertTrue(TestApp.settleUntil(() -> titles(list).size() == 4));
        TestApp.pageThrough(new ViewModelProvider(send, new PlanViewModel.PlanViewModelFactory(RuntimeEnvironment.getApplication()))
                .get(PlanViewModel.class), 2, send.findViewById(R.id.refreshLayout), list, R.id.title_tv, 2, 4);
        assertFalse(sendTv.isEnabled());
        tick(list, 1);
        send.findViewById(R.id.select_tv).performClick();
        assertFalse(sendTv.isEnabled());

        tick(list, 0);
        tick(list, 2);
        assertTrue(sendTv.isEnabled());
        assertEquals("发送（2）", sendTv.getText().toString());
        sendTv.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.settleUntil(send::isFinishing));
        List<String> sent = new ArrayList<>();
        for (JsonObject a : StandIn.server.store().assignments()) {
            if (a.get("vipId").getAsString().equals("v3") && a.get("start").getAsString().equals(LocalDate.now().toString())) {
                sent.add(a.get("planId").getAsString());
            }
        }
        assertEquals(List.of("p1", "p3"), sent);
    }

    private static void tick(RecyclerView list, int row) {
        TestApp.settleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.select_cb).performClick();
    }

    @Test
    public void chartShowsTheServerRatesWithTheAxisRoundedUpToFifty() {
        PlanChartActivity chartActivity = Robolectric.buildActivity(PlanChartActivity.class).setup().get();
        LineChart chart = chartActivity.findViewById(R.id.chart);
        assertTrue(TestApp.settleUntil(() -> chart.getData() != null));
        assertEquals(3, chart.getData().getDataSets().size());
        // today six plans run: two not done, two low, two middle; 18 days ago only one, not done
        LineDataSet undo = (LineDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(21, undo.getValues().size());
        assertEquals(33.3f, undo.getValues().get(20).getY(), 0.01f);
        assertEquals(100f, undo.getValues().get(2).getY(), 0.01f);
        assertEquals(100f, chart.getAxisLeft().getAxisMaximum(), 0f);

        PlanChartViewModel viewModel = new ViewModelProvider(chartActivity).get(PlanChartViewModel.class);
        assertSame(LoadStatus.State.Success.INSTANCE, viewModel.getLoadStatus().getValue()); // the load has ended
        viewModel.getExecutionRates().setValue(Map.of("2026-01-02", new ExecutiveSurvey(12f, 73f, 5f)));
        assertEquals(100f, chart.getAxisLeft().getAxisMaximum(), 0f);
        viewModel.getExecutionRates().setValue(Map.of("2026-01-02", new ExecutiveSurvey(12f, 40f, 5f)));
        assertEquals(50f, chart.getAxisLeft().getAxisMaximum(), 0f);
    }
}
