/*
 * Inflates a card listing layout and collects its required child views into a binding. inflate
 * finds each child by resource id inside the new root and builds the binding only if every lookup
 * succeeds; otherwise it throws with the name of the first missing id. The binding keeps the root,
 * a content container, a progress indicator, two recycler views and a warning card.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvania.nssacommons.view.WarningCardLayout;
import com.quadero.subecharge.sube_cards.sube_cards_listing.SubeCardsRecyclerView;

public final class CardsListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentScrollView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SubeCardsRecyclerView recyclerView2;

  @NonNull
  public final WarningCardLayout warningCard;

  public CardsListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentScrollView,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView,
      @NonNull SubeCardsRecyclerView recyclerView2,
      @NonNull WarningCardLayout warningCard) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.warningCard = warningCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so the
    // returned view is the layout's own root and the child lookups run on it.
    View rootView = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = 2131296667;
      // This view must exist for inflate to succeed even though the binding holds no field for it;
      // the same goes for the scroll view and top text lookups below.
      TextView bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws; it runs only after the first
      // lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each step sets id before the lookup, so when a break fires, id still holds the id that
      // failed.
      id = 2131297148;
      ConstraintLayout contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = 2131297339;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131297390;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297419;
      View topTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextTextView == null) {
        break missingId;
      }

      id = 2131297513;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297514;
      SubeCardsRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131297687;
      WarningCardLayout warningCard = ViewBindings.findChildViewById(rootView, id);
      if (warningCard == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new CardsListingBinding(rootLayout, contentScrollView,
          progressIndicator, recyclerView, recyclerView2, warningCard);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message, and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
