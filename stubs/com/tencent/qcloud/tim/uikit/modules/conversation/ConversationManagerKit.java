// Stand-in for the TUIKit chat UI kit's ConversationManagerKit: the logged-in user's conversations from the
// in-memory IM service as one ConversationProvider, with pin and delete.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final ConversationProvider provider = new ConversationProvider();
    private Map<String, String> note = new HashMap<>();

    private ConversationManagerKit() {
        V2TIMManager.getInstance().addListener(new V2TIMManager.Listener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                refresh();
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Remarks by peer user id; a remark replaces the peer's name as the conversation's title. */
    public void setNote(Map<String, String> note) {
        this.note = note == null ? new HashMap<>() : note;
    }

    /** Gives the provider to the callback, or fails with 6014 when nobody is logged in. */
    public void loadConversation(IUIKitCallBack callBack) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError("ConversationManagerKit", V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        refresh();
        callBack.onSuccess(provider);
    }

    /** Pins an unpinned conversation, unpins a pinned one. */
    public void setConversationTop(ConversationInfo conversation) {
        V2TIMManager.getInstance().setConversationPinned(conversation.getId(), !conversation.isTop());
        refresh();
    }

    public void deleteConversation(ConversationInfo conversation) {
        V2TIMManager.getInstance().deleteConversation(conversation.getId());
        refresh();
    }

    private void refresh() {
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            String remark = note.get(conversation.getUserID());
            V2TIMMessage last = conversation.getLastMessage();
            list.add(new ConversationInfo(conversation.getUserID(),
                    remark == null || remark.isEmpty() ? conversation.getShowName() : remark,
                    conversation.getFaceUrl(), conversation.getUnreadCount(), conversation.isPinned(),
                    last == null ? null : MessageInfoUtil.fromTIMMessage(last), last == null ? 0 : last.getTimestamp()));
        }
        provider.setDataSource(list);
    }
}
