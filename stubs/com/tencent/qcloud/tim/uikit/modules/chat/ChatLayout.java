// Stand-in for the TUIKit chat UI kit's ChatLayout: one-to-one chat with the peer of a ChatInfo over C2CChatManagerKit.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatLayout extends ChatLayoutUI {

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back on the title bar closes the activity; the input's send button sends to the open chat. */
    public void initDefault() {
        getTitleBar().setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        getInputLayout().setMessageHandler(message ->
                C2CChatManagerKit.getInstance().sendMessage(message, false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(errMsg);
                    }
                }));
    }

    /** Opens the chat: shows its messages, marks them read and follows new ones. */
    public void setChatInfo(ChatInfo chatInfo) {
        getTitleBar().setTitle(chatInfo.getChatName());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo, this::refresh);
        refresh();
    }

    public void exitChat() {
        C2CChatManagerKit.getInstance().exitChat();
    }

    private void refresh() {
        getMessageLayout().setMessages(C2CChatManagerKit.getInstance().loadMessages());
    }
}
