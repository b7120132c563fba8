/*
 * Gives typed access to the five child views of the fragment_transfer_benefit_error layout: two
 * buttons, two text views and a LottieAnimationView. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks each child ID in turn through m_2.L and builds the binding
 * only when none gives null; otherwise it throws a NullPointerException naming the first ID that
 * failed. All fields are final and are set once by the private constructor.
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
import com.quadero.app.R;

public final class FragmentTransferBenefitErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view that the caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptTextButtom;

  @NonNull
  public final Button contactUsButtom;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimation;

  private FragmentTransferBenefitErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptTextButtom, @NonNull Button contactUsButtom,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.acceptTextButtom = acceptTextButtom;
    this.contactUsButtom = contactUsButtom;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.welcomeAnimation = welcomeAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent-derived layout params.
   */
  @NonNull
  public static FragmentTransferBenefitErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBenefitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView below, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_transfer_benefit_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBenefitErrorBinding bind(@NonNull View rootView) {
    // Keeps the ID under test so the code after the block can name it once a null result breaks
    // out.
    int id;
    // Checks run in the order acceptTextButtom, contactUsButtom, subTitleTextView, titleTextView,
    // welcomeAnimation. For example, if contactUsButtom gives null, id stays R.id.contactUsButtom
    // and the three later IDs are not tried.
    missingId: {
      id = R.id.acceptTextButtom;
      Button acceptTextButtom = (Button) m_2.L(rootView, id);
      if (acceptTextButtom == null) {
        break missingId;
      }

      id = R.id.contactUsButtom;
      Button contactUsButtom = (Button) m_2.L(rootView, id);
      if (contactUsButtom == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTransferBenefitErrorBinding((ConstraintLayout) rootView, acceptTextButtom,
          contactUsButtom, subTitleTextView, titleTextView, welcomeAnimation);
    }
    // Converts the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
