// Stand-in for GSYVideoPlayer (not served): the system MediaPlayer kind of play manager.
package com.shuyu.gsyvideoplayer.h;

public class d_2 {
}
