/*
 * Shows a single video through an ExoPlayerView. newInstance stores the address in the arguments,
 * onCreateView finds the player view, and onViewCreated loads that address into the view's player
 * and starts looping playback. Pause and resume follow the fragment's own lifecycle, and the
 * player is released when the view goes.
 */
package selector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.ExoPlayerView;

/**
 * Plays one video, given by its URL or file path, in a loop; pauses with the screen and releases
 * the player with the view.
 */
public final class SelectorFragment extends Fragment {
    /**
     * Set in onCreateView; every later callback reaches the player through it, so none of them can
     * run before the view exists.
     */
    private ExoPlayerView playerView;

    /**
     * The address travels in the arguments bundle under "url", so a fragment recreated by the
     * system still finds it.
     */
    public static SelectorFragment newInstance(String url) {
        SelectorFragment fragment = new SelectorFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_selector, container, false);
        playerView = root.findViewById(R.id.player_view);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Player player = playerView.getPlayer();
        player.setMediaItem(MediaItem.fromUri(requireArguments().getString("url", "")));
        // REPEAT_MODE_ALL loops the single item, and playWhenReady makes playback begin on its own
        // once prepare has the media ready.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.getPlayer().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.getPlayer().play();
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call, while playerView still holds the current view's
        // player.
        playerView.getPlayer().release();
        super.onDestroyView();
    }
}
