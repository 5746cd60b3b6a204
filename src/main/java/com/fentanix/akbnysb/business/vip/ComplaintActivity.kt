package com.fentanix.akbnysb.business.vip

import android.os.Bundle
import app.extension.bindLoading
import app.extension.linkEnabled
import app.vip.ComplaintViewModel
import app.vip.VipModules
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import kotlinx.android.synthetic.main.activity_complaint.*
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

/**
 * Complaint about the member whose id comes as "complainedId": the text is sent as feedback and
 * the screen closes once it is accepted.
 */
class ComplaintActivity : BaseActivity(R.layout.activity_complaint) {

    override val kodein: Kodein by retainedSubKodein(closestKodein()) {
        import(VipModules.vipModule)
    }

    private val viewModel: ComplaintViewModel by instance()

    private val complainedId by lazy { intent.getStringExtra("complainedId") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        tool_bar.setTitleText(getString(R.string.complaint_title))
        submit_tv linkEnabled arrayOf(content_et)
        submit_tv.setOnClickListener {
            viewModel.submitFeedBack(complainedId, content_et.contentText)
        }
    }

    override fun observeData() {
        viewModel.loadingState.bindLoading(this, onSuccess = { finish() })
    }
}
