/*
 * Gives typed access to the search field and the date range button of the movement search. inflate
 * creates the layout, attaches it to the parent when asked, and builds the binding from
 * findViewById lookups on the layout's own root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;

/**
 * Binding for search_movements (SearchMovementsView): the line search and the date-range button.
 */
public final class SearchMovementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View dateRangeButton;

  private SearchMovementsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull View dateRangeButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.dateRangeButton = dateRangeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other bindings, this passes attachToParent straight to the inflater, so the
    // inflater does the attaching itself.
    View root = inflater.inflate(R.layout.search_movements, parent, attachToParent);
    if (attachToParent) {
      // When the inflater attaches, it returns parent rather than the new view; the new view is
      // the last one added, so it is taken from the parent's last child.
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    // The cast needs search_movements to have a ConstraintLayout root; both children are searched
    // within that root only.
    return new SearchMovementsBinding((ConstraintLayout) root, root.findViewById(R.id.searchInput),
        root.findViewById(R.id.dateRangeButton));
  }
}
