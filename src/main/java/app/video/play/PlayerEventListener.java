package app.video.play;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Added to the holder's player on every bind. Only the playback state and the events touch the
 * holder; every other callback keeps Player.Listener's default.
 */
public class PlayerEventListener implements Player.Listener {

    public final VideoPlayFragment.VideoPagerAdapter.VideoViewHolder holder;

    public PlayerEventListener(VideoPlayFragment.VideoPagerAdapter pagerAdapter, VideoPlayFragment.VideoPagerAdapter.VideoViewHolder viewHolder) {
        holder = viewHolder;
    }

    /**
     * Only state 3 hides the cover and calls play(); other states leave the cover as it is.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == 3) {
            // 视频加载完成，隐藏封面图
            holder.thumbnail.setVisibility(View.GONE);
            holder.playerView.getPlayer().play();
        }
    }

    /**
     * Multiplies by 100 before dividing so integer division keeps the percentage. For example, a position
     * of 2500 and a duration of 10000 give 25, where dividing first would give 0. The result is cast to int for
     * setProgress.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {
        // 更新进度条
        holder.progressBar.setProgress((int) ((player.getCurrentPosition() * 100) / player.getDuration()));
    }
}
