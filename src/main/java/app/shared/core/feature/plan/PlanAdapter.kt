package app.shared.core.feature.plan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.InterventionPlan

/**
 * One plan a row, by its title.
 */
class PlanAdapter : BaseQuickAdapter<InterventionPlan, BaseViewHolder>(R.layout.item_plan) {

    override fun convert(holder: BaseViewHolder, item: InterventionPlan) {
        holder.setText(R.id.title_tv, item.title ?: "")
    }
}
