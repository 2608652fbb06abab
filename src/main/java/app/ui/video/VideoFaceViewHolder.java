package app.ui.video;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.FrameImageSwitchBinding;

/** Holds one round face of the video preview's strip (FaceListAdapter type 1). */
public final class VideoFaceViewHolder extends RecyclerView.ViewHolder {

    public final FrameImageSwitchBinding binding;

    public VideoFaceViewHolder(final FrameImageSwitchBinding binding) {
        super(binding.getFrame());
        this.binding = binding;
    }
}
