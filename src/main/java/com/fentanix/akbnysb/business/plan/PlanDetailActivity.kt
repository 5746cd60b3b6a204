package com.fentanix.akbnysb.business.plan

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.extension.bindLoading
import app.extension.show
import app.plan.PlanDetailAdapter
import app.plan.PlanDetailViewModel
import app.plan.PlanViewModel
import app.plan.PlanModule
import com.blankj.utilcode.util.TimeUtils
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import kotlinx.android.synthetic.main.activity_plan_detail.*
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.Date

/**
 * One plan ("id") with its studies by day. Opened with a member's "chat_id", send saves the plan
 * for that member from today and returns RESULT_OK.
 */
class PlanDetailActivity : BaseActivity(R.layout.activity_plan_detail) {

    private val parentKodein by closestKodein()

    override val kodein by Kodein.lazy {
        extend(parentKodein)
        import(PlanModule.getModule())
    }

    private val viewModel: PlanDetailViewModel by instance()
    private val planViewModel: PlanViewModel by instance()
    private val adapter = PlanDetailAdapter()

    private val id by lazy { intent.getStringExtra("id") ?: "" }
    private val chatId by lazy { intent.getStringExtra("chat_id") }

    override fun initView(savedInstanceState: Bundle?) {
        tool_bar.setTitleText("方案详情")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        if (chatId != null) send_tv.show()
        send_tv.setOnClickListener {
            viewModel.interventionPlan.value?.let {
                planViewModel.savePlans(chatId ?: "", TimeUtils.date2String(Date()), listOf(it))
            }
        }
    }

    override fun observeData() {
        viewModel.loadStatus.bindLoading(this)
        planViewModel.loadStatus.bindLoading(this, onSuccess = {
            setResult(Activity.RESULT_OK)
            finish()
        })
        viewModel.interventionPlan.observe(this, Observer { title_tv.text = it?.title ?: "" })
        viewModel.planDetails.observe(this, Observer { adapter.setList(it) })
    }

    override fun loadData() {
        viewModel.loadInterventionDetail(id)
    }
}
