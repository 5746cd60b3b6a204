/*
 * Shows a paged list of notices and opens the matching detail screen when one is tapped. A child
 * Kodein container adds NoticeModule's bindings, and the view model and adapter are resolved from
 * it. Pull-to-refresh and load-more both call the view model with the same source string. The view
 * model's list LiveData fills the adapter, and its paging status drives the refresh layout. The
 * list reloads on every resume and on each unread-count change.
 */
package com.fentanix.akbnysb.business.notice

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.order.OrderDetailActivity
import app.widget.decor.SpaceItemDecoration
import app.extension.bindPaging
import app.notice.ui.NoticeListAdapter
import app.notice.ui.NoticeListViewModel
import app.notice.ui.NoticeModule
import com.fentanix.akbnysb.models.Notice
import kotlinx.android.synthetic.main.activity_notice_list.*
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

class NoticeListActivity : BaseActivity(R.layout.activity_notice_list) {

    /**
     * Child container of the closest parent Kodein with NoticeModule imported; viewModel and
     * adapter resolve lazily from it on first use.
     */
    override val kodein by retainedSubKodein(closestKodein()) {
        import(NoticeModule.getModule())
    }

    private val viewModel: NoticeListViewModel by instance()
    private val adapter: NoticeListAdapter by instance()
    /**
     * Falls back to an empty string when the intent has no "source" extra; the same value goes to
     * every refresh and page load.
     */
    private val source by lazy {
        intent.getStringExtra("source") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {

        tool_bar.setTitleText("系统通知")

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NoticeListActivity.adapter
            SpaceItemDecoration(0f, 0f).apply {
                setFirstItemOffset(18.5f)
                addItemDecoration(this)
            }
        }

        refreshLayout.apply {
            setOnRefreshListener { viewModel.refreshNotices(source) }
            setOnLoadMoreListener { viewModel.loadNextPage(source) }
        }

        adapter.apply {
            setEmptyView(R.layout.layout_empty)
            setOnItemClickListener { baseQuickAdapter, _, i ->
                val item = baseQuickAdapter.data[i] as Notice
                val bundle = Bundle()
                // Defaults to the notice detail screen; mode "1" switches to the order detail
                // screen and sends remarks as the order id instead of the notice id.
                var target: Class<out Activity> = NoticeDetailActivity::class.java
                if (item.mode == "1") {
                    target = OrderDetailActivity::class.java
                    bundle.putSerializable("order_id", item.remarks)
                } else {
                    bundle.putSerializable("notice_id", item.id)
                }
                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, target)
                // Runs after the launch for either target, always with the notice's own id.
                viewModel.readNotice(item.id)
            }
        }

    }

    override fun observeData() {
        viewModel.listStatus.bindPaging(this, refreshLayout)
        viewModel.noticesLiveData.observe(this) { list ->
            adapter.setList(list)
        }
        // The emitted count is ignored: any emission reloads the list for the same source.
        viewModel.unreadCount.observe(this) {
            viewModel.refreshNotices(source)
        }
    }

    override fun onResume() {
        // Refreshing here also reloads the list when the user returns from a detail screen.
        viewModel.refreshNotices(source)
        super.onResume()
    }

    companion object
}
