package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.VideoBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.view.player.ShortVideoPalyer;

import java.util.List;

/**
 * One short video a page: its title, its cover as the player's thumb and a ShortVideoPalyer set
 * up with its movie. While playback is on (resumeVideo) the page the list rests on plays; every
 * other page, and all of them after stopVideo, stay paused.
 */
public class VideoPagerAdapter extends RecyclerView.Adapter<VideoPagerAdapter.VideoHolder> {
    private final Context mContext;
    private final List<VideoBean> items;
    private RecyclerView recyclerView;
    /**
     * False until resumeVideo, so no page plays before it is called.
     */
    private boolean playing;

    public VideoPagerAdapter(Context context, List<VideoBean> items) {
        mContext = context;
        this.items = items;
    }

    public void stopVideo() {
        playing = false;
        applyAll();
    }

    public void resumeVideo() {
        playing = true;
        applyAll();
    }

    /**
     * Plays the page the list rests on (its first visible one) if playback is on; pauses the
     * other pages.
     */
    private void applyAll() {
        // Before the adapter is attached there is nothing to play or pause; the flag is still kept
        // for the next check.
        if (recyclerView == null) return;
        // The layout manager has to be a LinearLayoutManager; as pages fill the list, the first
        // visible row is the page at rest.
        int current = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Only attached children are walked; a page that leaves the window is paused in
        // onViewDetachedFromWindow.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            VideoHolder holder = (VideoHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            ShortVideoPalyer player = holder.player;
            if (!playing || holder.getLayoutPosition() != current) {
                player.onVideoPause();
            } else if (player.getCurrentState() == ShortVideoPalyer.CURRENT_STATE_NORMAL) {
                player.startPlayLogic();
            } else {
                player.onVideoResume();
            }
        }
    }

    /** Checks the pages after each layout (a shown tab, new rows) and when a swipe settles. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::applyAll);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only a settled swipe changes which page plays, so players don't switch
                // mid-swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    applyAll();
                }
            }
        });
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        VideoBean video = items.get(position);
        holder.title.setText(video.title);
        Glide.with(mContext).load(HttpApi.BASE_URL + video.movie_img).placeholder(R.mipmap.icon).into(holder.thumb);
        holder.player.setUp(video.movie, true, "");
    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        // A page that leaves the window stops at once, before the next check.
        holder.player.onVideoPause();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ShortVideoPalyer player;
        final TextView title;
        final ImageView thumb;

        VideoHolder(View view) {
            super(view);
            player = view.findViewById(R.id.video_player);
            title = view.findViewById(R.id.video_title);
            // Each holder owns one thumb view, given to the player once; a bind only loads a new
            // cover into it.
            thumb = new ImageView(view.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            player.setThumbImageView(thumb);
            // Looping, so a page keeps playing its movie until paused.
            player.setLooping(true);
            player.getFullscreenButton().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
        }
    }
}
