// Stand-in for the TUIKit chat UI kit's AudioPlayer: only the members this project calls.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** The stand-in chat carries text and custom messages only, so no voice message is ever playing here. */
    public void stopPlay() {
    }
}
