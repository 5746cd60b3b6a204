// Stand-in for the TUIKit chat UI kit's IUIKitCallBack: only the members this project calls.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
