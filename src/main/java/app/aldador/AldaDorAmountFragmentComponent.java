/*
 * Declares one method that takes an AldaDorAmountFragment for injection.
 */
package app.aldador;

import com.quadero.subecharge.buy_charge.AldaDorAmountFragment;

public interface AldaDorAmountFragmentComponent {

    void injectAldaDorAmountFragment(AldaDorAmountFragment aldaDorAmountFragment);
}
