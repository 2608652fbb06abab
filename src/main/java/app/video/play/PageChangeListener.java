package app.video.play;

import android.view.View;
import android.widget.ImageView;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.ExoPlayerView;

import app.pager.OnPageChangeListener;

public class PageChangeListener implements OnPageChangeListener {

    public final VideoPlayFragment fragment;

    public PageChangeListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the page being left: the one before position when isBottom, otherwise the one after.
     * findViewByPosition returns null when that page is not laid out, and then nothing is reset.
     * The page is only stopped, so its player can be prepared again when the list comes back to it.
     */
    @Override
    public void onPageSelected(boolean isBottom, int position) {
        // 停止离开的子项播放并恢复封面
        View itemView = fragment.recyclerView.getLayoutManager().findViewByPosition(isBottom ? position - 1 : position + 1);
        if (itemView != null) {
            ExoPlayerView videoView = itemView.findViewById(R.id.video_view);
            ImageView thumbnail = itemView.findViewById(R.id.img_thumb);
            ImageView img_play = itemView.findViewById(R.id.img_play);
            videoView.getPlayer().stop();

            thumbnail.animate()
                    .alpha(1f)
                    .start();
            img_play.animate()
                    .alpha(0f)
                    .start();
        }
        // The page settled on is the one the host shows and plays.
        VideoPlayFragment.onVideoSelected(fragment, position, isBottom);
    }
}
