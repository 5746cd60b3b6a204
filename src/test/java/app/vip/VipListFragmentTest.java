package app.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;
import com.fentanix.akbnysb.business.vip.VipDetailActivity;
import com.fentanix.akbnysb.models.Vip;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StandIn;
import app.TestApp;
import app.misc.util.LetterComparator;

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
                && TestApp.shownRows(main.findViewById(R.id.recyclerView), R.id.tvNickName).size() == 10);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        VipAdapter adapter = (VipAdapter) list.getAdapter();
        assertEquals("我的会员：12人", ((TextView) main.findViewById(R.id.num_tv)).getText().toString());
        assertEquals("ABCFLSWZZZ", letters(adapter));
        assertTrue(TestApp.imageLoaded(list.getChildAt(0).findViewById(R.id.ivHeadimg)));

        // Pages of 5 from here: a pull-down reads page 1 again and each pull-up the next page; the
        // header and footer finish each pull, so the next one can start.
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipListFragment).findFirst().get();
        VipViewModel viewModel = new ViewModelProvider(fragment,
                new VipViewModel.VipViewModelFactory(RuntimeEnvironment.getApplication())).get(VipViewModel.class);
        TestApp.pageThrough(viewModel, 5, main.findViewById(R.id.refreshLayout), list, R.id.tvNickName, 5, 10, 12);
        assertEquals("ABCFLSWZZZZ#", letters(adapter));
        assertEquals("9号会员", TestApp.shownRows(list, R.id.tvNickName).get(11));

        list.scrollBy(0, -1_000_000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v8", ((Vip) next.getSerializableExtra("VIP")).getId());
    }

    @Test
    public void aMemberWithAnEmptyNameSortsUnderHashEqualToTheOthersThere() {
        Vip blank = new Gson().fromJson("{\"nickName\":\"\"}", Vip.class);
        Vip digits = new Gson().fromJson("{\"nickName\":\"3号会员\"}", Vip.class);
        assertEquals("#", blank.getLetter());
        assertEquals(0, new LetterComparator().compare(blank, digits));
        assertEquals(0, new LetterComparator().compare(digits, blank));
    }
}
