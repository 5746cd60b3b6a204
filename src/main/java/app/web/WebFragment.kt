package app.web

import android.os.Bundle
import android.webkit.WebViewClient
import base.BaseFragment
import com.fentanix.akbnysb.R
import kotlinx.android.synthetic.main.fragment_web.*

/** Shows the page at the "url" argument, or the HTML passed as "web_Html". */
class WebFragment : BaseFragment(R.layout.fragment_web) {

    override fun initView(savedInstanceState: Bundle?) {
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = WebViewClient()
        val html = arguments?.getString("web_Html")
        if (html != null) {
            web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else {
            web_view.loadUrl(arguments?.getString("url") ?: "")
        }
    }
}
