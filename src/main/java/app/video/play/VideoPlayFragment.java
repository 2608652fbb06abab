/*
 * Shows videos as a vertical pager with one full-screen page and one player per item, starting
 * from the single video passed in the "data" argument. Related videos are requested through the
 * view model: one observed list is inserted in front of the current items and the other is
 * appended after them. When a page settles, PageChangeListener calls onVideoSelected. That method
 * updates the host, asks for more videos at either end, publishes the URL and prepares that page's
 * player. PlayerEventListener then hides the cover and plays once the player reports state 3.
 * onPause, onResume and onDestroyView act only on the player of the first attached child.
 */
package app.video.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.VideoDetail;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;
import com.pelvivel.app.cylador.widget.ExoPlayerView;
import com.pelvivel.app.cylador.widget.viewpager.ViewPagerLayoutManager;

import app.ext.ViewExtKt;

import java.util.ArrayList;
import java.util.List;

import app.ui2.PlayerBinding;

import app.video.preview.VideoPreviewViewModel;

public class VideoPlayFragment extends Fragment {

    /**
     * Built in onCreateView around the inflated root and the recycler found in it.
     */
    public PlayerBinding binding;
    public RecyclerView recyclerView;
    public VideoPreviewViewModel viewModel;

    /**
     * The adapter holds this same list instance, so every change to it must be followed by the
     * matching notify call.
     */
    public List<VideoDetail> videoList = new ArrayList<>();

    public ViewPagerLayoutManager layoutManager;
    public static final int START_INDEX = 0;
    public VideoPagerAdapter adapter;

    /**
     * Must be a VideoPreviewActivity, or the cast in onVideoSelected throws
     * ClassCastException. While it is null, onVideoSelected skips the host update but still loads
     * and plays.
     */
    public PlayerCallback callback;

