/*
 * Wraps the result screen's ConstraintLayout root and its nine child views. Both inflate overloads
 * end in bind, which looks up every view by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when all nine views were found. The one-argument inflate
 * is the shorthand with no parent and no attach.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.quadero.app.R;

/**
 * Binding for fragment_app_dependant_steps_result, the result screen of the app-dependant steps. Every view but titleTextView and actionButton starts gone; the result screens show the ones they fill.
 */
public final class FragmentAppDependantStepsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView headerAnimationView;

  @NonNull
  public final LottieAnimationView resultAnimationView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button footerButton;

  /**
   * Private: bind is its only caller, and it passes views it has already checked for null.
   */
  private FragmentAppDependantStepsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView headerAnimationView,
      @NonNull LottieAnimationView resultAnimationView,
      @NonNull TextView titleTextView,
      @NonNull TextView subtitleTextView,
      @NonNull TextView descriptionTextView,
      @NonNull TextView messageTextView,
      @NonNull Button actionButton,
      @NonNull Button secondaryButton,
      @NonNull Button footerButton) {
    this.rootView = rootView;
    this.headerAnimationView = headerAnimationView;
    this.resultAnimationView = resultAnimationView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.messageTextView = messageTextView;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDependantStepsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentAppDependantStepsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that a given parent only supplies layout params; the add is
    // done next.
    View root = inflater.inflate(R.layout.fragment_app_dependant_steps_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentAppDependantStepsResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed, and
    // only a full pass reaches the return. Example: if the header and result animations are found
    // but titleTextView is not, id equals R.id.titleTextView at the break.
    missingId: {
      id = R.id.headerAnimationView;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      LottieAnimationView headerAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (headerAnimationView == null) {
        break missingId;
      }

      id = R.id.resultAnimationView;
      LottieAnimationView resultAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimationView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.footerButton;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new FragmentAppDependantStepsResultBinding((ConstraintLayout) rootView, headerAnimationView, resultAnimationView, titleTextView, subtitleTextView, descriptionTextView, messageTextView, actionButton, secondaryButton, footerButton);
    }
    // getResourceName returns the id's full package:type/entry name, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
