/*
 * Connects the digital_sube_explanation_fragment layout to typed references for its animation,
 * footer text, start button and title. Both inflate overloads end in bind. bind looks up each
 * required view by id and returns a binding that holds all four views plus the ConstraintLayout
 * root; if a view is absent, it throws instead, naming the first id it could not find. Callers
 * read the public final fields, and getRoot gives the view to hand to the fragment.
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

public final class DigitalSubeExplanationFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView digitalSubeExplanationAnimation;

  public final TextView footer;

  public final Button startButton;

  public final TextView title;

  private DigitalSubeExplanationFragmentBinding(ConstraintLayout rootView,
      LottieAnimationView digitalSubeExplanationAnimation, TextView footer,
      Button startButton, TextView title) {
    this.rootView = rootView;
    this.digitalSubeExplanationAnimation = digitalSubeExplanationAnimation;
    this.footer = footer;
    this.startButton = startButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DigitalSubeExplanationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DigitalSubeExplanationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout itself, not the parent,
    // while the parent still shapes the layout params. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.digital_sube_explanation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DigitalSubeExplanationFragmentBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null; the message below is built from it.
    int id;
    missingId: {
      id = R.id.digitalSubeExplanationAnimation;
      LottieAnimationView digitalSubeExplanationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (digitalSubeExplanationAnimation == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DigitalSubeExplanationFragmentBinding((ConstraintLayout) rootView,
          digitalSubeExplanationAnimation, footer, startButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
