package com.fentanix.akbnysb.business.qa

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.extension.bindLoading
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import h.a0.a.b.quiz.AnswerAdapter
import h.a0.a.b.quiz.QaModule
import h.a0.a.b.quiz.QaResultViewModel
import kotlinx.android.synthetic.main.activity_qa_result.*
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

/** The answers of the questionnaire whose id comes as "qa_id". */
class QaResultActivity : BaseActivity(R.layout.activity_qa_result) {

    override val kodein: Kodein by retainedSubKodein(closestKodein()) {
        import(QaModule.getModule())
    }

    private val viewModel: QaResultViewModel by instance()
    private val adapter: AnswerAdapter by instance()

    override fun initView(savedInstanceState: Bundle?) {
        tool_bar.setTitleText(getString(R.string.qa_result_title))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun observeData() {
        viewModel.loadState.bindLoading(this)
        viewModel.result.observe(this) {
            tool_bar.setTitleText(it.title ?: "")
            adapter.setList(it.answers)
        }
    }

    override fun loadData() {
        viewModel.loadQuestionnaire(intent.getStringExtra("qa_id") ?: "")
    }
}
