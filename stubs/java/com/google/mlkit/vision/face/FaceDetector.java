package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

/**
 * Stands in for ML Kit's FaceDetector (com.google.mlkit:face-detection, not served on Maven
 * Central). Get one from FaceDetection.getClient.
 */
public interface FaceDetector extends Closeable {
    Task<List<Face>> process(InputImage image);

    @Override
    void close();
}
