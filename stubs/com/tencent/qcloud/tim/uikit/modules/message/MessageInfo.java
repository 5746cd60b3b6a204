// Stand-in for the TUIKit chat UI kit's MessageInfo: a chat message as the kit shows it (wraps a V2TIMMessage).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private V2TIMMessage timMessage;
    private String extra;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** The text shown for the message. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public String getId() {
        return timMessage.getMsgID();
    }
}
