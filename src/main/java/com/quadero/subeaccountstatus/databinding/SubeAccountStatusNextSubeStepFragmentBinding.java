/*
 * Wraps the sube_account_status_next_sube_step_fragment layout. inflate builds the view tree, and
 * bind resolves a Lottie animation view, a retry button and an error text view by id. The binding
 * keeps those three views together with their ConstraintLayout root, or bind throws naming the
 * first id that is missing.
 */
package com.quadero.subeaccountstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quadero.subeaccountstatus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubeAccountStatusNextSubeStepFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView bioIdProcessingAnimationView;

  public final Button buttonRetry;

  public final TextView textViewErrorMessage;

  private SubeAccountStatusNextSubeStepFragmentBinding(ConstraintLayout rootView,
      LottieAnimationView bioIdProcessingAnimationView, Button buttonRetry,
      TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.bioIdProcessingAnimationView = bioIdProcessingAnimationView;
    this.buttonRetry = buttonRetry;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubeAccountStatusNextSubeStepFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubeAccountStatusNextSubeStepFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; adding to it happens separately below, and that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sube_account_status_next_sube_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubeAccountStatusNextSubeStepFragmentBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run in the order animation, button, text. If, say, the animation view and the button
    // are found but textViewErrorMessage is not, id holds R.id.textViewErrorMessage when the block
    // is left.
    missingId: {
      id = R.id.bioIdProcessingAnimationView;
      LottieAnimationView bioIdProcessingAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (bioIdProcessingAnimationView == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      Button buttonRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      // Only reachable with all three views present; the root cast throws ClassCastException if
      // bind is given a view that is not a ConstraintLayout.
      return new SubeAccountStatusNextSubeStepFragmentBinding((ConstraintLayout) rootView,
          bioIdProcessingAnimationView, buttonRetry, textViewErrorMessage);
    }
    // The thrown NullPointerException text ends with the resource name of the first missing id,
    // such as one ending in id/buttonRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
