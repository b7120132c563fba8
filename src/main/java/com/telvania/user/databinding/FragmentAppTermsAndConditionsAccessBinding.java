/*
 * Binds the terms-and-conditions access layout to typed fields. inflate builds the view tree from
 * the layout resource without attaching it, adds it to the parent when asked, and hands it to
 * bind. bind finds the four required child views by id and passes them to the private constructor.
 * Callers then reach the tree through getRoot and the public fields.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;

/**
 * Binding for fragment_app_terms_and_conditions_access: the message that links to the terms, the accept button, an animation and the loading indicator.
 */
public final class FragmentAppTermsAndConditionsAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessMessageTextView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private FragmentAppTermsAndConditionsAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessMessageTextView,
      @NonNull Button acceptButton,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull LinearProgressIndicator linearProgressIndicator) {
    this.rootView = rootView;
    this.accessMessageTextView = accessMessageTextView;
    this.acceptButton = acceptButton;
    this.lottieAnimation = lottieAnimation;
    this.linearProgressIndicator = linearProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind casts it to, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAppTermsAndConditionsAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes have no container to
    // resolve against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentAppTermsAndConditionsAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for. The parent is given only so the
    // root's layout params are built for it, and the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_app_terms_and_conditions_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentAppTermsAndConditionsAccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.accessMessageTextView;
      TextView accessMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessMessageTextView == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout, else ClassCastException.
      return new FragmentAppTermsAndConditionsAccessBinding((ConstraintLayout) rootView, accessMessageTextView, acceptButton, lottieAnimation, linearProgressIndicator);
    }
    // id still holds the id that broke out, so with acceptButton absent the message ends in
    // id/acceptButton. If several views are absent, the first in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
