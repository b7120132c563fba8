/*
 * Holds a ConstraintLayout root with a Lottie animation and a ProgressBar. It has no inflate or
 * bind: whoever builds it finds the views and passes them to the public constructor, and getRoot
 * returns the given root.
 */
package com.quadero.subedigital.databinding;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for fragment_trip_processing (built by ProcessingBindingFactory).
 */
public final class FragmentTripProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the arguments exactly as given, so the caller chooses the views.
   */
  public FragmentTripProcessingBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
