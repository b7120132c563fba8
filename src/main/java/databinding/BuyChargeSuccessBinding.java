/*
 * Gives typed fields for the top-up success layout, from the receipt area to the four buttons, so
 * callers never look views up themselves. inflate is the only way to get one: it creates a new
 * view tree, optionally adds it to a parent, and hands the root to the private constructor. There
 * is no bind method, so a view inflated elsewhere cannot be wrapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.subecharge.R;

/**
 * Binding for buy_charge_success: the top-up's receipt (shareableContent, which the share button sends as a picture)
 * and the next steps' buttons.
 */
public final class BuyChargeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull public final LinearLayout shareableContent;
  @NonNull public final ImageView cardImage;
  @NonNull public final ImageView logoImage;
  @NonNull public final TextView digitalText;
  @NonNull public final TextView statusText;
  @NonNull public final TextView amountText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView serialNumberText;
  @NonNull public final TextView paymentCardText;
  @NonNull public final TextView transactionIdText;
  @NonNull public final TextView subeIdText;
  @NonNull public final Button shareButton;
  @NonNull public final Button actionButton;
  @NonNull public final Button primaryButton;
  @NonNull public final Button secondaryButton;

  /**
   * findViewById searches the root and all its descendants, so each id only needs to be unique
   * within this layout; the final fields are set once here and stay tied to this one tree.
   */
  private BuyChargeSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.shareableContent = rootView.findViewById(R.id.shareableContent);
    this.cardImage = rootView.findViewById(R.id.cardImage);
    this.logoImage = rootView.findViewById(R.id.logoImage);
    this.digitalText = rootView.findViewById(R.id.digitalText);
    this.statusText = rootView.findViewById(R.id.statusText);
    this.amountText = rootView.findViewById(R.id.amountText);
    this.dateText = rootView.findViewById(R.id.dateText);
    this.serialNumberText = rootView.findViewById(R.id.serialNumberText);
    this.paymentCardText = rootView.findViewById(R.id.paymentCardText);
    this.transactionIdText = rootView.findViewById(R.id.transactionIdText);
    this.subeIdText = rootView.findViewById(R.id.subeIdText);
    this.shareButton = rootView.findViewById(R.id.shareButton);
    this.actionButton = rootView.findViewById(R.id.actionButton);
    this.primaryButton = rootView.findViewById(R.id.primaryButton);
    this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching turns the root's layout_ attributes into
   * LayoutParams of the parent's type; addView then attaches it, which needs a non-null parent.
   */
  @NonNull
  public static BuyChargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_charge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException unless buy_charge_success has a LinearLayout root.
    return new BuyChargeSuccessBinding((LinearLayout) root);
  }
}
