/*
 * Keeps the animated card, the brand logo and the number text of a payment card row. bind only
 * looks these up by id under the root it receives and does not cast the root. Because of that,
 * either of the two layouts named above can be wrapped.
 */
package viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.quadero.subecharge.R;

/** Binding for payment_card_item and payment_card_item_compact: a payment card's logo and last digits. */
public final class PaymentCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull public final MaterialCardView animatedCard;
  @NonNull public final ImageView cardLogo;
  @NonNull public final TextView cardNumberText;

  private PaymentCardItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.animatedCard = rootView.findViewById(R.id.animatedCard);
    this.cardLogo = rootView.findViewById(R.id.cardLogo);
    this.cardNumberText = rootView.findViewById(R.id.cardNumberText);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardItemBinding bind(@NonNull View rootView) {
    // No inflation happens here, so the caller passes a view already inflated from one of those
    // layouts. An id absent from it leaves that field null.
    return new PaymentCardItemBinding(rootView);
  }
}
