package app.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.Order

/**
 * One order a row; accept and cancel are shown only on a waiting order ("20").
 */
class OrderAdapter : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_order) {

    init {
        addChildClickViewIds(R.id.accept_tv, R.id.cancel_tv)
    }

    override fun convert(holder: BaseViewHolder, item: Order) {
        holder.setText(R.id.order_no_tv, "订单号：${item.orderNo ?: ""}")
            .setText(R.id.name_tv, "会员：${item.vipName ?: ""}")
            .setText(R.id.service_tv, item.serviceName ?: "")
            .setText(R.id.amount_tv, "金额：${item.amount ?: ""}")
            .setText(R.id.time_tv, item.createDate ?: "")
            .setText(R.id.status_tv, item.statusLabel ?: "")
            .setGone(R.id.action_ll, item.status != "20")
    }
}
