/*
 * Holds the trips tab's views, found under a LinearLayout root. inflate builds the layout,
 * attaches it only when asked and when a parent exists, and then the private constructor looks up
 * each child. The emptyState entry is itself a view group wrapped by EmptyMovementsBinding.bind,
 * so its own children are reached through that nested binding.
 */
package com.quadero.subedigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;
import com.quadero.subecommons.ui.movements.SearchMovementsView;
import com.quadero.subedigital.movements.ui.history.SubeDigitalListMovementsView;

/**
 * Binding for fragment_list_trips, the digital card's trips tab (ListTripsFragment).
 */
public final class FragmentListTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchMovementsView searchView;

  @NonNull
  public final View exportButton;

  @NonNull
  public final View resultsHeader;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final EmptyMovementsBinding emptyState;

  @NonNull
  public final SubeDigitalListMovementsView movementsList;

  /**
   * The same root comes in twice: typed as LinearLayout for getRoot, and as a plain View for the
   * id lookups.
   */
  private FragmentListTripsBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.searchView = root.findViewById(R.id.searchView);
    this.exportButton = root.findViewById(R.id.exportButton);
    this.resultsHeader = root.findViewById(R.id.resultsHeader);
    this.progressIndicator = root.findViewById(R.id.progressIndicator);
    // The view with id emptyState must be a LinearLayout, because EmptyMovementsBinding.bind casts
    // it to one.
    this.emptyState = EmptyMovementsBinding.bind(root.findViewById(R.id.emptyState));
    this.movementsList = root.findViewById(R.id.movementsList);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, while adding
    // the view is left to the next step.
    View root = inflater.inflate(R.layout.fragment_list_trips, parent, false);
    // A null parent with attachToParent true skips the add instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentListTripsBinding((LinearLayout) root, root);
  }
}
