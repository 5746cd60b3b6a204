package com.fentanix.akbnysb.business.vip;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Vip;
import com.orhanobut.hawk.Hawk;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.StandIn;
import app.TestApp;
import app.vip.VipViewModel;

@RunWith(RobolectricTestRunner.class)
public class VipSearchActivityTest {

    private VipSearchActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
        activity = Robolectric.buildActivity(VipSearchActivity.class).setup().get();
    }

    private List<?> list(int id) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData();
    }

    @Test
    public void searchFindsTheMemberKeepsTheKeywordAndPages() throws Exception {
        EditText search = activity.findViewById(R.id.et_search);
        RecyclerView results = activity.findViewById(R.id.list_search);
        search.setText("张");
        assertTrue(TestApp.settleUntil(() -> TestApp.shownRows(results, R.id.tvNickName).equals(List.of("张伟"))));
        assertEquals("v1", ((Vip) list(R.id.list_search).get(0)).getId());
        assertEquals("搜索到1人", ((TextView) activity.findViewById(R.id.num_tv)).getText().toString());
        assertEquals(Arrays.asList("张"), Hawk.get("SEARCH_VIP_HISTORY"));

        // every member's phone holds 139: two pages of results
        search.setText("139");
        assertTrue(TestApp.settleUntil(() -> TestApp.shownRows(results, R.id.tvNickName).size() == 10));
        VipViewModel viewModel = new ViewModelProvider(activity,
                new VipViewModel.VipViewModelFactory(RuntimeEnvironment.getApplication())).get(VipViewModel.class);
        TestApp.pageThrough(viewModel, 10, activity.findViewById(R.id.refreshLayout), results, R.id.tvNickName, 10, 12);
    }

    @Test
    public void historyKeepsTheFourNewestAndShowsThemOnOpen() {
        EditText search = activity.findViewById(R.id.et_search);
        for (String k : new String[]{"a", "b", "c", "d", "e", "b"}) search.setText(k);
        assertEquals(Arrays.asList("b", "e", "d", "c"), Hawk.get("SEARCH_VIP_HISTORY"));
        activity.findViewById(R.id.cancel_tv).performClick();
        activity = Robolectric.buildActivity(VipSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("b", "e", "d", "c"), list(R.id.list_history));
        activity.findViewById(R.id.ib_delete).performClick();
        assertTrue(list(R.id.list_history).isEmpty());
        assertEquals(null, Hawk.get("SEARCH_VIP_HISTORY"));
    }
}
