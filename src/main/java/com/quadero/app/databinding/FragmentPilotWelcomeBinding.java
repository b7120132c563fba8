/*
 * Binds the fragment_pilot_welcome layout to typed fields: accept and reject buttons, a progress
 * bar, three text views and an animation. inflate builds the tree and defers to bind. bind
 * resolves all seven children in a fixed order and returns a binding only if every one exists. The
 * first absent id ends the search and is reported in a NullPointerException.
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

public final class FragmentPilotWelcomeBinding implements ViewBinding {
  /**
   * Layout root exposed by getRoot; its type is fixed by the cast in bind, so the layout's top
   * view must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button aceptButtom;

  public final LinearProgressIndicator progressBar;

  public final Button rejectButton;

  public final TextView subTitleTextView;

  public final TextView textViewTyC;

  public final TextView titleTextView;

  public final LottieAnimationView welcomeAnimation;

  /**
   * Private; bind is the only caller and supplies non-null views, so every public field of a
   * returned binding is set.
   */
  private FragmentPilotWelcomeBinding(ConstraintLayout rootView,
      Button aceptButtom, LinearProgressIndicator progressBar,
      Button rejectButton, TextView subTitleTextView,
      TextView textViewTyC, TextView titleTextView,
      LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.aceptButtom = aceptButtom;
    this.progressBar = progressBar;
    this.rejectButton = rejectButton;
    this.subTitleTextView = subTitleTextView;
    this.textViewTyC = textViewTyC;
    this.titleTextView = titleTextView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPilotWelcomeBinding inflate(LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller owns placing getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentPilotWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment is done separately so it follows
    // attachToParent, and a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pilot_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPilotWelcomeBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in the order of the fields below; if rejectButton and welcomeAnimation are both
    // absent, the break at rejectButton fires first and welcomeAnimation is never checked.
    missingId: {
      id = R.id.aceptButtom;
      Button aceptButtom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (aceptButtom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textViewTyC;
      TextView textViewTyC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTyC == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimation;
      LottieAnimationView welcomeAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      // All seven views were found by this point, so the constructor gets no nulls.
      return new FragmentPilotWelcomeBinding((ConstraintLayout) rootView, aceptButtom, progressBar,
          rejectButton, subTitleTextView, textViewTyC, titleTextView, welcomeAnimation);
    }
    // The stored id is the last one assigned before the break, that is, the missing view's;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