    // 宿主回调
    public interface PlayerCallback{
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_play,container,false);
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView,R.id.recycler);
        // findChildViewById returns null when the layout has no view with that id, and the layout
        // cannot work without the recycler.
        if (recycler == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new PlayerBinding((ConstraintLayout) rootView, recycler);
        return binding.getRootLayout();
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        viewModel = getDefaultViewModelProviderFactory().create(VideoPreviewViewModel.class);

        // Appends after the current items, so preLen is the first new position; with 3 items and 4
        // new ones the call is notifyItemRangeInserted(3, 4), covering positions 3 to 6.
        viewModel.aiListFallbackData.getValue().observe(getViewLifecycleOwner(), new Observer<List<VideoDetail>>() {
            @Override
            public void onChanged(List<VideoDetail> videoDetails) {
                // A null or empty result changes nothing, so no zero-length insert is reported.
                if (videoDetails == null || videoDetails.size() <= 0) return;
                int preLen = videoList.size();
                videoList.addAll(videoDetails);
                adapter.notifyItemRangeInserted(preLen, videoDetails.size());
            }
        });

        // Prepends, so every existing item moves down by the number inserted; with 5 new items the
        // page at position 0 becomes position 5.
        viewModel.aiListData.getValue().observe(getViewLifecycleOwner(), new Observer<List<VideoDetail>>() {
            @Override
            public void onChanged(List<VideoDetail> videoDetails) {
                if (videoDetails == null || videoDetails.size() <= 0) return;
                videoList.addAll(0, videoDetails);
                adapter.notifyItemRangeInserted(0, videoDetails.size());
            }
        });

        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // list starts as this single video, and the first request uses the same flag, 1, that
        // onVideoSelected passes at the last item.
        VideoDetail data = requireArguments().getParcelable("data");
        videoList.add(data);
        viewModel.getVideoAiList(data.getId(), getArguments().getLong("tagId"), 1);

        recyclerView = (RecyclerView) binding.content;
        layoutManager = new ViewPagerLayoutManager(requireContext(),RecyclerView.VERTICAL);

        // Passing videoList itself lets the observers' inserts show up in getItemCount and
        // onBindViewHolder.
        adapter = new VideoPagerAdapter(videoList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Recycles the children when the RecyclerView is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);

        // Set after the adapter is attached; from then on each settled page goes through
        // onVideoSelected.
        layoutManager.onPageChangeListener = new PageChangeListener(this);
    }

    // 页面切换时更新宿主状态，滑到首尾时加载更多，并播放当前视频
    public static void onVideoSelected(VideoPlayFragment fragment, int index, boolean isLastPage) {
        // The host update runs only while a callback is set.
        if(fragment.callback != null) {
            VideoDetail videoDetail = fragment.videoList.get(index);
            VideoPreviewActivity activity = (VideoPreviewActivity) fragment.callback;
            int num = VideoPreviewActivity.DEFAULT_POSITION;
            VideoPreviewViewModel viewModel = activity.getViewModel();
            viewModel.videoDetail = videoDetail;

            // Level 2 shows the member icon and level 1 the level icon; any other level hides the
            // flag and sets resource 0.
            ViewExtKt.setVisible(activity.getBinding().ivMemberFlag, videoDetail.getLevel() == 2 || videoDetail.getLevel() == 1);
            activity.getBinding().ivMemberFlag.setImageResource(videoDetail.getLevel() == 2 ? R.mipmap.icon_home_member : videoDetail.getLevel() == 1 ? R.mipmap.icon_video_level : 0);
        }
        // isLastPage comes from the scroll direction. Moving down and landing on the last item,
        // for example index 4 of 5, requests more with that item's id and flag 1. Moving up and
        // landing on index 0 requests more with the first item's id and flag 0.
        if (isLastPage) {
            if (index == fragment.videoList.size() - 1) {
                fragment.viewModel.getVideoAiList(fragment.videoList.get(fragment.videoList.size() - 1).getId(), fragment.getArguments().getLong("tagId"), 1);
            }
        } else {
            if (index == 0) {
                fragment.viewModel.getVideoAiList(fragment.videoList.get(0).getId(), fragment.getArguments().getLong("tagId"), 0);
            }
        }

        // Publishes only getVideoUrl, without the getVideo fallback that binding uses.
        fragment.viewModel.usedFacesData.getValue().setValue(fragment.videoList.get(index).getVideoUrl());

        // Relies on the settled page being laid out. prepare() only loads the media;
        // PlayerEventListener starts playback when the state reaches 3.
        ExoPlayerView videoView = fragment.recyclerView.getLayoutManager().findViewByPosition(index).findViewById(R.id.video_view);
        videoView.getPlayer().prepare();
    }

    @Override
    public void onDestroyView() {
        // After release() the player cannot be prepared or played again.
        if (layoutManager != null) {
            // 释放第一个子项 ExoPlayerView 的播放器资源
            View childView = layoutManager.getChildAt(0);
            if (childView != null) {
                ExoPlayerView videoView = childView.findViewById(R.id.video_view);
                videoView.getPlayer().stop();
                videoView.getPlayer().release();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page being left is already stopped by PageChangeListener, so pausing the first
        // attached child is enough here.
        if (layoutManager != null) {
            View childView = layoutManager.getChildAt(0);
            if (childView != null) {
                ExoPlayerView videoView = childView.findViewById(R.id.video_view);
                videoView.getPlayer().pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a fragment tagged "tag_image_selector" is in the activity's fragment manager,
        // playback is left paused.
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("tag_image_selector") != null) return;
        if (layoutManager != null) {
            View childView = layoutManager.getChildAt(0);
            if (childView != null) {
                ExoPlayerView videoView = childView.findViewById(R.id.video_view);
                videoView.getPlayer().play();
            }
        }
    }

    /**
     * Binds one page per VideoDetail. A bind sets the media but does not prepare it, so a page
     * only loads when it is selected.
     */
    public class VideoPagerAdapter extends RecyclerView.Adapter {

        public List<VideoDetail> videos;

        public VideoPagerAdapter(List<VideoDetail> videos) {
            this.videos = videos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_pager, parent, false);
            return new VideoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            VideoDetail data = videos.get(position);

            // TextUtils.isEmpty is true for null as well as "", so getVideo is used whenever
            // getVideoUrl is null or empty.
            String videoUrl = TextUtils.isEmpty(data.getVideoUrl()) ? data.getVideo() : data.getVideoUrl();

            // 设置视频 MediaItem
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            Player player = viewHolder.playerView.getPlayer();
            // Replaces any item from an earlier bind of this recycled holder.
            player.setMediaItem(mediaItem);
            // 配置播放器
            player.setRepeatMode(2); // 设置循环播放
            // 在 ViewHolder 中为当前视频添加监听器进度条
            if (viewHolder.playerListener != null) {
                // Holders are reused, so the listener from the previous bind is removed first;
                // otherwise one player would carry several listeners, each driving the same
                // holder's views.
                player.removeListener(viewHolder.playerListener);
            }
            viewHolder.playerListener = new PlayerEventListener(this, viewHolder);
            player.addListener(viewHolder.playerListener);

            // 设置点击事件，切换播放和暂停
            viewHolder.itemView.setOnClickListener(new PlayPauseClickListener(player, viewHolder, 0));

            // 设置按钮点击事件
            viewHolder.playButton.setOnClickListener(new PlayPauseClickListener(player, viewHolder, 1));

            // 显示封面图并加载
            viewHolder.thumbnail.setVisibility(View.VISIBLE);

            // Nothing is cached in memory or on disk. Glide's frame() takes a time in
            // microseconds, so 1L asks for the very first frame as the cover.
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).frame(1L).centerCrop();

            Glide.with(viewHolder.thumbnail)
                    .applyDefaultRequestOptions(options)
                    .load(TextUtils.isEmpty(data.getVideoUrl()) ? data.getVideo() : data.getVideoUrl())
                    .into(viewHolder.thumbnail);
        }

        @Override
        public int getItemCount() {
            // Tracks the shared list, so it grows as the observers insert items.
            return videos.size();
        }

        /**
         * Looks up the item views once per inflated layout. playerListener remembers the listener
         * added at the last bind so the next bind can remove it.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public ExoPlayerView playerView;
            public ImageView thumbnail;
            public ImageView playButton;
            public SeekBar progressBar;
            public Player.Listener playerListener;

            public VideoViewHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.img_thumb);
                playerView = itemView.findViewById(R.id.video_view);
                playButton = itemView.findViewById(R.id.img_play);
                RelativeLayout rootView = itemView.findViewById(R.id.root_view);
                // Driven only by PlayerEventListener.onEvents, as a percentage from 0 to 100.
                progressBar = itemView.findViewById(R.id.video_progress);
            }
        }
    }
}
