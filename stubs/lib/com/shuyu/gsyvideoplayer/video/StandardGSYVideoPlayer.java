// Stand-in for GSYVideoPlayer (not served by any registry): a plain player view with thumb, title, back and
// fullscreen buttons and a play state; it does not decode video. Only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 2, CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView backButton, fullscreenButton;
    private int state = CURRENT_STATE_NORMAL;
    private String url;
    private boolean looping;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        thumb = new FrameLayout(context);
        addView(thumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backButton = button(context, size, Gravity.TOP | Gravity.START);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        lp.leftMargin = size + size / 4;
        addView(title, lp);
        fullscreenButton = button(context, size, Gravity.BOTTOM | Gravity.END);
    }

    private ImageView button(Context context, int size, int gravity) {
        ImageView v = new ImageView(context);
        v.setImageDrawable(new ColorDrawable(0x99FFFFFF));
        v.setPadding(size / 4, size / 4, size / 4, size / 4);
        addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * The flag is only stored here. The library uses it to start the video again when playback
     * reaches its end.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        state = CURRENT_STATE_NORMAL;
        return true;
    }

    /**
     * The state turns PLAYING at once here. The library first passes through its preparing state
     * and reports PLAYING only after the media is prepared.
     */
    public void startPlayLogic() {
        state = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) state = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) state = CURRENT_STATE_PLAYING;
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
    }

    public int getCurrentState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
