package com.arthenica.ffmpegkit;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for FFmpegKit's FFmpegKitConfig (com.arthenica:ffmpeg-kit, no longer served; its
 * native ffmpeg cannot load on the JVM). A session runs the system's ffmpeg (Debian's
 * /usr/bin/ffmpeg) with the session's arguments, in the calling thread; ffmpeg's output goes to
 * the log under the tag "ffmpeg-kit".
 */
public class FFmpegKitConfig {
    static final Map<Long, Process> RUNNING = new ConcurrentHashMap<>();

    public static void ffmpegExecute(FFmpegSession session) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        for (String argument : session.getArguments()) {
            command.add(argument);
        }
        session.state = SessionState.RUNNING;
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            RUNNING.put(session.getSessionId(), process);
            try (BufferedReader output = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = output.readLine()) != null; ) {
                    Log.d("ffmpeg-kit", line);
                }
            }
            session.returnCode = new ReturnCode(process.waitFor());
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.failStackTrace = trace.toString();
            session.state = SessionState.FAILED;
        } finally {
            RUNNING.remove(session.getSessionId());
        }
    }
}
