/*
 * Toggles a page's player between playing and paused on each click, showing the play button only
 * while the player is paused. The adapter creates two of these on every bind, one for the whole
 * page and one for its play button, and both share that page's player and holder.
 */
package app.video.play;

import android.view.View;

import com.google.android.exoplayer2.Player;

public final class PlayPauseClickListener implements View.OnClickListener {

    /**
     * Set by the adapter to 0 for the page itself and 1 for the play button; both cases of the
     * switch run the same toggle.
     */
    public final int mode;
    public final Player player;
    public final VideoPlayFragment.VideoPagerAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The play button is shown when pause() is called and hidden when play() is called, so
                // its visibility follows the toggle.
                if (player.isPlaying()) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    player.pause();
                } else {
                    holder.playButton.setVisibility(View.GONE);
                    player.play();
                }
            }
            break;
            // Reached for mode 1 and for any other value.
            default: {
                if (player.isPlaying()) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    player.pause();
                } else {
                    holder.playButton.setVisibility(View.GONE);
                    player.play();
                }
            }
        }
    }

    public PlayPauseClickListener(Player player, VideoPlayFragment.VideoPagerAdapter.VideoViewHolder holder, int mode) {
        this.mode = mode;
        this.player = player;
        this.holder = holder;
    }
}
