package app.plan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.PlanDetail

/**
 * One day of a plan a row: its title and the names of its studies, one a line.
 */
class PlanDetailAdapter : BaseQuickAdapter<PlanDetail, BaseViewHolder>(R.layout.item_plan_day) {

    override fun convert(holder: BaseViewHolder, item: PlanDetail) {
        holder.setText(R.id.day_tv, item.title)
            .setText(R.id.projects_tv, item.projects.orEmpty().joinToString("\n") { it.name ?: "" })
    }
}
