/*
 * Gives typed access to the fragment_transfer_benefit_explanation_2 layout: a
 * LinearProgressIndicator, a button, two text views and a LottieAnimationView. Inflation always
 * goes through bind, which passes each child ID with the root to m_2.L, casts the result, and
 * stops at the first null. The binding is built only when all five results are non-null; otherwise
 * bind throws a NullPointerException naming the ID that failed. getRoot then returns the root view
 * cast to ConstraintLayout.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;

public final class FragmentTransferBenefitExplanation2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Button startButtom;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimation;

  /**
   * Private, so every instance comes from bind with all references already checked as non-null.
   */
  private FragmentTransferBenefitExplanation2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull Button startButtom,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.startButtom = startButtom;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBenefitExplanation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBenefitExplanation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attachment is done explicitly below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_benefit_explanation_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBenefitExplanation2Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the ID whose result was null.
    int id;
    // Order is progressBar, startButtom, subTitleTextView, titleTextView, welcomeAnimation. If
    // progressBar alone gives null, none of the other four are tried and the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      // A non-null view of another type throws ClassCastException here; only a null result reaches
      // the break.
      LinearProgressIndicator progressBar = (LinearProgressIndicator) m_2.L(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startButtom;
      Button startButtom = (Button) m_2.L(rootView, id);
      if (startButtom == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) m_2.L(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) m_2.L(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimation;
      LottieAnimationView welcomeAnimation = (LottieAnimationView) m_2.L(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // when all five children were found.
      return new FragmentTransferBenefitExplanation2Binding((ConstraintLayout) rootView, progressBar,
          startButtom, subTitleTextView, titleTextView, welcomeAnimation);
    }
    // getResourceName yields the package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
