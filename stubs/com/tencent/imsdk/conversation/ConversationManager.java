// Stand-in for the IM SDK's ConversationManager: the logged-in user's conversations from the in-memory IM service.
package com.tencent.imsdk.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public List<V2TIMConversation> getConversationList() {
        return V2TIMManager.getInstance().getConversationList();
    }
}
