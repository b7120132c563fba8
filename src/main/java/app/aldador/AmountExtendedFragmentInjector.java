/*
 * Component type AmountExtendedFragmentBase casts to when injecting on first attach.
 */
package app.aldador;

import com.quadero.subecharge.buy_charge.AldaDorAmountExtendedFragment;

public interface AmountExtendedFragmentInjector {
  void injectAldaDorAmountExtendedFragment(AldaDorAmountExtendedFragment fragment);
}
