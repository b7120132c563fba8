/*
 * Binds the fragment_delete_card_success layout to seven public view fields. Either inflate
 * overload creates the tree and delegates to bind, which resolves every required child by id
 * before building the instance through the private constructor. The binding holds no other state,
 * so callers reach the animation, card, button and text views through the fields and the whole
 * tree through getRoot. If a layout edit drops one of these ids, or puts a view of another type at
 * it, bind fails at runtime rather than leaving a field empty.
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

public final class FragmentDeleteCardSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button accept;

  public final LottieAnimationView successAnimation;

  public final MaterialCardView successResult;

  public final TextView textViewBaja;

  public final TextView textViewCardNumber;

  public final TextView textViewGestion;

  public final TextView textViewInfoBaja;

  private FragmentDeleteCardSuccessBinding(ConstraintLayout rootView,
      Button accept, LottieAnimationView successAnimation,
      MaterialCardView successResult, TextView textViewBaja,
      TextView textViewCardNumber, TextView textViewGestion,
      TextView textViewInfoBaja) {
    this.rootView = rootView;
    this.accept = accept;
    this.successAnimation = successAnimation;
    this.successResult = successResult;
    this.textViewBaja = textViewBaja;
    this.textViewCardNumber = textViewCardNumber;
    this.textViewGestion = textViewGestion;
    this.textViewInfoBaja = textViewInfoBaja;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteCardSuccessBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so no container is
    // touched.
    return inflate(inflater, null, false);
  }

  public static FragmentDeleteCardSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; addView below does that only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteCardSuccessBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Seven checks run in declaration order. If textViewBaja (fourth) and textViewInfoBaja
    // (seventh) are both absent, the exception names only textViewBaja, so fixing one missing id
    // can reveal the next.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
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

      id = R.id.textViewBaja;
      TextView textViewBaja = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaja == null) {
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

      id = R.id.textViewInfoBaja;
      TextView textViewInfoBaja = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoBaja == null) {
        break missingId;
      }

      return new FragmentDeleteCardSuccessBinding((ConstraintLayout) rootView, accept,
          successAnimation, successResult, textViewBaja, textViewCardNumber, textViewGestion,
          textViewInfoBaja);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
