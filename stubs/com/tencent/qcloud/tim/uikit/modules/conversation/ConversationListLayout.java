// Stand-in for the TUIKit chat UI kit's ConversationListLayout: the conversation list view and its row listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    int itemAvatarRadius;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    OnItemClickListener onSwipeDeletedListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        adapter.setListLayout(this);
        super.setAdapter(adapter);
    }

    /** Corner radius of the row avatars, in pixels. */
    public void setItemAvatarRadius(int radius) {
        this.itemAvatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Called by a row's delete action (the kit reveals it by swiping; the stand-in rows show it). */
    public void setOnSwipeDeletedListener(OnItemClickListener listener) {
        this.onSwipeDeletedListener = listener;
    }
}
