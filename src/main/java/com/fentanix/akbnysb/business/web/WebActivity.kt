package com.fentanix.akbnysb.business.web

import android.os.Bundle
import app.web.WebFragment
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import kotlinx.android.synthetic.main.activity_web.*

/** The app's web screen: the page at the "url" extra under the "title" extra. */
class WebActivity : BaseActivity(R.layout.activity_web) {

    override fun initView(savedInstanceState: Bundle?) {
        tool_bar.setTitleText(intent.getStringExtra("title") ?: "")
        if (savedInstanceState == null) {
            val fragment = WebFragment()
            fragment.arguments = Bundle().apply { putString("url", intent.getStringExtra("url")) }
            supportFragmentManager.beginTransaction().add(R.id.web_container, fragment).commit()
        }
    }
}
