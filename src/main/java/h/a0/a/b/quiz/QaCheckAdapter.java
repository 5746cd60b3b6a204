package h.a0.a.b.quiz;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Qa;

public final class QaCheckAdapter extends BaseQuickAdapter<Qa, BaseViewHolder> {
    public QaCheckAdapter() {
        super(R.layout.item_qa_check, null);
        addChildClickViewIds(new int[]{R.id.checkbox, R.id.layoutDetails});
    }

    /**
     * All three views are set on every bind, checkbox included, because a recycled holder keeps
     * the previous row's state.
     */
    @Override
    public void convert(BaseViewHolder holder, Qa item) {
        holder.setText(R.id.tvQaTitle,"问卷名称："+item.getTitle());
        holder.setText(R.id.tvQaContent,"问卷主题："+item.getTypeLabel());
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(item.isSelected());
    }
}
