/*
 * Wraps an already inflated history row, giving typed fields for its amounts, labels, icons,
 * details button and expandable section. bind looks up all fourteen children by id in one loop,
 * stops with a NullPointerException at the first one missing, and otherwise casts each found view
 * to its field's type. The constructor is private, so every instance has passed those checks.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadero.app.R;

/**
 * Binding for list_history_item, one row of the activity history.
 */
public final class ListHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandedView;

  @NonNull
  public final TextView serialLabel;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView typeIcon;

  private ListHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView cardLabel, @NonNull TextView cardText, @NonNull TextView dateText,
      @NonNull TextView description, @NonNull Button detailsButton, @NonNull LinearLayout expandButton,
      @NonNull ImageView expandIcon, @NonNull LinearLayout expandedView, @NonNull TextView serialLabel,
      @NonNull TextView serialText, @NonNull TextView statusLabel, @NonNull TextView statusText,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.cardLabel = cardLabel;
    this.cardText = cardText;
    this.dateText = dateText;
    this.description = description;
    this.detailsButton = detailsButton;
    this.expandButton = expandButton;
    this.expandIcon = expandIcon;
    this.expandedView = expandedView;
    this.serialLabel = serialLabel;
    this.serialText = serialText;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryItemBinding bind(@NonNull View rootView) {
    // The order of this array is the contract between the loop and the constructor call below:
    // position i here must be the view that goes into argument i + 1. Reordering ids without
    // reordering the casts would put views into the wrong fields or throw ClassCastException.
    int[] ids = {R.id.amountText, R.id.cardLabel, R.id.cardText, R.id.dateText, R.id.description,
        R.id.detailsButton, R.id.expandButton, R.id.expandIcon, R.id.expandedView, R.id.serialLabel,
        R.id.serialText, R.id.statusLabel, R.id.statusText, R.id.typeIcon};
    View[] views = new View[ids.length];
    // The loop stops at the first id not found, so at most one id is ever reported even if several
    // are missing.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each view is cast by its position in ids; for example, views[5] came from R.id.detailsButton
    // and is cast to Button, and views[13] came from R.id.typeIcon and is cast to ImageView.
    return new ListHistoryItemBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4], (Button) views[5],
        (LinearLayout) views[6], (ImageView) views[7], (LinearLayout) views[8], (TextView) views[9],
        (TextView) views[10], (TextView) views[11], (TextView) views[12], (ImageView) views[13]);
  }
}
