/*
 * Holds a ConstraintLayout root with a button, a Lottie animation and a text view. It has no
 * inflate or bind, so the caller looks up the views and passes them to the public constructor,
 * which only stores them; getRoot returns that root.
 */
package com.quadero.subedigital.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for fragment_trip_result (built by ResultBindingFactory).
 */
public final class FragmentTripResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView text;

  /**
   * The argument order is root, button, animation, text; because Button extends TextView, a Button
   * passed as text would still compile.
   */
  public FragmentTripResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull LottieAnimationView animation, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.animation = animation;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
