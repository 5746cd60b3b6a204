package app.notice.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.Notice

/** A notice row: title, time and, while unread (readStatus "0"), the unread mark. */
class NoticeListAdapter : BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_notice) {

    override fun convert(holder: BaseViewHolder, item: Notice) {
        holder.setText(R.id.title_tv, item.title)
        holder.setText(R.id.time_tv, item.updateDate)
        holder.setGone(R.id.unread_tv, item.readStatus != "0")
    }
}
