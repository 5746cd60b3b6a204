// Stand-in for the IM SDK's V2TIMCallback (the SDK only ships Android native libraries): only what this project needs.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
