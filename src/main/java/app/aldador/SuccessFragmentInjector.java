package app.aldador;

import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment;

/**
 * Component type SuccessFragmentBase casts to when it injects AldaDorSuccessFragment on first
 * attach.
 */
public interface SuccessFragmentInjector {
  void injectAldaDorSuccessFragment(AldaDorSuccessFragment fragment);
}
