/*
 * Wraps an already inflated movement row, giving typed fields for its amount, texts, icons, click
 * area and the expandable details view. bind casts the given root and the private constructor
 * resolves each field once with findViewById. Nothing here inflates, so the row must be created
 * elsewhere before bind is called.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;

/**
 * Binding for item_movement: a movement of My card's list, with its details below.
 */
public final class ItemMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View expandedView;

  @NonNull
  public final TextView internalLabel;

  @NonNull
  public final ImageView movementIcon;

  @NonNull
  public final TextView placeDescription;

  /**
   * Each lookup searches the root and all its descendants; because the fields are final and set
   * only here, a recycled row view can be bound again only by making a new binding.
   */
  private ItemMovementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.amount = rootView.findViewById(R.id.amount);
    this.clickArea = rootView.findViewById(R.id.clickArea);
    this.dateTime = rootView.findViewById(R.id.dateTime);
    this.description = rootView.findViewById(R.id.description);
    this.expandIcon = rootView.findViewById(R.id.expandIcon);
    this.expandedView = rootView.findViewById(R.id.expandedView);
    this.internalLabel = rootView.findViewById(R.id.internalLabel);
    this.movementIcon = rootView.findViewById(R.id.movementIcon);
    this.placeDescription = rootView.findViewById(R.id.placeDescription);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovementBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the row's root is a LinearLayout.
    return new ItemMovementBinding((LinearLayout) rootView);
  }
}
