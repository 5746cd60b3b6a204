/*
 * Shows one status tab of a paged Vip list, with its adapter and both view models taken from the
 * Kodein container. The parent view model's `dateLiveData` supplies the date for every request,
 * and each new date reloads the first page for this fragment's `status`. Pull-to-refresh asks for
 * page 1 and load-more asks for the next page. The total count is written into this tab's title on
 * the hosting activity's `tabLayout` at `index`. Tapping a row opens the detail screen with that
 * Vip and the current date.
 */
package app.plan

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.extension.bindPaging
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.plan.InterventionVipActivity
import com.fentanix.akbnysb.business.plan.InterventionVipDetailActivity
import com.fentanix.akbnysb.models.Vip
import com.blankj.utilcode.util.ActivityUtils
import java.util.Date
import kotlinx.android.synthetic.main.activity_vip_intervention.*
import kotlinx.android.synthetic.main.fragment_vip_status.*
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class InterventionVipFragment : BaseFragment(layoutId = R.layout.fragment_vip_status) {

    // Extends the closest parent Kodein and adds the plan bindings on first use
    override val kodein by closestKodein().provideDelegate(this, null).let<Lazy<Kodein>, LazyKodein> { parentKodein ->
        Kodein.lazy {
            extend(parentKodein.value, copy = Copy.All)
            import(PlanModule.getModule(), allowOverride = true)
        }
    }
    private val status: String? by lazy { arguments?.getString("status") }
    private val tab: String? by lazy { arguments?.getString("tab") }
    /**
     * Falls back to 0 when there are no arguments, so the count label then goes to the first tab.
     */
    private val index: Int by lazy { arguments?.getInt("index") ?: 0 }
    private val adapter: InterventionVipAdapter by instance()
    private val viewModel: InterventionVipViewModel by instance()
    private val parentViewModel: InterventionVipParentViewModel by instance()

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified `this` is needed because inside `apply` a bare `adapter` would resolve
            // to the RecyclerView's own property.
            adapter = this@InterventionVipFragment.adapter
        }

        refreshLayout.run {
            // When no date has been set yet, the current time is used, for refresh and load-more
            // alike.
            setOnRefreshListener {
                viewModel.refreshInformation(
                    parentViewModel.dateLiveData.value ?: Date(),
                    status
                )
            }

            setOnLoadMoreListener {
                viewModel.loadNextPage(
                    parentViewModel.dateLiveData.value ?: Date(),
                    status
                )
            }
        }

        adapter.run {
            setEmptyView(R.layout.view_no_data)
            // The lambda's `adapter` parameter shadows the field, and the cast assumes every row
            // holds a `Vip`.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as Vip
                val bundle = Bundle().apply {
                    putSerializable("VIP", item)
                    // This can be null if no date was ever set, unlike the requests, which fall
                    // back to now.
                    putSerializable("time_date", parentViewModel.dateLiveData.value)
                }
                ActivityUtils.startActivity(bundle, InterventionVipDetailActivity::class.java)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeData() {
        // LiveData redelivers its current value when the observer becomes active, so an already
        // chosen date triggers the first load without a manual refresh.
        parentViewModel.dateLiveData.observe(this, Observer {
            viewModel.refreshInformation(it, status)
        })

        viewModel.vipsLiveData.observe(this, Observer<List<Vip>> { adapter.setList(it) })

        // For example, tab "A" with a count of 12 becomes "A\n(12人)". Nothing changes if the
        // activity is not an `InterventionVipActivity` or the child is not a `TextView`.
        viewModel.totalCountLiveData.observe(this, Observer {
            (requireActivity() as? InterventionVipActivity)?.tabLayout?.getChildAt(index)?.let { child ->
                (child as? TextView)?.text = "$tab\n(${it}人)"
            }
        })

        viewModel.pagingLoadState.bindPaging(this, refreshLayout)
    }
}
