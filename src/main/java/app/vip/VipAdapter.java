package app.vip;

import android.widget.ImageView;

import app.extension.DateFormatter;
import app.helper.AppConfig;
import app.misc.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Vip;

import kotlin.text.StringsKt;

public final class VipAdapter extends BaseQuickAdapter<Vip, BaseViewHolder> implements DraggableModule {
    public VipAdapter() {
        super(R.layout.item_vip, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Vip item) {
        // Show the note when present, otherwise the nickname
        CharSequence note = item.getNote();
        boolean noteEmpty = note == null || note.length() == 0;
        holder.setText(R.id.tvNickName,noteEmpty?item.getNickName():note);
        holder.setText(R.id.tvBirthday,StringsKt.replace(DateFormatter.format(item.getBirthday()), "-", "",false));
        String genderLabel = item.getGenderLabel();
        // Null labels are shown as empty text, here and for the crowd type.
        holder.setText(R.id.tvGender,genderLabel == null ? "" : genderLabel);
        String crowdTypeLabel = item.getCrowdTypeLabel();
        holder.setText(R.id.tvCrowdType,crowdTypeLabel == null ? "" : crowdTypeLabel);
        // Null shows "-"; otherwise the day count plus 天, e.g. 30 gives "30天".
        holder.setText(R.id.tvRemaining,item.getRemainingServiceDay() == null?"-":""+item.getRemainingServiceDay()+"天");
        ImageView avatarView = holder.getView(R.id.ivHeadimg);
        // Base URL and headimg are joined with no separator, so one of them must supply the slash.
        ImageLoader.companion.loadRoundedImage(avatarView, AppConfig.AppPrefs.getImageBaseUrl() + item.getHeadimg(), 9.0F, R.drawable.banner1);
    }
}
