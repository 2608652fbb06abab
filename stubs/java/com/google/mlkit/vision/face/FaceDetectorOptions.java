package com.google.mlkit.vision.face;

/**
 * Stands in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection, not served on Maven
 * Central). Only the smallest face size is used: the narrowest face reported, as a share of the
 * image width.
 */
public class FaceDetectorOptions {
    final float minFaceSize;

    private FaceDetectorOptions(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public static class Builder {
        private float minFaceSize = 0.1f;

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize);
        }
    }
}
