// Stand-in for the TUIKit chat UI kit's InputLayout: a text input with a send button, and a row of extra input
// actions (addAction) that the app's chat customisation fills.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }

    private final EditText input;
    private final LinearLayout actions;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        input = new EditText(context);
        input.setId(R.id.chat_input);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.chat_send);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        row.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actions = new LinearLayout(context);
        actions.setVisibility(GONE);
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Adds a button with the given view id and title under the input; a tap runs the listener. */
    public void addAction(int viewId, CharSequence title, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(title);
        button.setOnClickListener(listener);
        actions.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actions.setVisibility(VISIBLE);
    }

    /** Sends the trimmed text, if any, and empties the input. */
    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        input.setText("");
    }
}
