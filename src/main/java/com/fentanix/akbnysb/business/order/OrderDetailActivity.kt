package com.fentanix.akbnysb.business.order

import android.os.Bundle
import androidx.lifecycle.Observer
import app.extension.bindLoading
import app.extension.hide
import app.extension.show
import app.order.OrderDetailViewModel
import app.order.orderModule
import app.order.showCancelOrderDialog
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.Order
import kotlinx.android.synthetic.main.activity_order_detail.*
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * One order, by "order_id": its fields, and accept or cancel (reason and amount) while it waits.
 */
class OrderDetailActivity : BaseActivity(R.layout.activity_order_detail) {

    private val parentKodein by closestKodein()

    override val kodein by Kodein.lazy {
        extend(parentKodein)
        import(orderModule)
    }

    private val viewModel: OrderDetailViewModel by instance()

    private val orderId by lazy { intent.getStringExtra("order_id") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        tool_bar.setTitleText("订单详情")
        accept_tv.setOnClickListener { viewModel.accept(orderId) }
        cancel_tv.setOnClickListener {
            showCancelOrderDialog(this) { reason, amount -> viewModel.cancel(orderId, reason, amount) }
        }
    }

    override fun observeData() {
        viewModel.fetchEvent.bindLoading(this)
        // after an accept or a cancel the order is read again
        viewModel.actionEvent.bindLoading(this, onSuccess = { loadData() })
        viewModel.order.observe(this, Observer { showOrder(it) })
    }

    override fun loadData() {
        viewModel.getByOrderId(orderId)
    }

    private fun showOrder(order: Order) {
        order_no_tv.text = "订单号：${order.orderNo ?: ""}"
        name_tv.text = "会员：${order.vipName ?: ""}"
        service_tv.text = order.serviceName ?: ""
        amount_tv.text = "金额：${order.amount ?: ""}"
        time_tv.text = order.createDate ?: ""
        status_tv.text = order.statusLabel ?: ""
        reason_tv.text = "取消原因：${order.reason ?: ""}"
        refund_tv.text = "退款金额：${order.refundAmount ?: ""}"
        if (order.status == "40") {
            reason_tv.show()
            refund_tv.show()
        } else {
            reason_tv.hide()
            refund_tv.hide()
        }
        // only a waiting order can be accepted or cancelled
        if (order.status == "20") action_ll.show() else action_ll.hide()
    }
}
