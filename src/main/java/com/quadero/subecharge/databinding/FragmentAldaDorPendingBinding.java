/*
 * Binds fragment_alda_dor_pending, a LinearLayout root with a single button. inflate builds and
 * optionally attaches the tree, and the constructor finds the button by id.
 */
package com.quadero.subecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.subecharge.R;

/** Binding for fragment_alda_dor_pending: the top-up whose payment is being processed, and the button back. */
public final class FragmentAldaDorPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull public final Button button;

  private FragmentAldaDorPendingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The lookup searches below rootView; a view under this id that is not a Button fails here
    // with a ClassCastException.
    this.button = rootView.findViewById(R.id.button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAldaDorPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only gives layout parameters; with attachToParent true, the branch below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_alda_dor_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAldaDorPendingBinding((LinearLayout) root);
  }
}
