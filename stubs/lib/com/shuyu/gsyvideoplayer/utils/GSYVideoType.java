// Stand-in for GSYVideoPlayer (not served by any registry): the global display type setting, accepted and unused.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static void setShowType(int type) {
    }
}
