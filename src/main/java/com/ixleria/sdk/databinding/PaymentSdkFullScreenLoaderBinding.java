/*
 * Wraps a loader layout whose root ConstraintLayout holds one progress bar. bind reuses the root
 * itself as the fullScreenLoader field and finds the progress bar by ID. It throws naming that ID
 * if the bar is absent. inflate creates the tree from the layout resource, may attach it to a
 * parent, and passes the root through bind.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkFullScreenLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root view carries this ID.
   */
  @NonNull
  public final ConstraintLayout fullScreenLoader;

  @NonNull
  public final ProgressBar statusProgressBar;

  private PaymentSdkFullScreenLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullScreenLoader, @NonNull ProgressBar statusProgressBar) {
    this.rootView = rootView;
    this.fullScreenLoader = fullScreenLoader;
    this.statusProgressBar = statusProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkFullScreenLoaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast before the progress bar is looked
      // up.
      ConstraintLayout fullScreenLoader = (ConstraintLayout) rootView;

      // The only child lookup, so it is the only ID that the error message can name.
      id = R.id.status_progress_bar;
      // The result is cast to ProgressBar on assignment, so a view with this ID but another class
      // fails with a ClassCastException.
      ProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as fullScreenLoader.
      return new PaymentSdkFullScreenLoaderBinding((ConstraintLayout) rootView, fullScreenLoader,
          statusProgressBar);
    }
    // Reached only when the progress bar lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkFullScreenLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkFullScreenLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot false keeps the returned view as the
    // layout root.
    View root = inflater.inflate(R.layout.payment_sdk_full_screen_loader, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
