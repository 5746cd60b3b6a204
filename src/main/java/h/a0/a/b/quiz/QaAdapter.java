package h.a0.a.b.quiz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Qa;

public final class QaAdapter extends BaseQuickAdapter<Qa, BaseViewHolder> {
    public QaAdapter() {
        super(R.layout.item_qa, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Qa item) {
        // Same full-width prefixes as QaCheckAdapter; change both together so the two list styles
        // match.
        holder.setText(R.id.tvQaTitle,"问卷名称："+item.getTitle());
        holder.setText(R.id.tvQaContent,"问卷主题："+item.getTypeLabel());
    }
}
