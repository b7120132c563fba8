/*
 * Holds the selfie camera screen's views in final fields, so callers reach each one without
 * another lookup. The public constructor stores every view it is given, and getRoot returns the
 * ConstraintLayout that holds them all.
 */
package databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the selfie camera screen; SelfieTakingFragment looks its views up and makes it.
 */
public final class SelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView retryButton;

  @NonNull
  public final PreviewView preview;

  /** The face guide's top and bottom lines, as fractions of the screen's height. */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final ImageView indicator;

  /**
   * Setting a ConstraintLayout Group's visibility applies to every view it references, so the
   * controls it lists can be shown or hidden with one call.
   */
  @NonNull
  public final Group controlGroup;

  /**
   * Nothing here checks the arguments. The NonNull annotations are not enforced at runtime, so a
   * null passed in stays in its field.
   */
  public SelfieBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView retryButton,
      @NonNull PreviewView preview, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom,
      @NonNull ImageView takePhotoButton, @NonNull ImageView indicator, @NonNull Group controlGroup) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.preview = preview;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.takePhotoButton = takePhotoButton;
    this.indicator = indicator;
    this.controlGroup = controlGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
