/*
 * Maps the fragment_transfer_benefit_process_error layout onto typed view fields. inflate builds
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up the five
 * child views by id in a fixed order and builds the binding only if every one is found; otherwise
 * it throws a NullPointerException with the first id it could not find. getRoot returns the root
 * that bind cast to ConstraintLayout.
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

public final class FragmentTransferBenefitProcessErrorBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before a binding is built.
   */
  private final ConstraintLayout rootView;

  public final Button acceptTextButtom;

  public final Button contactUsButtom;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  public final LottieAnimationView welcomeAnimation;

  /**
   * Private, so only bind creates instances, and only once all five lookups succeeded; none of the
   * public view fields can be null.
   */
  private FragmentTransferBenefitProcessErrorBinding(ConstraintLayout rootView,
      Button acceptTextButtom, Button contactUsButtom, TextView subTitleTextView,
      TextView titleTextView, LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.acceptTextButtom = acceptTextButtom;
    this.contactUsButtom = contactUsButtom;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTransferBenefitProcessErrorBinding inflate(LayoutInflater inflater) {
    // Passes no parent and skips attaching, leaving it to the caller to put the returned root into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentTransferBenefitProcessErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root, not the parent; when
    // attaching is asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_transfer_benefit_process_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransferBenefitProcessErrorBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id set to that lookup; falling
    // through to the return means all views were found.
    missingId: {
      id = R.Id.acceptTextButtom;
      Button acceptTextButtom = (Button) c_2.h(rootView, id);
      if (acceptTextButtom == null) {
        break missingId;
      }

      id = R.Id.contactUsButtom;
      Button contactUsButtom = (Button) c_2.h(rootView, id);
      if (contactUsButtom == null) {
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

      return new FragmentTransferBenefitProcessErrorBinding((ConstraintLayout) rootView,
          acceptTextButtom, contactUsButtom, subTitleTextView, titleTextView, welcomeAnimation);
    }
    // Lookups stop at the first gap. For example, if contactUsButtom is absent, id holds
    // R.Id.contactUsButtom here and getResourceName turns it into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
