// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

/** What a bound camera does with its frames: show them (Preview) or hand them on (ImageAnalysis). */
public abstract class UseCase {
}
