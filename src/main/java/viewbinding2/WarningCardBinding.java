/*
 * Holds the views of a screen with a CoordinatorLayout root: a recycler view, an inner
 * CoordinatorLayout for content, a linear progress indicator and a warning card. No inflate or
 * bind method is present, so the caller supplies every view and getRoot returns the outer root.
 */
package viewbinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvania.nssacommons.view.WarningCardLayout;

public final class WarningCardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout scrollViewContent;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final WarningCardLayout warningCard;

  /**
   * Both CoordinatorLayout arguments share a type, so mixing up rootView and scrollViewContent
   * still compiles but makes getRoot return the inner content.
   */
  public WarningCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout scrollViewContent,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull WarningCardLayout warningCard) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollViewContent = scrollViewContent;
    this.progressIndicator = progressIndicator;
    this.warningCard = warningCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
