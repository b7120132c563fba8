/*
 * Binds fragment_alda_dor_error: a LinearLayout root with a message view and two buttons. inflate
 * builds the tree and optionally attaches it, and the constructor finds each child by id once.
 */
package com.quadero.subecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.subecharge.R;

/** Binding for fragment_alda_dor_error: why the top-up failed, retry and the other way out. */
public final class FragmentAldaDorErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull public final TextView messageView;
  @NonNull public final Button primaryButton;
  @NonNull public final Button secondaryButton;

  /**
   * The three lookups search below rootView; a view whose class does not match its field fails
   * here with a ClassCastException.
   */
  private FragmentAldaDorErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.messageView = rootView.findViewById(R.id.messageView);
    this.primaryButton = rootView.findViewById(R.id.primaryButton);
    this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAldaDorErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only gives layout parameters; attaching is done below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_alda_dor_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAldaDorErrorBinding((LinearLayout) root);
  }
}
