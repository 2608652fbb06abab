package app.video.play;

import android.view.View;

import m7.z0_2;

/**
 * Mode 0 is the whole item and mode 1 is the play button, as set in onBindViewHolder. Both modes
 * run the same toggle.
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    public final int mode;
    public final z0_2 player;
    public final VideoPlayFragment.VideoPagerAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The play button is shown when c() is called and hidden when e() is called, so
                // its visibility follows the toggle.
                if (player.s()) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    player.c();
                } else {
                    holder.playButton.setVisibility(View.GONE);
                    player.e();
                }
            }
            break;
            default: {
                if (player.s()) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    player.c();
                } else {
                    holder.playButton.setVisibility(View.GONE);
                    player.e();
                }
            }
        }
    }

    public PlayPauseClickListener(z0_2 player, VideoPlayFragment.VideoPagerAdapter.VideoViewHolder holder, int mode) {
        this.mode = mode;
        this.player = player;
        this.holder = holder;
    }
}
