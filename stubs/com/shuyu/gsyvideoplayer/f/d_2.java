// Stand-in for GSYVideoPlayer (not served): told the play progress (percent, buffered percent, position and duration in ms).
package com.shuyu.gsyvideoplayer.f;

public interface d_2 {
    void a(int progress, int secProgress, int currentPosition, int duration);
}
