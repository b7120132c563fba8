/*
 * Binds the views of the fragment_nssa_password_recovery_email layout to typed fields, so callers
 * reach its animation, two buttons, progress bar and two text views without their own lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds every
 * required child by id, fails on the first absent one, and otherwise passes them all to the
 * private constructor. The resulting object holds only final references and does no work after
 * construction.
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

public final class FragmentNssaPasswordRecoveryEmailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final LottieAnimationView animationSendEmail;

  public final Button buttonBack;

  public final Button buttonResend;

  public final LinearProgressIndicator progressBar;

  public final TextView textViewMessage1;

  public final TextView textViewMessage2;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentNssaPasswordRecoveryEmailBinding(ConstraintLayout rootView,
      LottieAnimationView animationSendEmail, Button buttonBack,
      Button buttonResend, LinearProgressIndicator progressBar,
      TextView textViewMessage1, TextView textViewMessage2) {
    this.rootView = rootView;
    this.animationSendEmail = animationSendEmail;
    this.buttonBack = buttonBack;
    this.buttonResend = buttonResend;
    this.progressBar = progressBar;
    this.textViewMessage1 = textViewMessage1;
    this.textViewMessage2 = textViewMessage2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNssaPasswordRecoveryEmailBinding inflate(LayoutInflater inflater) {
    // Detached inflation: the null parent gives the root no container layout params and adds it
    // nowhere, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  public static FragmentNssaPasswordRecoveryEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // next step decides on attachment; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_nssa_password_recovery_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNssaPasswordRecoveryEmailBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Any failed lookup jumps past the return straight to the error path, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.animationSendEmail;
      LottieAnimationView animationSendEmail =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationSendEmail == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      Button buttonResend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMessage1;
      TextView textViewMessage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage1 == null) {
        break missingId;
      }

      id = R.id.textViewMessage2;
      TextView textViewMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage2 == null) {
        break missingId;
      }

      return new FragmentNssaPasswordRecoveryEmailBinding((ConstraintLayout) rootView,
          animationSendEmail, buttonBack, buttonResend, progressBar, textViewMessage1,
          textViewMessage2);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if buttonResend is
    // absent, the message names R.id.buttonResend and the two text-view checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
