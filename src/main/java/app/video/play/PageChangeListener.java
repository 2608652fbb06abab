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
     * Resets the page being left: the first attached child when isBottom, otherwise the second.
     * ViewGroup.getChildAt returns null when that index is not attached, and then nothing is
     * reset.
     */
    @Override
    public void onPageSelected(boolean isBottom, int position) {
        // 停止离开的子项播放并恢复封面
        View itemView = fragment.recyclerView.getChildAt(isBottom ? 0 : 1);
        if (itemView != null) {
            ExoPlayerView videoView = itemView.findViewById(R.id.video_view);
            ImageView thumbnail = itemView.findViewById(R.id.img_thumb);
            ImageView img_play = itemView.findViewById(R.id.img_play);
            videoView.getPlayer().stop();
            videoView.getPlayer().a();

            thumbnail.animate()
                    .alpha(1f)
                    .start();
            img_play.animate()
                    .alpha(0f)
                    .start();
        }
    }
}
