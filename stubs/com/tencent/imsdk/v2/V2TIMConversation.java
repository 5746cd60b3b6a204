// Stand-in for the IM SDK's V2TIMConversation: one user's one-to-one conversation in the in-memory IM service.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String owner;
    final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;
    boolean pinned;

    V2TIMConversation(String owner, String userID) {
        this.owner = owner;
        this.userID = userID;
    }

    /** The peer's user id. */
    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return V2TIMManager.getInstance().nickNameOf(userID);
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().faceUrlOf(userID);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        synchronized (V2TIMManager.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Marks every message of this conversation read (the message argument is not needed here). */
    public void setReadMessage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager.getInstance().markRead(owner, userID);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
