/*
 * Binds the selfie pending-result layout by its root alone. inflate creates it and attaches it
 * when asked, and bind wraps the root in the private constructor.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;

/**
 * Binding for fragment_selfie_pending_result, a static waiting screen: no view of it is read from code.
 */
public final class FragmentSelfiePendingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSelfiePendingResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfiePendingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentSelfiePendingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selfie_pending_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfiePendingResultBinding bind(@NonNull View rootView) {
    // The explicit null check throws before the cast, naming rootView in the message. There are no
    // child ids to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException.
    return new FragmentSelfiePendingResultBinding((ConstraintLayout) rootView);
  }
}
