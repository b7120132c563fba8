package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the sube_balance layout. SubeBalanceView looks its two views up itself and builds
 * this binding from them.
 */
public final class SubeBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView visibilityToggle;

  @NonNull
  public final TextView balanceText;

  public SubeBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView visibilityToggle,
      @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.visibilityToggle = visibilityToggle;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
