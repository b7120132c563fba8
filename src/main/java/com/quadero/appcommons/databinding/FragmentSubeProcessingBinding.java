/*
 * View binding for the fragment_sube_processing layout with a retry button, a Lottie animation
 * view and a message text view under a ConstraintLayout root. inflate() loads the layout and hands
 * the root to bind(), which finds the three children by id and throws a NullPointerException
 * naming the first one absent.
 */
package com.quadero.appcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quadero.appcommons.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class FragmentSubeProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LottieAnimationView processingAnimationView;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Private so a binding exists only after bind() has found all three views.
   */
  private FragmentSubeProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetry, @NonNull LottieAnimationView processingAnimationView,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.processingAnimationView = processingAnimationView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubeProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubeProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the root is
    // added afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sube_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubeProcessingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // The lookups run in field order, so if several ids are missing the one reported is the
    // earliest: buttonRetry before processingAnimationView before textViewMessage.
    missingId: {
      id = R.id.buttonRetry;
      Button buttonRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.processingAnimationView;
      LottieAnimationView processingAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (processingAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type makes this cast throw.
      return new FragmentSubeProcessingBinding((ConstraintLayout) rootView, buttonRetry,
          processingAnimationView, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
