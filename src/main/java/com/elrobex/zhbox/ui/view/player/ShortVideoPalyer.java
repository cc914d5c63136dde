/*
 * Thin subclass of StandardGSYVideoPlayer that adds no behaviour of its own; both constructors
 * only pass their arguments to the library player.
 */
package com.elrobex.zhbox.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's short-video player.
 */
public class ShortVideoPalyer extends StandardGSYVideoPlayer {
    public ShortVideoPalyer(Context context) {
        super(context);
    }

    public ShortVideoPalyer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
