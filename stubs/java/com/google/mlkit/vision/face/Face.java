package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Stands in for ML Kit's Face (com.google.mlkit:face-detection, not served on Maven Central): one
 * detected face, in the pixel coordinates of the image given to the detector.
 */
public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
