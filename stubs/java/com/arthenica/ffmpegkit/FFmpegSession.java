package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for FFmpegKit's FFmpegSession (com.arthenica:ffmpeg-kit, no longer served): one ffmpeg
 * run with its arguments, state and outcome. FFmpegKitConfig.ffmpegExecute runs it.
 */
public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    volatile SessionState state = SessionState.CREATED;
    volatile ReturnCode returnCode;
    volatile String failStackTrace;

    public FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    /** Null until ffmpeg has exited, and when it could not be started. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** The stack trace of what stopped ffmpeg from running; null when it ran. */
    public String getFailStackTrace() {
        return failStackTrace;
    }
}
