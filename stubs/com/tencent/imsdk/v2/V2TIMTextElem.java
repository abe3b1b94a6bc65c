// Stand-in for Tencent IM V2 (V2TIMTextElem): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
