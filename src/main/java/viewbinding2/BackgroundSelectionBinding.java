/*
 * Holds direct references to the views of a background selection screen: a ConstraintLayout root,
 * a button, a linear progress indicator, the background list view and the card number and name
 * input. No inflate or bind method is present, so the caller looks up each view and passes them
 * all in.
 */
package viewbinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subecharge.view.background_selection.backgrounds_listing.SubeBackgroundRecyclerView;
import com.quadero.subecommons.ui.card.input.SelbeRenNumberAndNameInputView;

public final class BackgroundSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SubeBackgroundRecyclerView backgroundRecyclerView;

  @NonNull
  public final SelbeRenNumberAndNameInputView cardInput;

  /**
   * Arguments are stored as given, in the same order as the fields.
   */
  public BackgroundSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull SubeBackgroundRecyclerView backgroundRecyclerView,
      @NonNull SelbeRenNumberAndNameInputView cardInput) {
    this.rootView = rootView;
    this.button = button;
    this.progressIndicator = progressIndicator;
    this.backgroundRecyclerView = backgroundRecyclerView;
    this.cardInput = cardInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, which is the view the screen actually displays.
    return rootView;
  }
}
