package app.vip

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.extension.bindPaging
import app.misc.util.LetterComparator
import app.widget.decor.SpaceItemDecoration
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.plan.PlanActivity
import com.fentanix.akbnysb.business.qa.QaActivity
import com.fentanix.akbnysb.business.vip.VipDetailActivity
import com.fentanix.akbnysb.business.vip.VipSearchActivity
import com.fentanix.akbnysb.models.Vip
import kotlinx.android.synthetic.main.fragment_vip_list.*
import base.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.Collections

/**
 * 列表页
 */
class VipListFragment : BaseFragment(R.layout.fragment_vip_list), KodeinAware {

    private val parentKodein by closestKodein()

    /**
     * This extends the closest parent container and imports vipModule, so adapter and viewModel
     * below resolve from this fragment's own scope.
     */
    override val kodein by Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        import(VipModules.vipModule)
    }

    private val adapter: VipAdapter by instance()
    private val viewModel: VipViewModel by instance()

    override fun initView(savedInstanceState: Bundle?) {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VipListFragment.adapter
            addItemDecoration(SpaceItemDecoration(15f, 15f))
        }

        // Pull-to-refresh reloads page 1, the same call loadData uses for the first load.
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }

        adapter.run {
            setEmptyView(R.layout.layout_empty_view)

            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as Vip
                val bdl = Bundle()
                // VipDetailActivity must read the member under this same "VIP" key.
                bdl.putSerializable("VIP", item)
                ActivityUtils.startActivity(bdl, VipDetailActivity::class.java)
            }
        }

        // Scroll to the first member whose letter matches the selected index
        indexBar.setOnIndexChangedListener {
            // The first match is the start of that letter's group only because observeData sorts
            // the list by letter. If no letter matches, nothing scrolls.
            adapter.data.forEachIndexed { index, vip ->
                if (it == vip.letter) {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                    // Stop at the first match so later members with the same letter don't move the
                    // scroll position.
                    return@setOnIndexChangedListener
                }
            }
        }

        search_tv.setOnClickListener {
            ActivityUtils.startActivity(VipSearchActivity::class.java)

        }
        notification_reminder_layout.setOnClickListener {
            ActivityUtils.startActivity(QaActivity::class.java)

        }
        health_alert_layout.setOnClickListener {
            ActivityUtils.startActivity(PlanActivity::class.java)
        }
    }

    override fun observeData() {
        viewModel.vipList.observe(this) {
            // The emitted list is sorted in place before it reaches the adapter, so the LiveData's
            // own list is reordered too.
            Collections.sort(it, LetterComparator())
            adapter.setList(it)
        }

        viewModel.totalCount.observe(this) {
            num_tv.text = "我的会员：${it}人"
        }

        viewModel.pageState.bindPaging(this@VipListFragment, refreshLayout)
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun onResume() {
        // This runs on every resume rather than once in initView, so the light status bar is
        // applied again whenever the fragment comes back to the foreground.
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        super.onResume()
    }
}
