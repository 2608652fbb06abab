package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * Stands in for ML Kit's InputImage (com.google.mlkit:vision-common, not served on Maven Central):
 * holds the bitmap a detector reads. The rotation is not applied: boxes are in the bitmap's own
 * pixels, which is what a rotation of 0 gives.
 */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap");
        }
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
