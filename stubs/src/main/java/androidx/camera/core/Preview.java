// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

/** Shows the camera's frames on a surface (the PreviewView's). */
public final class Preview extends UseCase {
    /** Where the frames are shown. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
