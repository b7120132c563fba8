/*
 * Component type PaycardManageFragmentBase casts to before injecting the fragment.
 */
package app.aldador;

import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment;

public interface PaycardManageFragmentInjector {
  void injectAldaDorPaycardManageFragment(AldaDorPaycardManageFragment fragment);
}
