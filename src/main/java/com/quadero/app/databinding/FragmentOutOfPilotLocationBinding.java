/*
 * Binds the fragment_out_of_pilot_location layout to typed fields for its button, progress bar,
 * subtitle text and animation. The inflate overloads build the view tree and pass the root to
 * bind. bind resolves the four children in a fixed order and throws if one is missing, so a
 * returned binding always has every field set.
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

public final class FragmentOutOfPilotLocationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires the layout root to be a ConstraintLayout, because
   * it casts to that type.
   */
  private final ConstraintLayout rootView;

  public final Button backButtom;

  public final LinearProgressIndicator progressBar;

  public final TextView subTitleTextView;

  public final LottieAnimationView welcomeAnimation;

  private FragmentOutOfPilotLocationBinding(ConstraintLayout rootView,
      Button backButtom, LinearProgressIndicator progressBar,
      TextView subTitleTextView, LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.backButtom = backButtom;
    this.progressBar = progressBar;
    this.subTitleTextView = subTitleTextView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOutOfPilotLocationBinding inflate(LayoutInflater inflater) {
    // Shorthand for a root that is neither parented nor attached; adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  public static FragmentOutOfPilotLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, so
    // attachToParent=true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_out_of_pilot_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOutOfPilotLocationBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The checks run in declaration order; if both progressBar and welcomeAnimation are absent, id
    // still holds R.id.progressBar at the break, so only that one is reported.
    missingId: {
      id = R.id.backButtom;
      Button backButtom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButtom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimation;
      LottieAnimationView welcomeAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      return new FragmentOutOfPilotLocationBinding((ConstraintLayout) rootView, backButtom,
          progressBar, subTitleTextView, welcomeAnimation);
    }
    // Only reached through a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
