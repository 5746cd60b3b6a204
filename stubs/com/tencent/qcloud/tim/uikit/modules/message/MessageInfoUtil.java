// Stand-in for the TUIKit chat UI kit's MessageInfoUtil: builds MessageInfo from text, custom data or IM messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return fromTIMMessage(V2TIMManager.getInstance().createTextMessage(text));
    }

    public static MessageInfo buildCustomMessage(String data) {
        return fromTIMMessage(V2TIMManager.getInstance().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static MessageInfo fromTIMMessage(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setExtra(displayText(message));
        return info;
    }

    /** Text as is; a custom message shows its JSON "text" and "link" when it has them. */
    private static String displayText(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                try {
                    JSONObject json = new JSONObject(data);
                    String link = json.optString("link");
                    return json.optString("text", "[自定义消息]") + (link.isEmpty() ? "" : "\n" + link);
                } catch (Exception e) {
                    return "[自定义消息]";
                }
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return "[位置信息]" + message.getLocationElem().getDesc();
            default:
                return "[消息]";
        }
    }
}
