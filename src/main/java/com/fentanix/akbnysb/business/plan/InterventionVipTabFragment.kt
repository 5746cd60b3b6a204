package com.fentanix.akbnysb.business.plan

import androidx.lifecycle.Observer
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.plan.InterventionVipDetailParentViewModel
import app.plan.InterventionVipDetailViewModel
import app.shared.core.feature.plan.PlanAdapter
import base.BaseFragment
import base.LoadStatus
import com.blankj.utilcode.util.ToastUtils
import com.fentanix.akbnysb.R
import kotlinx.android.synthetic.main.fragment_intervention_vip_tab.*
import org.kodein.di.generic.instance

/**
 * One member's ("id") plans of one status ("status") on the date chosen by the activity, with
 * their number of projects.
 */
class InterventionVipTabFragment : BaseFragment(R.layout.fragment_intervention_vip_tab) {

    private val status by lazy { arguments?.getString("status") ?: "" }
    private val vipId by lazy { arguments?.getString("id") ?: "" }

    private val adapter = PlanAdapter()
    private val viewModel: InterventionVipDetailViewModel by instance()
    private val parentViewModel: InterventionVipDetailParentViewModel by instance()

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)
    }

    override fun observeData() {
        parentViewModel.date.observe(this, Observer { viewModel.getInterventionByVip(it, status, vipId) })
        viewModel.plans.observe(this, Observer { adapter.setList(it) })
        viewModel.projectCount.observe(this, Observer { count_tv.text = "共${it}个干预项目" })
        viewModel.loading.observe(this, Observer {
            if (it is LoadStatus.State.Error) ToastUtils.showShort(it.message)
        })
    }
}
