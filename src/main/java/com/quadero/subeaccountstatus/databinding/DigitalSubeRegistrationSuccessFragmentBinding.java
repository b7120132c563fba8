/*
 * Binds the digital_sube_registration_success_fragment layout to its accept button, animation view
 * and two text views. Every inflate call funnels into bind. bind checks acceptButton,
 * error_animation, errorMessage and errorTitle in that order and stops at the first one absent, so
 * a layout missing both errorMessage and errorTitle reports only errorMessage. On success, the
 * ConstraintLayout root and the four views are stored for the fragment to read.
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

public final class DigitalSubeRegistrationSuccessFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button acceptButton;

  public final LottieAnimationView errorAnimation;

  public final TextView errorMessage;

  public final TextView errorTitle;

  private DigitalSubeRegistrationSuccessFragmentBinding(ConstraintLayout rootView,
      Button acceptButton, LottieAnimationView errorAnimation,
      TextView errorMessage, TextView errorTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.errorAnimation = errorAnimation;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DigitalSubeRegistrationSuccessFragmentBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static DigitalSubeRegistrationSuccessFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.digital_sube_registration_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DigitalSubeRegistrationSuccessFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.error_animation;
      LottieAnimationView errorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new DigitalSubeRegistrationSuccessFragmentBinding((ConstraintLayout) rootView,
          acceptButton, errorAnimation, errorMessage, errorTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/errorTitle when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
