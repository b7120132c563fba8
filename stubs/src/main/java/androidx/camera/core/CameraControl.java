// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

/** Controls of an open camera: its torch. */
public final class CameraControl {
    private boolean torch;

    public void enableTorch(boolean on) {
        torch = on;
    }

    /** Whether the torch is on (what a person would see). */
    public boolean isTorchOn() {
        return torch;
    }
}
