// Stand-in for the TUIKit chat UI kit's TUIKit: init, login and the IM event listeners over the in-memory IM
// service (com.tencent.imsdk.v2.V2TIMManager). Only the members this project calls.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    private static Context appContext;

    static {
        V2TIMManager.getInstance().addListener(new V2TIMManager.Listener() {
            @Override
            public void onNewMessage(V2TIMMessage message) {
                for (IMEventListener listener : listeners) {
                    listener.onNewMessage(message);
                }
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                for (IMEventListener listener : listeners) {
                    listener.onRefreshConversation(new ArrayList<>(conversations));
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener listener : listeners) {
                    listener.onUserSigExpired();
                }
            }
        });
    }

    /** Call once from the Application; the sdkAppID is not needed by the in-memory service. */
    public static void init(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Errors: 6017 for an empty id or sig, 6206 for a sig that is not genUserSig(userId). */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }
        });
    }

    /** Leaves the open chat and logs out of the IM service. */
    public static void unInit() {
        C2CChatManagerKit.getInstance().exitChat();
        V2TIMManager.getInstance().logout();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
