// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Hands each camera frame to an analyzer, on the analyzer's executor; the analyzer closes the frame. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {}

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.analyzer = null;
    }

    /** Used by the stand-in camera: gives the frame to the analyzer, or closes it when there is none. */
    public void deliver(ImageProxy frame) {
        Analyzer current = analyzer;
        if (current == null) {
            frame.close();
        } else {
            executor.execute(() -> current.analyze(frame));
        }
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
