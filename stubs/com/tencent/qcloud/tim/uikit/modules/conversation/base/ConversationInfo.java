// Stand-in for the TUIKit chat UI kit's ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final String iconUrl;
    private final int unRead;
    private final boolean top;
    private final MessageInfo lastMessage;
    private final long lastMessageTime;

    public ConversationInfo(String id, String title, String iconUrl, int unRead, boolean top,
                            MessageInfo lastMessage, long lastMessageTime) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.unRead = unRead;
        this.top = top;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
    }

    /** The peer's user id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }

    /** The stand-in IM service has one-to-one chats only. */
    public boolean isGroup() {
        return false;
    }

    /** Null for a conversation without messages. */
    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    /** Seconds since the epoch; 0 without messages. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }
}
