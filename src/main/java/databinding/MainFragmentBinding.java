/*
 * Holds the digital card home's root together with its card status view and its status and
 * movements selector, as typed fields. It has no inflate or bind, so the caller has to find the
 * views and pass them in.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadero.subecommons.ui.card.status.DataDigitalSelbeRenView;
import com.quadero.subedigital.main.ui.StatusMovementsSelectorView;

/**
 * Binding for the digital card's home (layout main_fragment); MainFragment builds it.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DataDigitalSelbeRenView selbeRenView;

  @NonNull
  public final StatusMovementsSelectorView statusMovementsSelectorView;

  /**
   * The constructor is public and only stores what it is given; it does no lookup or check of its
   * own.
   */
  public MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull DataDigitalSelbeRenView selbeRenView,
      @NonNull StatusMovementsSelectorView statusMovementsSelectorView) {
    this.rootView = rootView;
    this.selbeRenView = selbeRenView;
    this.statusMovementsSelectorView = statusMovementsSelectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
