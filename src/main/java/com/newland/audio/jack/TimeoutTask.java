/*
 * Timer task that reports error -2 to the owner's CardSession through onError when it fires.
 */
package com.newland.audio.jack;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final HeadsetSwiper owner;

    public TimeoutTask(HeadsetSwiper hs) {
        this.owner = hs;
    }

    @Override
    public void run() {
        HeadsetSwiper.readAudio(this.owner).onError(new ErrorCode(-2, "上电响应失败"));
    }
}
