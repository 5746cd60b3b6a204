package app.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentanix.akbnysb.R;

public final class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter() {
        // Mask 2 leaves the data list at the constructor's default instead of null.
        super(R.layout.spinner_drop_down_item, null,2,null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text1,item);
    }
}
