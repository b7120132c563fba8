/*
 * Holds the three views of the empty trips state, found under one LinearLayout root. bind is the
 * only way in: it looks up each child by id and passes it to the private constructor, and getRoot
 * hands back that same root.
 */
package com.quadero.subedigital.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quadero.app.R;

/**
 * Binding for empty_movements, the trips tab's empty state (included in fragment_list_trips).
 */
public final class EmptyMovementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private EmptyMovementsBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMovementsBinding bind(@NonNull View root) {
    // The root is cast to LinearLayout, so a root of any other type throws ClassCastException;
    // findViewById searches the root and all its descendants.
    return new EmptyMovementsBinding((LinearLayout) root, root.findViewById(R.id.animationView),
        root.findViewById(R.id.titleText), root.findViewById(R.id.messageText));
  }
}
