package h.a0.a.b.quiz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Answer;

import kotlin.text.StringsKt;

public final class AnswerAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {
    public AnswerAdapter() {
        super(R.layout.item_subject_yes_no, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Answer item) {
        // Number and problem are joined by a full-width comma, e.g. 3 and "Why?" give "3，Why?".
        holder.setText(R.id.tvInstruction,item.getNo()+"，"+item.getProblem());
        // Turn HTML line breaks into newlines
        holder.setText(R.id.tvAnswer, StringsKt.replace(item.getAnswer(), "<br/>", "\n", false));
    }
}
