/*
 * Gives typed access to the views of the fragment_main_card_selection layout, among them two
 * MainCardSelectionRecyclerView lists, a button, a warning card and a progress indicator. Both
 * inflate overloads inflate the layout and pass the root to bind, which can also be called
 * directly with a root inflated elsewhere. bind finds every id in order and constructs the object
 * only if none is missing; the first absent id ends the search with an exception naming it.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvania.nssacommons.view.WarningCardLayout;
import com.quadero.app.R;
import com.quadero.app.settings.maincardselection.ui.MainCardSelectionRecyclerView;

public final class FragmentMainCardSelectionBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeBenefitCard;

  @NonNull
  public final ConstraintLayout availableCards;

  @NonNull
  public final TextView benefitToTextView;

  @NonNull
  public final Button confirmButton;

  /**
   * Same class as targetCardsRecyclerView; only the ids tell them apart, so no type check catches
   * the two being swapped in the layout.
   */
  @NonNull
  public final MainCardSelectionRecyclerView mainCardRecyclerView;

  @NonNull
  public final WarningCardLayout mainCardSelectorAlert;

  @NonNull
  public final TextView mainCardTextView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MainCardSelectionRecyclerView targetCardsRecyclerView;

  /**
   * Private, reachable only through bind once every view has been found.
   */
  private FragmentMainCardSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeBenefitCard, @NonNull ConstraintLayout availableCards,
      @NonNull TextView benefitToTextView, @NonNull Button confirmButton,
      @NonNull MainCardSelectionRecyclerView mainCardRecyclerView,
      @NonNull WarningCardLayout mainCardSelectorAlert, @NonNull TextView mainCardTextView,
      @NonNull LinearProgressIndicator progressBar, @NonNull NestedScrollView scrollView,
      @NonNull MainCardSelectionRecyclerView targetCardsRecyclerView) {
    this.rootView = rootView;
    this.activeBenefitCard = activeBenefitCard;
    this.availableCards = availableCards;
    this.benefitToTextView = benefitToTextView;
    this.confirmButton = confirmButton;
    this.mainCardRecyclerView = mainCardRecyclerView;
    this.mainCardSelectorAlert = mainCardSelectorAlert;
    this.mainCardTextView = mainCardTextView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.targetCardsRecyclerView = targetCardsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentMainCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so parent is only used for the root's layout params. When
   * attachToParent is true the root is added here instead, and parent must then be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentMainCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first, so a null result breaks out of the labeled block with id
   * naming the missing view. For example, a layout without progressBar finds seven views, then
   * stops and reports progressBar, never checking scrollView or targetCardsRecyclerView.
   */
  @NonNull
  public static FragmentMainCardSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeBenefitCard;
      ConstraintLayout activeBenefitCard = ViewBindings.findChildViewById(rootView, id);
      if (activeBenefitCard == null) {
        break missingId;
      }

      id = R.id.availableCards;
      ConstraintLayout availableCards = ViewBindings.findChildViewById(rootView, id);
      if (availableCards == null) {
        break missingId;
      }

      id = R.id.benefitToTextView;
      TextView benefitToTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitToTextView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mainCardRecyclerView;
      // The untyped lookup result is cast on assignment, so a view of a different class under this
      // id throws ClassCastException rather than breaking out.
      MainCardSelectionRecyclerView mainCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainCardSelectorAlert;
      WarningCardLayout mainCardSelectorAlert = ViewBindings.findChildViewById(rootView, id);
      if (mainCardSelectorAlert == null) {
        break missingId;
      }

      id = R.id.mainCardTextView;
      TextView mainCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.targetCardsRecyclerView;
      MainCardSelectionRecyclerView targetCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (targetCardsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups, so a wrong root
      // type surfaces as ClassCastException only when every child was found.
      return new FragmentMainCardSelectionBinding((ConstraintLayout) rootView, activeBenefitCard,
          availableCards, benefitToTextView, confirmButton, mainCardRecyclerView, mainCardSelectorAlert,
          mainCardTextView, progressBar, scrollView, targetCardsRecyclerView);
    }
    // Converts the recorded id to its full resource name for the message, so the failure points at
    // the exact view of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
