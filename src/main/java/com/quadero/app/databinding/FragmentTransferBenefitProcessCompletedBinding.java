/*
 * Maps the fragment_transfer_benefit_process_completed layout onto typed view fields. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind. bind looks up
 * the five child views by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first id that was not found. getRoot gives
 * back the root, which bind has cast to ConstraintLayout.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quadero.app.R;

import h0.c_2;

import androidx.viewbinding.ViewBinding;

public final class FragmentTransferBenefitProcessCompletedBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before a binding is built.
   */
  private final ConstraintLayout rootView;

  public final Button acceptTextButtom;

  public final Button actionButtom;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  public final LottieAnimationView welcomeAnimation;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null; the public view fields are therefore never null.
   */
  private FragmentTransferBenefitProcessCompletedBinding(ConstraintLayout rootView,
      Button acceptTextButtom, Button actionButtom, TextView subTitleTextView,
      TextView titleTextView, LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.acceptTextButtom = acceptTextButtom;
    this.actionButtom = actionButtom;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTransferBenefitProcessCompletedBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static FragmentTransferBenefitProcessCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself rather than the
    // parent; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_transfer_benefit_process_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransferBenefitProcessCompletedBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block with id still holding the failed lookup;
    // reaching the return below means all five views exist.
    missingId: {
      id = R.Id.acceptTextButtom;
      Button acceptTextButtom = (Button) c_2.h(rootView, id);
      if (acceptTextButtom == null) {
        break missingId;
      }

      id = R.Id.actionButtom;
      Button actionButtom = (Button) c_2.h(rootView, id);
      if (actionButtom == null) {
        break missingId;
      }

      id = R.Id.subTitleTextView;
      TextView subTitleTextView = (TextView) c_2.h(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.Id.titleTextView;
      TextView titleTextView = (TextView) c_2.h(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.Id.welcomeAnimation;
      LottieAnimationView welcomeAnimation = (LottieAnimationView) c_2.h(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      return new FragmentTransferBenefitProcessCompletedBinding((ConstraintLayout) rootView,
          acceptTextButtom, actionButtom, subTitleTextView, titleTextView, welcomeAnimation);
    }
    // Only the first missing view is reported. For example, if actionButtom is absent, the lookups
    // stop there, id holds R.Id.actionButtom, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
