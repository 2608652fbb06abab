package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for ML Kit's on-device face detection (com.google.mlkit:face-detection, not served on
 * Maven Central). There is no model: the background is the colour of the image's top-left pixel,
 * and each run of image columns holding pixels of another colour is one face, boxed by the first
 * and last such column and row. A uniform image has no face. Results arrive through a
 * play-services Task, worked out on a background thread.
 */
public class FaceDetection {
    /** Largest summed R+G+B difference still counted as background (JPEG noise). */
    private static final int TOLERANCE = 48;

    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "face-detection");
        thread.setDaemon(true);
        return thread;
    });

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new Client(options);
    }

    private static final class Client implements FaceDetector {
        private final FaceDetectorOptions options;
        private volatile boolean closed;

        Client(FaceDetectorOptions options) {
            this.options = options;
        }

        @Override
        public Task<List<Face>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            return Tasks.call(WORKER, () -> detect(image.getBitmapInternal(), options.minFaceSize));
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    static List<Face> detect(Bitmap bitmap, float minFaceSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = pixels[0];
        List<Face> faces = new ArrayList<>();
        int left = -1;
        int top = height;
        int bottom = -1;
        for (int x = 0; x <= width; x++) {
            boolean marked = false;
            for (int y = 0; x < width && y < height; y++) {
                if (differs(pixels[y * width + x], background)) {
                    marked = true;
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
            if (marked && left < 0) {
                left = x;
            } else if (!marked && left >= 0) {
                if (x - left >= minFaceSize * width) {
                    faces.add(new Face(new Rect(left, top, x, bottom + 1)));
                }
                left = -1;
                top = height;
                bottom = -1;
            }
        }
        return faces;
    }

    private static boolean differs(int color, int background) {
        return Math.abs(Color.red(color) - Color.red(background))
                + Math.abs(Color.green(color) - Color.green(background))
                + Math.abs(Color.blue(color) - Color.blue(background)) > TOLERANCE;
    }
}
