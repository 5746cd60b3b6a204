// Stand-in for the IM SDK's V2TIMLocationElem: the description of a location message.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem {
    private final String desc;

    V2TIMLocationElem(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
