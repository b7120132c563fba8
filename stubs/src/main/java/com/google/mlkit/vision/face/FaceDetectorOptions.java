// Stand-in for ML Kit face detection: see FaceDetection.
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    private FaceDetectorOptions() {}

    public static final class Builder {
        /**
         * The mode is dropped in this stub, unlike ML Kit, which honors it.
         */
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
