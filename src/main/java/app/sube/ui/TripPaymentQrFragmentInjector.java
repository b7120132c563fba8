/*
 * The member-injection entry point that the fragment base casts its component to.
 */
package app.sube.ui;

import com.quadero.subedigital.trippayment.qr.TripPaymentQrFragment;

public interface TripPaymentQrFragmentInjector {
  void injectTripPaymentQrFragment(TripPaymentQrFragment tripPaymentQrFragment);
}
