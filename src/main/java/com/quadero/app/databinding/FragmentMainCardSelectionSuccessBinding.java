/*
 * Gives typed access to the fragment_main_card_selection_success layout's button, two text views
 * and Lottie animation view. Both inflate overloads end in bind, which checks the four ids in
 * order and builds the object only if all exist; otherwise it throws, naming the first absent one.
 */
package com.quadero.app.databinding;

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
import com.quadero.app.R;

public final class FragmentMainCardSelectionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButtom;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimation;

  private FragmentMainCardSelectionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButtom, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.acceptButtom = acceptButtom;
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
  public static FragmentMainCardSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false, so parent only influences the root's layout params. The root is
   * added afterwards when attachToParent is true, so parent must not be null then.
   */
  @NonNull
  public static FragmentMainCardSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_card_selection_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is set ahead of each lookup, breaking out of the labeled block leaves it on the
   * missing view. For example, a layout lacking subTitleTextView fails after finding only
   * acceptButtom.
   */
  @NonNull
  public static FragmentMainCardSelectionSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptButtom;
      Button acceptButtom = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtom == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimation;
      LottieAnimationView welcomeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a root of
      // another type fails here with ClassCastException.
      return new FragmentMainCardSelectionSuccessBinding((ConstraintLayout) rootView, acceptButtom,
          subTitleTextView, titleTextView, welcomeAnimation);
    }
    // The numeric id is turned into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
