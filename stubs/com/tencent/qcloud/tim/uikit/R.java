// Stand-in for the TUIKit chat UI kit's R: the kit has no resources of its own here, so each field is the app's
// resource of the same name (compiled by aapt2 into com.fentanix.akbnysb.R).
package com.tencent.qcloud.tim.uikit;

public final class R {
    public static final class layout {
        public static final int pop_menu_layout = com.fentanix.akbnysb.R.layout.pop_menu_layout;
    }

    public static final class id {
        public static final int container = com.fentanix.akbnysb.R.id.container;
        public static final int pop_menu_list = com.fentanix.akbnysb.R.id.pop_menu_list;
        public static final int pop_menu_label = com.fentanix.akbnysb.R.id.pop_menu_label;
        public static final int conversation_title = com.fentanix.akbnysb.R.id.conversation_title;
        public static final int conversation_list = com.fentanix.akbnysb.R.id.conversation_list;
        public static final int conversation_item = com.fentanix.akbnysb.R.id.conversation_item;
        public static final int conversation_avatar = com.fentanix.akbnysb.R.id.conversation_avatar;
        public static final int conversation_name = com.fentanix.akbnysb.R.id.conversation_name;
        public static final int conversation_last_msg = com.fentanix.akbnysb.R.id.conversation_last_msg;
        public static final int conversation_time = com.fentanix.akbnysb.R.id.conversation_time;
        public static final int conversation_unread = com.fentanix.akbnysb.R.id.conversation_unread;
        public static final int conversation_delete = com.fentanix.akbnysb.R.id.conversation_delete;
        public static final int chat_message_list = com.fentanix.akbnysb.R.id.chat_message_list;
        public static final int message_avatar = com.fentanix.akbnysb.R.id.message_avatar;
        public static final int message_content = com.fentanix.akbnysb.R.id.message_content;
        public static final int chat_input = com.fentanix.akbnysb.R.id.chat_input;
        public static final int chat_send = com.fentanix.akbnysb.R.id.chat_send;
    }

    public static final class string {
        public static final int chat_top_sticky = com.fentanix.akbnysb.R.string.chat_top_sticky;
        public static final int conversation_cancel_sticky_on_top = com.fentanix.akbnysb.R.string.conversation_cancel_sticky_on_top;
        public static final int conversation_load_fail = com.fentanix.akbnysb.R.string.conversation_load_fail;
    }
}
