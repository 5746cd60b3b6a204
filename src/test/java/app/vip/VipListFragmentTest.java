package app.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;
import com.fentanix.akbnysb.business.vip.VipDetailActivity;
import com.fentanix.akbnysb.models.Vip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.StandIn;
import app.TestApp;
import base.PagingStatus;

@RunWith(RobolectricTestRunner.class)
public class VipListFragmentTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static String letters(VipAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (Vip v : adapter.getData()) sb.append(v.getLetter());
        return sb.toString();
    }

    @Test
    public void listShowsTheMembersInLetterOrderPagesAndOpensTheDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_vip).performClick();
        TestApp.settleUntil(() -> main.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        VipAdapter adapter = (VipAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("我的会员：12人", ((TextView) main.findViewById(R.id.num_tv)).getText().toString());
        assertEquals("ABCFLSWZZZ", letters(adapter));
        assertTrue(TestApp.imageLoaded(((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ivHeadimg)));

        // The pull-up gesture ends in the layout's load-more listener (no footer here to drag).
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        assertTrue(TestApp.settleUntil(() -> adapter.getData().size() == 12));
        assertEquals("ABCFLSWZZZZ#", letters(adapter));

        ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v8", ((Vip) next.getSerializableExtra("VIP")).getId());
    }

    @Test
    public void pagingStopsAtTheServersCount() {
        VipViewModel viewModel = new VipViewModel(RuntimeEnvironment.getApplication());
        List<Object> states = new ArrayList<>();
        viewModel.getPageState().observeForever(states::add);
        viewModel.refresh(null);
        assertTrue(TestApp.settleUntil(() -> !states.isEmpty()));
        assertEquals(PagingStatus.State.RefreshSuccess.INSTANCE, states.get(0));
        viewModel.loadNextPage(null);
        assertTrue(TestApp.settleUntil(() -> states.contains(PagingStatus.State.NoMoreData.INSTANCE)));
        assertEquals(12, viewModel.getVipList().getValue().size());
    }
}
