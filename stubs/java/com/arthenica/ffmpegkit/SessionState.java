package com.arthenica.ffmpegkit;

/** Stands in for FFmpegKit's SessionState (com.arthenica:ffmpeg-kit, no longer served). */
public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
