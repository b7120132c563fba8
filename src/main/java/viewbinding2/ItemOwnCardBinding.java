/*
 * Gives the code that fills an own-card list item direct references to its views. bind casts the
 * given root to MaterialCardView. The constructor then looks up the number text, the digital icon
 * and the digital label by id once. cardView is the root itself.
 */
package viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.quadero.subecharge.R;

/**
 * Binding for item_own_card: one of the user's own cards to charge (its number; digital ones say so).
 */
public final class ItemOwnCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView digitalIcon;

  @NonNull
  public final TextView digitalLabel;

  private ItemOwnCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.cardNumberText = rootView.findViewById(R.id.cardNumberText);
    this.cardView = rootView;
    // cardView and rootView are the same object, so a change made through either field shows on
    // the whole item.
    this.digitalIcon = rootView.findViewById(R.id.digitalIcon);
    this.digitalLabel = rootView.findViewById(R.id.digitalLabel);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnCardBinding bind(@NonNull View rootView) {
    // The root must be a MaterialCardView; any other view type fails this cast with
    // ClassCastException.
    return new ItemOwnCardBinding((MaterialCardView) rootView);
  }
}
