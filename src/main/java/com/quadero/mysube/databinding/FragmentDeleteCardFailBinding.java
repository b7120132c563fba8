/*
 * Binds the three views of the delete-card failure layout under a ConstraintLayout root: an error
 * animation, a retry button and an error text. inflate creates the tree from
 * R.layout.fragment_delete_card_fail and passes its root to bind. bind finds each id under the
 * root and throws on the first one missing, so a returned binding has all three fields set.
 */
package com.quadero.mysube.databinding;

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
import com.quadero.mysube.R;

public final class FragmentDeleteCardFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView textBajaError;

  private FragmentDeleteCardFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView errorAnimation, @NonNull Button retry,
      @NonNull TextView textBajaError) {
    this.rootView = rootView;
    this.errorAnimation = errorAnimation;
    this.retry = retry;
    this.textBajaError = textBajaError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteCardFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteCardFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the new root as the value passed to bind. When
    // attachToParent is true, parent must be non-null, and the root is added with the LayoutParams
    // built from parent.
    View root = inflater.inflate(R.layout.fragment_delete_card_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCardFailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookups run in the order error_animation, retry, textBajaError; the first null one
    // breaks out with its id kept for the message.
    missingId: {
      id = R.id.error_animation;
      LottieAnimationView errorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.textBajaError;
      TextView textBajaError = ViewBindings.findChildViewById(rootView, id);
      if (textBajaError == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentDeleteCardFailBinding((ConstraintLayout) rootView, errorAnimation, retry,
          textBajaError);
    }
    // Turns the numeric id into its full resource name, for example "com.quadero.mysube:id/retry",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops here with an exception instead of leaving a null field for later code
    // to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
