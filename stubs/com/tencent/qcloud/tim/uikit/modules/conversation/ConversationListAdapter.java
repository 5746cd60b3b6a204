// Stand-in for the TUIKit chat UI kit's ConversationListAdapter: rows with avatar, name, last message, time, unread
// count and a delete action; pinned rows are shaded.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private ConversationProvider provider;
    private ConversationListLayout listLayout;

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    void setListLayout(ConversationListLayout listLayout) {
        this.listLayout = listLayout;
    }

    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return provider == null ? 0 : provider.getDataSource().size();
    }

    /** The stand-in rows do not swipe open, so closing one only redraws it. */
    public void closeItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.conversation_item);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(context, 12), dp(context, 10), dp(context, 12), dp(context, 10));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(row);
        holder.avatar = new ImageView(context);
        holder.avatar.setId(R.id.conversation_avatar);
        row.addView(holder.avatar, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setPadding(dp(context, 10), 0, dp(context, 10), 0);
        holder.name = text(middle, R.id.conversation_name);
        holder.lastMessage = text(middle, R.id.conversation_last_msg);
        holder.lastMessage.setSingleLine(true);
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout end = new LinearLayout(context);
        end.setOrientation(LinearLayout.VERTICAL);
        end.setGravity(Gravity.END);
        holder.time = text(end, R.id.conversation_time);
        holder.unread = text(end, R.id.conversation_unread);
        holder.unread.setTextColor(Color.WHITE);
        holder.unread.setBackgroundColor(Color.RED);
        row.addView(end);
        holder.delete = text(row, R.id.conversation_delete);
        holder.delete.setText("删除");
        holder.delete.setPadding(dp(context, 12), 0, 0, 0);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ConversationInfo info = getItem(position);
        holder.itemView.setBackgroundColor(info.isTop() ? 0xFFF2F2F2 : Color.WHITE);
        holder.name.setText(info.getTitle());
        holder.lastMessage.setText(info.getLastMessage() == null ? "" : info.getLastMessage().getExtra());
        holder.time.setText(info.getLastMessageTime() == 0 ? ""
                : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        String url = info.getIconUrl();
        if (url == null || url.isEmpty()) {
            holder.avatar.setImageDrawable(new ColorDrawable(0xFFCCCCCC));
        } else {
            int radius = listLayout == null ? 0 : listLayout.itemAvatarRadius;
            Glide.with(holder.avatar).load(url).transform(new CornerTransform(holder.avatar.getContext(), radius))
                    .into(holder.avatar);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listLayout != null && listLayout.onItemClickListener != null) {
                listLayout.onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listLayout != null && listLayout.onItemLongClickListener != null) {
                listLayout.onItemLongClickListener.OnItemLongClick(v, holder.getBindingAdapterPosition(), info);
            }
            return true;
        });
        holder.delete.setOnClickListener(v -> {
            if (listLayout != null && listLayout.onSwipeDeletedListener != null) {
                listLayout.onSwipeDeletedListener.onItemClick(holder.itemView, holder.getBindingAdapterPosition(), info);
            }
        });
    }

    private static TextView text(LinearLayout parent, int id) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        parent.addView(view);
        return view;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView lastMessage;
        TextView time;
        TextView unread;
        TextView delete;

        Holder(View itemView) {
            super(itemView);
        }
    }
}
