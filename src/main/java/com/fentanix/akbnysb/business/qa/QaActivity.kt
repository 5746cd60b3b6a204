package com.fentanix.akbnysb.business.qa

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import app.extension.bindPaging
import app.extension.hide
import app.helper.IMManager
import com.blankj.utilcode.util.ActivityUtils
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.Qa
import h.a0.a.b.quiz.QaAdapter
import h.a0.a.b.quiz.QaCheckAdapter
import h.a0.a.b.quiz.QaModule
import h.a0.a.b.quiz.QaViewModel
import kotlinx.android.synthetic.main.activity_qa.*
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

/**
 * The questionnaires, searched by title and paged: a member's answered ones with "vip_id", all of
 * them otherwise. From a chat ("chat_id") they come with check boxes, and the ticked ones are sent
 * to that chat as invites. A questionnaire's details open its answers.
 */
class QaActivity : BaseActivity(R.layout.activity_qa) {

    override val kodein: Kodein by retainedSubKodein(closestKodein()) {
        import(QaModule.getModule())
    }

    private val viewModel: QaViewModel by instance()
    private val qaAdapter: QaAdapter by instance()
    private val checkAdapter: QaCheckAdapter by instance()

    private val vipId by lazy { intent.getStringExtra("vip_id") }
    private val chatId by lazy { intent.getStringExtra("chat_id") }

    override fun initView(savedInstanceState: Bundle?) {
        tool_bar.setTitleText(getString(R.string.qa_title))
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (chatId == null) {
            recyclerView.adapter = qaAdapter
            qaAdapter.setOnItemClickListener { _, _, position -> openAnswers(qaAdapter.data[position]) }
            send_tv.hide()
        } else {
            recyclerView.adapter = checkAdapter
            checkAdapter.setOnItemChildClickListener { _, view, position ->
                val qa = checkAdapter.data[position]
                if (view.id == R.id.checkbox) {
                    qa.isSelected = !qa.isSelected
                    checkAdapter.notifyItemChanged(position)
                } else {
                    openAnswers(qa)
                }
            }
            send_tv.setOnClickListener {
                IMManager.getInstance().sendQuestionnaireInvites(checkAdapter.data.filter { it.isSelected })
                finish()
            }
        }
        refreshLayout.setOnRefreshListener { viewModel.loadFirstPage(keyword(), vipId) }
        refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage(keyword(), vipId) }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.loadFirstPage(keyword(), vipId)
            }
        })
    }

    override fun observeData() {
        viewModel.listState.bindPaging(this, refreshLayout)
        viewModel.qaList.observe(this) {
            if (chatId == null) qaAdapter.setList(it) else checkAdapter.setList(it)
        }
    }

    override fun loadData() {
        viewModel.loadFirstPage(keyword(), vipId)
    }

    private fun keyword() = et_search.text.toString()

    private fun openAnswers(qa: Qa) {
        ActivityUtils.startActivity(Bundle().apply { putString("qa_id", qa.id) }, QaResultActivity::class.java)
    }
}
