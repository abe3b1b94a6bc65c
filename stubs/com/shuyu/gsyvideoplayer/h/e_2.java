// Stand-in for GSYVideoPlayer (not served): chooses the play manager; this stand-in always plays with MediaPlayer.
package com.shuyu.gsyvideoplayer.h;

public class e_2 {
    private static Class<?> manager = d_2.class;

    public static void b(Class<?> playManager) {
        manager = playManager;
    }
}
