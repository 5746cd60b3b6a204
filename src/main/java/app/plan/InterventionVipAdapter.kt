package app.plan

import android.widget.ImageView
import app.helper.AppConfig
import app.misc.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.Vip

/**
 * One member a row: the head image, the note, or else the nickname, and the crowd type.
 */
class InterventionVipAdapter : BaseQuickAdapter<Vip, BaseViewHolder>(R.layout.item_intervention_vip) {

    override fun convert(holder: BaseViewHolder, item: Vip) {
        holder.setText(R.id.name_tv, if (item.note.isNullOrEmpty()) item.nickName ?: "" else item.note)
            .setText(R.id.person_tv, item.crowdTypeLabel ?: "")
        ImageLoader.companion.loadRoundedImage(holder.getView<ImageView>(R.id.header_iv),
            AppConfig.AppPrefs.imageBaseUrl + item.headimg, 9F, R.drawable.banner1)
    }
}
