package app.plan

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.InterventionPlan

/**
 * One plan a row with its tick; the row body and the tick report as child clicks.
 */
class PlanSendAdapter : BaseQuickAdapter<InterventionPlan, BaseViewHolder>(R.layout.item_plan_send) {

    init {
        addChildClickViewIds(R.id.content_item_ll, R.id.select_cb)
    }

    override fun convert(holder: BaseViewHolder, item: InterventionPlan) {
        holder.setText(R.id.title_tv, item.title ?: "")
        holder.getView<CheckBox>(R.id.select_cb).isChecked = item.isSelected
    }
}
