// Stand-in for the TUIKit chat UI kit's C2CChatManagerKit: the open one-to-one chat, its messages and sending.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class C2CChatManagerKit {
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    private ChatInfo currentChat;
    private Runnable onChange;

    private C2CChatManagerKit() {
        V2TIMManager.getInstance().addListener(new V2TIMManager.Listener() {
            @Override
            public void onNewMessage(V2TIMMessage message) {
                // A message into the open chat is read at once.
                if (currentChat != null && currentChat.getId().equals(message.getSender())) {
                    V2TIMManager.getInstance().markRead(currentChat.getId());
                }
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                if (currentChat != null && onChange != null) {
                    onChange.run();
                }
            }
        });
    }

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    void setCurrentChatInfo(ChatInfo chatInfo, Runnable onChange) {
        this.currentChat = chatInfo;
        this.onChange = onChange;
        V2TIMManager.getInstance().markRead(chatInfo.getId());
    }

    /** The open chat's messages, oldest first. */
    public List<MessageInfo> loadMessages() {
        List<MessageInfo> messages = new ArrayList<>();
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (currentChat != null && owner != null) {
            for (V2TIMMessage message : V2TIMManager.getInstance().getMessages(owner, currentChat.getId())) {
                messages.add(MessageInfoUtil.fromTIMMessage(message));
            }
        }
        return messages;
    }

    /** Sends to the open chat's peer; on success the message holds the sent copy. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        V2TIMMessage sent = currentChat == null ? null
                : V2TIMManager.getInstance().sendC2CMessage(message.getTimMessage(), currentChat.getId());
        if (sent == null) {
            if (callBack != null) {
                callBack.onError("C2CChatManagerKit", V2TIMManager.ERR_SDK_NOT_LOGGED_IN,
                        currentChat == null ? "no chat is open" : "not logged in");
            }
            return;
        }
        message.setTimMessage(sent);
        if (callBack != null) {
            callBack.onSuccess(message);
        }
    }

    public void deleteMessage(MessageInfo message) {
        if (currentChat != null) {
            V2TIMManager.getInstance().deleteMessage(currentChat.getId(), message.getId());
        }
    }

    public void exitChat() {
        currentChat = null;
        onChange = null;
    }
}
