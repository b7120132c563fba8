/*
 * Binds the fragment_tutorial_exit layout to typed fields for sign-in and sign-up buttons, two
 * text views and an animation. inflate builds the tree and passes its root to bind. bind looks
 * each child up by id and either builds the binding with all five or throws for the first one
 * missing. The object keeps only these references and the root.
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

public final class FragmentTutorialExitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so another root type
   * throws ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final Button signInButton;

  public final Button signUpButton;

  public final TextView textView;

  public final TextView textView4;

  public final LottieAnimationView tutorialAnimation;

  private FragmentTutorialExitBinding(ConstraintLayout rootView,
      Button signInButton, Button signUpButton, TextView textView,
      TextView textView4, LottieAnimationView tutorialAnimation) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.textView = textView;
    this.textView4 = textView4;
    this.tutorialAnimation = tutorialAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTutorialExitBinding inflate(LayoutInflater inflater) {
    // Creates a root with no parent; nothing is attached, and the caller must add getRoot where it
    // belongs.
    return inflate(inflater, null, false);
  }

  public static FragmentTutorialExitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned root the
    // layout's own view rather than the parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTutorialExitBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // If textView is found but textView4 is not, the break leaves id equal to R.id.textView4,
    // which the error path then names.
    missingId: {
      id = R.id.signInButton;
      Button signInButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tutorialAnimation;
      LottieAnimationView tutorialAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialAnimation == null) {
        break missingId;
      }

      return new FragmentTutorialExitBinding((ConstraintLayout) rootView, signInButton, signUpButton,
          textView, textView4, tutorialAnimation);
    }
    // Reached only by a break from the block above; the NullPointerException carries the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
