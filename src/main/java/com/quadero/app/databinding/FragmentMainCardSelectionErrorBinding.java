/*
 * Gives typed access to the fragment_main_card_selection_error layout's two buttons, two text
 * views and its Lottie animation view. Either inflate overload inflates the layout and hands the
 * root to bind. bind checks all five ids in turn and only then builds the object; otherwise it
 * throws with the first missing id's name.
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

public final class FragmentMainCardSelectionErrorBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptTextButtom;

  @NonNull
  public final Button retryButtom;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimation;

  private FragmentMainCardSelectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptTextButtom, @NonNull Button retryButtom,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull LottieAnimationView welcomeAnimation) {
    this.rootView = rootView;
    this.acceptTextButtom = acceptTextButtom;
    this.retryButtom = retryButtom;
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
  public static FragmentMainCardSelectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Attachment happens afterwards by
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentMainCardSelectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_card_selection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so when the labeled block is left early it names the
   * failing view. For example, without titleTextView, three views are found and the exception
   * names titleTextView, while welcomeAnimation is never checked.
   */
  @NonNull
  public static FragmentMainCardSelectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptTextButtom;
      Button acceptTextButtom = ViewBindings.findChildViewById(rootView, id);
      if (acceptTextButtom == null) {
        break missingId;
      }

      id = R.id.retryButtom;
      Button retryButtom = ViewBindings.findChildViewById(rootView, id);
      if (retryButtom == null) {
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
      // The result is cast to LottieAnimationView on assignment, so a different view class under
      // this id throws ClassCastException instead of breaking out.
      LottieAnimationView welcomeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimation == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five children were found.
      return new FragmentMainCardSelectionErrorBinding((ConstraintLayout) rootView, acceptTextButtom,
          retryButtom, subTitleTextView, titleTextView, welcomeAnimation);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
