package com.arthenica.ffmpegkit;

/**
 * Stands in for FFmpegKit's ReturnCode (com.arthenica:ffmpeg-kit, no longer served): ffmpeg's exit
 * code, 0 for success and 255 for a cancelled run.
 */
public class ReturnCode {
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
