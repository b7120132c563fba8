/*
 * Binds the fragment_tutorial_welcome layout to typed fields for a next button, a text view and an
 * animation. inflate creates the tree and delegates to bind. bind requires all three children,
 * returning a binding only when each is found and otherwise throwing with the first missing id.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTutorialWelcomeBinding implements ViewBinding {
  /**
   * Root view given out by getRoot; bind requires it to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button nextButton;

  public final TextView textView;

  public final LottieAnimationView welcomeAnimation;

  private FragmentTutorialWelcomeBinding(ConstraintLayout rootView,
      Button nextButton, TextView textView,
      LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.textView = textView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTutorialWelcomeBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  public static FragmentTutorialWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is a separate addView, so
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTutorialWelcomeBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Checks go nextButton, textView, welcomeAnimation; the first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimation;
      LottieAnimationView welcomeAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      return new FragmentTutorialWelcomeBinding((ConstraintLayout) rootView, nextButton, textView,
          welcomeAnimation);
    }
    // Maps the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
