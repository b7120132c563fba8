/*
 * Gives typed access to the fragment_main_menu layout: three MainMenuButton views, several other
 * views, a scroll view, a swipe-to-refresh container and a nested binding for the subsidies_layout
 * view. Both inflate overloads inflate the layout and pass the root to bind. bind resolves each id
 * in order, wraps the subsidies_layout view in its own SubsidiesCardLayoutBinding, and builds the
 * object only when nothing is missing. A missing id ends bind with an exception naming it.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quadero.app.R;
import com.quadero.app.benefits.ui.SubeBenefitView;
import com.quadero.app.benefits.ui.SubePendingBenefitView;
import com.quadero.app.main_menu.ActivitiesView;
import com.quadero.app.main_menu.MainMenuButton;
import com.quadero.app.main_menu.ui.sube_cards.SubeCardsAccessorView;

public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * The root passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainMenuButton acreditaButton;

  @NonNull
  public final ActivitiesView activitiesView;

  @NonNull
  public final MainMenuButton cargaButton;

  @NonNull
  public final MaterialCardView menuCardView;

  @NonNull
  public final MainMenuButton puntosButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SubeBenefitView subeBenefitView;

  @NonNull
  public final SubeCardsAccessorView subeCardsAccessorView;

  @NonNull
  public final SubePendingBenefitView subePendingBenefitView;

  /**
   * Holds the SubsidiesCardLayoutBinding that bind created from the subsidies_layout view, not the
   * view itself.
   */
  @NonNull
  public final SubsidiesCardLayoutBinding subsidiesLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainMenuButton acreditaButton, @NonNull ActivitiesView activitiesView,
      @NonNull MainMenuButton cargaButton, @NonNull MaterialCardView menuCardView,
      @NonNull MainMenuButton puntosButton, @NonNull NestedScrollView scrollView,
      @NonNull SubeBenefitView subeBenefitView, @NonNull SubeCardsAccessorView subeCardsAccessorView,
      @NonNull SubePendingBenefitView subePendingBenefitView,
      @NonNull SubsidiesCardLayoutBinding subsidiesLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.acreditaButton = acreditaButton;
    this.activitiesView = activitiesView;
    this.cargaButton = cargaButton;
    this.menuCardView = menuCardView;
    this.puntosButton = puntosButton;
    this.scrollView = scrollView;
    this.subeBenefitView = subeBenefitView;
    this.subeCardsAccessorView = subeCardsAccessorView;
    this.subePendingBenefitView = subePendingBenefitView;
    this.subsidiesLayout = subsidiesLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only guides the root's layout params.
   * The root is added by addView when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so breaking out of the labeled block leaves id on the
   * view that was absent. For example, without puntosButton, four views are found and puntosButton
   * is reported, while scrollView and every later id go unchecked.
   */
  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acreditaButton;
      // The lookup result is cast to MainMenuButton on assignment; acreditaButton, cargaButton and
      // puntosButton share this class, so only their ids keep them apart.
      MainMenuButton acreditaButton = ViewBindings.findChildViewById(rootView, id);
      if (acreditaButton == null) {
        break missingId;
      }

      id = R.id.activitiesView;
      ActivitiesView activitiesView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesView == null) {
        break missingId;
      }

      id = R.id.cargaButton;
      MainMenuButton cargaButton = ViewBindings.findChildViewById(rootView, id);
      if (cargaButton == null) {
        break missingId;
      }

      id = R.id.menuCardView;
      MaterialCardView menuCardView = ViewBindings.findChildViewById(rootView, id);
      if (menuCardView == null) {
        break missingId;
      }

      id = R.id.puntosButton;
      MainMenuButton puntosButton = ViewBindings.findChildViewById(rootView, id);
      if (puntosButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subeBenefitView;
      SubeBenefitView subeBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (subeBenefitView == null) {
        break missingId;
      }

      id = R.id.subeCardsAccessorView;
      SubeCardsAccessorView subeCardsAccessorView = ViewBindings.findChildViewById(rootView, id);
      if (subeCardsAccessorView == null) {
        break missingId;
      }

      id = R.id.subePendingBenefitView;
      SubePendingBenefitView subePendingBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (subePendingBenefitView == null) {
        break missingId;
      }

      id = R.id.subsidies_layout;
      // Looked up as a plain View because it is not stored directly; it is only checked for
      // presence here and then handed to the nested binding.
      View subsidiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesLayout == null) {
        break missingId;
      }
      // The nested binding is built before swipeRefresh is looked up, so by the time swipeRefresh
      // is checked the subsidies part has already been bound.
      SubsidiesCardLayoutBinding binding_subsidiesLayout = SubsidiesCardLayoutBinding.bind(subsidiesLayout);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every lookup and the nested bind have
      // succeeded.
      return new FragmentMainMenuBinding((ConstraintLayout) rootView, acreditaButton, activitiesView,
          cargaButton, menuCardView, puntosButton, scrollView, subeBenefitView, subeCardsAccessorView,
          subePendingBenefitView, binding_subsidiesLayout, swipeRefresh);
    }
    // Turns the id recorded at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
