/*
 * Binding for a layout that has only a ConstraintLayout root and no child views to look up.
 */
package viewbinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SingleRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRootBinding bind(@NonNull View rootView) {
    // Casts without checking, so passing a view that is not a ConstraintLayout throws
    // ClassCastException.
    return new SingleRootBinding((ConstraintLayout) rootView);
  }
}
