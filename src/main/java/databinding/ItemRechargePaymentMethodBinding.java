/*
 * Wraps a chosen platform's card, giving typed fields for its logo and name. bind casts the given
 * view to a MaterialCardView and the constructor finds the two children inside it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.quadero.buychargeplatformsaccess.R;

/**
 * Binding for item_recharge_payment_method: a chosen platform, a card in its brand's colour with its logo and name.
 */
public final class ItemRechargePaymentMethodBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * The card is both the root and a public field, so there is no separate rootView and getRoot
   * returns this same view.
   */
  private ItemRechargePaymentMethodBinding(@NonNull MaterialCardView card) {
    this.card = card;
    this.logo = card.findViewById(R.id.logo);
    this.name = card.findViewById(R.id.name);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return card;
  }

  @NonNull
  public static ItemRechargePaymentMethodBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root passed in is a MaterialCardView.
    return new ItemRechargePaymentMethodBinding((MaterialCardView) rootView);
  }
}
