/*
 * Binds the fragment_pilot_verification layout to typed fields for an accept button, a location
 * animation, a title text and a progress bar. inflate creates the views and delegates to bind.
 * bind looks each child up by id under the root and constructs the binding only when all four are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPilotVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands it to callers so they can attach or display it.
   */
  private final ConstraintLayout rootView;

  public final Button acceptButton;

  public final LottieAnimationView locationAnimation;

  public final TextView pilotTitle;

  public final LinearProgressIndicator progressBar;

  private FragmentPilotVerificationBinding(ConstraintLayout rootView,
      Button acceptButton, LottieAnimationView locationAnimation,
      TextView pilotTitle, LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.locationAnimation = locationAnimation;
    this.pilotTitle = pilotTitle;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPilotVerificationBinding inflate(LayoutInflater inflater) {
    // With no parent the root is inflated without layout params from a container, so sizes come
    // only from the layout file's defaults.
    return inflate(inflater, null, false);
  }

  public static FragmentPilotVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding can be built first; when attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pilot_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPilotVerificationBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id set to the view it was looking for; falling
    // off the end is impossible because the block ends in a return.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.locationAnimation;
      LottieAnimationView locationAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (locationAnimation == null) {
        break missingId;
      }

      id = R.id.pilotTitle;
      TextView pilotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pilotTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new FragmentPilotVerificationBinding((ConstraintLayout) rootView, acceptButton,
          locationAnimation, pilotTitle, progressBar);
    }
    // Converts the failing id to its resource name, so the error reads as a layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
