/*
 * Gives typed access to the four child views of the fragment_transfer_benefit_explanation layout:
 * a button, two text views and a LottieAnimationView. inflate hands the inflated root to bind.
 * bind tries the child IDs one after another through m_2.L and creates the binding only if every
 * result is non-null. At the first null it throws a NullPointerException carrying the resource
 * name of that ID.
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

public final class FragmentTransferBenefitExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButtom;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimation;

  /**
   * Only bind calls this, and only once all four references have passed their null checks.
   */
  private FragmentTransferBenefitExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextButtom, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.nextButtom = nextButtom;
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
  public static FragmentTransferBenefitExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBenefitExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root when asked, which
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_transfer_benefit_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBenefitExplanationBinding bind(@NonNull View rootView) {
    // Holds the current ID so the code after the labeled block can report it.
    int id;
    // Checks run in the order nextButtom, subTitleTextView, titleTextView, welcomeAnimation. For
    // example, a null for titleTextView leaves id equal to R.id.titleTextView, and
    // welcomeAnimation is never tried.
    missingId: {
      id = R.id.nextButtom;
      Button nextButtom = (Button) m_2.L(rootView, id);
      if (nextButtom == null) {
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

      // The cast of rootView throws ClassCastException when the layout root is not a
      // ConstraintLayout.
      return new FragmentTransferBenefitExplanationBinding((ConstraintLayout) rootView, nextButtom,
          subTitleTextView, titleTextView, welcomeAnimation);
    }
    // Reached only through a break, with id holding the first ID whose result was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
