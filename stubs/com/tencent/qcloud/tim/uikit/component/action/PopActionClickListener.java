// Stand-in for the TUIKit chat UI kit's PopActionClickListener: what a pop-up menu action does.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
