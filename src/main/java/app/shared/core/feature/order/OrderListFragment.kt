package app.shared.core.feature.order

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.extension.bindLoading
import app.order.OrderAdapter
import app.order.OrderViewModel
import app.order.orderModule
import app.order.showCancelOrderDialog
import base.BaseFragment
import base.LoadStatus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.order.OrderDetailActivity
import kotlinx.android.synthetic.main.fragment_order_list.*
import org.kodein.di.Kodein
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The orders of one status (argument "status"), of one member ("vip_id") and in the range of
 * "time_point" when given. A waiting order can be accepted or cancelled; a tap opens its detail.
 */
class OrderListFragment : BaseFragment(R.layout.fragment_order_list) {

    private val parentKodein by closestKodein()

    override val kodein by Kodein.lazy {
        extend(parentKodein)
        import(orderModule)
    }

    private val adapter: OrderAdapter by instance()
    private val viewModel: OrderViewModel by instance()

    private val status by lazy { arguments?.getString("status") }
    private val vipId by lazy { arguments?.getString("vip_id") }
    // the day range CalendarTimeUtils.toTimePoint gave the caller
    @Suppress("UNCHECKED_CAST")
    private val timePoint by lazy { arguments?.getSerializable("time_point") as? Pair<Long, Long> }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { refresh() }
        adapter.setEmptyView(R.layout.layout_empty_view)
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("order_id", adapter.data[position].id)
            ActivityUtils.startActivity(bundle, OrderDetailActivity::class.java)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val orderId = adapter.data[position].id ?: ""
            if (view.id == R.id.accept_tv) {
                viewModel.accept(orderId)
            } else {
                showCancelOrderDialog(requireContext()) { reason, amount ->
                    viewModel.cancel(orderId, reason, amount)
                }
            }
        }
    }

    override fun observeData() {
        viewModel.orders.observe(this, Observer { adapter.setList(it) })
        viewModel.ordersLoading.observe(this, Observer {
            if (it !is LoadStatus.State.Loading) refreshLayout.finishRefresh()
            if (it is LoadStatus.State.Error) ToastUtils.showShort(it.message)
        })
        // after an accept or a cancel the list is read again
        viewModel.actionLoading.bindLoading(this, onSuccess = { refresh() })
    }

    override fun onResume() {
        super.onResume()
        // a page shown again is read again, so an order moved by another page or the detail shows
        refresh()
    }

    private fun refresh() {
        viewModel.getOrders(status, timePoint, vipId)
    }
}
