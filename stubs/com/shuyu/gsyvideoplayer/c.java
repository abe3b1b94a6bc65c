// Stand-in for GSYVideoPlayer (not served): r() releases every player.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class c {
    public static void r() {
        StandardGSYVideoPlayer.releaseAll();
    }
}
