/*
 * Holds direct references to the views of one movement row, so an adapter can fill them without a
 * lookup each time. bind takes a row that is already inflated, with a LinearLayout as its root,
 * and the constructor looks up each child once by id. The header shows the line, date and amount,
 * and the detail container holds label and value pairs for the description, fare, discount, total
 * and location.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;

/**
 * Binding for item_traveler_movement: a movement of the digital card's trips tab, its header and
 * the details it expands to.
 */
public final class MovementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView movementIcon;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View detailContainer;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final TextView fareLabel;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationText;

  /**
   * rootView and root are the same view, one typed and one not; findViewById searches root and all
   * its descendants, and an id that is not found leaves its field null.
   */
  private MovementItemBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.headerLayout = root.findViewById(R.id.headerLayout);
    this.movementIcon = root.findViewById(R.id.movementIcon);
    this.lineText = root.findViewById(R.id.lineText);
    this.dateText = root.findViewById(R.id.dateText);
    this.amountText = root.findViewById(R.id.amountText);
    this.expandIcon = root.findViewById(R.id.expandIcon);
    this.detailContainer = root.findViewById(R.id.detailContainer);
    this.descriptionLabel = root.findViewById(R.id.descriptionLabel);
    this.descriptionValue = root.findViewById(R.id.descriptionValue);
    this.fareLabel = root.findViewById(R.id.fareLabel);
    this.fareText = root.findViewById(R.id.fareText);
    this.discountLabel = root.findViewById(R.id.discountLabel);
    this.discountText = root.findViewById(R.id.discountText);
    this.totalLabel = root.findViewById(R.id.totalLabel);
    this.totalText = root.findViewById(R.id.totalText);
    this.locationLabel = root.findViewById(R.id.locationLabel);
    this.locationText = root.findViewById(R.id.locationText);
  }

  /**
   * Narrows ViewBinding's View to LinearLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementItemBinding bind(@NonNull View root) {
    // The cast throws ClassCastException when the row's root is not a LinearLayout.
    return new MovementItemBinding((LinearLayout) root, root);
  }
}
