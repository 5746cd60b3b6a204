// Stand-in for the TUIKit chat UI kit's MessageLayout: the chat's message list (own messages on the right) and the
// message pop-up menu. Positions given to the listener count one header row before the first message, as in the kit.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows the messages and scrolls to the last one. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    /** A menu by the message's view: copy its text, or delete it from the chat. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        List<PopMenuAction> actions = new ArrayList<>();
        actions.add(action("复制", () -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
        }));
        actions.add(action("删除", () -> C2CChatManagerKit.getInstance().deleteMessage(messageInfo)));
        View itemPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        ListView list = itemPop.findViewById(R.id.pop_menu_list);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener((parent, row, position, id) -> {
            actions.get(position).getActionClickListener().onActionClick(index, messageInfo);
            popupWindow.dismiss();
        });
        int[] location = new int[2];
        view.getLocationInWindow(location);
        popupWindow = PopWindowUtil.popupWindow(itemPop, view, location[0], location[1] + view.getHeight() / 2);
    }

    private static PopMenuAction action(String name, Runnable run) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        action.setActionClickListener((position, data) -> run.run());
        return action;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static final class Holder extends ViewHolder {
        final TextView avatar;
        final TextView content;

        Holder(View row, TextView avatar, TextView content) {
            super(row);
            this.avatar = avatar;
            this.content = content;
        }
    }

    private final class MessageAdapter extends Adapter<Holder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).isSelf() ? 1 : 0;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            boolean self = viewType == 1;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setGravity(self ? Gravity.END : Gravity.START);
            row.setPadding(dp(8), dp(6), dp(8), dp(6));
            TextView avatar = new TextView(parent.getContext());
            avatar.setId(R.id.message_avatar);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            avatar.setBackgroundColor(self ? 0xFF4A90E2 : 0xFF9B9B9B);
            TextView content = new TextView(parent.getContext());
            content.setId(R.id.message_content);
            content.setPadding(dp(10), dp(8), dp(10), dp(8));
            content.setBackgroundColor(self ? 0xFFA0E75A : Color.WHITE);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(dp(8), 0, dp(8), 0);
            if (self) {
                row.addView(content, contentParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(content, contentParams);
            }
            return new Holder(row, avatar, content);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MessageInfo info = messages.get(position);
            String name = info.getTimMessage().getNickName();
            holder.avatar.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1));
            holder.content.setText(info.getExtra());
            holder.avatar.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, holder.getBindingAdapterPosition() + 1, info);
                }
            });
            holder.content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getBindingAdapterPosition() + 1, info);
                }
                return true;
            });
        }
    }
}
