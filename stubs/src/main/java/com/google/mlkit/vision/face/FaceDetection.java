// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, which the registry does not serve; its
// model can't run here). The detector finds one "face": the box around the pixels whose brightness stands out
// from the frame's edges (a face held up before a plain background); a frame with no such area has none.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {}

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
