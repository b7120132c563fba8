/*
 * Gives typed access to the views of the fragment_delete_card_reasign layout. The inflate
 * overloads build the view tree and hand its root to bind, which finds the six required children
 * by id and only then calls the private constructor. Callers keep the returned object and read its
 * public fields or getRoot instead of looking views up themselves. Because construction happens
 * only after every lookup succeeds, no view field of an instance is null.
 */
package com.quadero.mysube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.quadero.mysube.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteCardReasignBinding implements ViewBinding {
  /**
   * The view that bind received, stored after the cast to ConstraintLayout and returned unchanged
   * by getRoot.
   */
  private final ConstraintLayout rootView;

  public final Button accept;

  public final Button reasingDeleteButton;

  public final LottieAnimationView successAnimation;

  public final MaterialCardView successResult;

  public final TextView textViewCardNumber;

  public final TextView textViewGestion;

  private FragmentDeleteCardReasignBinding(ConstraintLayout rootView,
      Button accept, Button reasingDeleteButton,
      LottieAnimationView successAnimation, MaterialCardView successResult,
      TextView textViewCardNumber, TextView textViewGestion) {
    this.rootView = rootView;
    this.accept = accept;
    this.reasingDeleteButton = reasingDeleteButton;
    this.successAnimation = successAnimation;
    this.successResult = successResult;
    this.textViewCardNumber = textViewCardNumber;
    this.textViewGestion = textViewGestion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteCardReasignBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentDeleteCardReasignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is always false, which lets the inflater build layout
    // params for the root from the parent without adding it. Attaching is done just below instead,
    // so a null parent combined with attachToParent true fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_delete_card_reasign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteCardReasignBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported;
    // for example, if both buttons are absent the message names accept, not reasingDeleteButton.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.reasingDeleteButton;
      Button reasingDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (reasingDeleteButton == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.success_result;
      MaterialCardView successResult = ViewBindings.findChildViewById(rootView, id);
      if (successResult == null) {
        break missingId;
      }

      id = R.id.textViewCardNumber;
      TextView textViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNumber == null) {
        break missingId;
      }

      id = R.id.textViewGestion;
      TextView textViewGestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewGestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new FragmentDeleteCardReasignBinding((ConstraintLayout) rootView, accept,
          reasingDeleteButton, successAnimation, successResult, textViewCardNumber, textViewGestion
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
