package com.arthenica.ffmpegkit;

/**
 * Stands in for FFmpegKit's FFmpegKit (com.arthenica:ffmpeg-kit, no longer served). See
 * FFmpegKitConfig for how a session runs.
 */
public class FFmpegKit {
    /** Stops every session's ffmpeg that is still running. */
    public static void cancel() {
        for (Process process : FFmpegKitConfig.RUNNING.values()) {
            process.destroy();
        }
    }

    /** Stops the session's ffmpeg if it is still running; it then ends with return code 255. */
    public static void cancel(long sessionId) {
        Process process = FFmpegKitConfig.RUNNING.get(sessionId);
        if (process != null) {
            process.destroy();
        }
    }
}
