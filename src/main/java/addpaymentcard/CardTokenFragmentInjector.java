package addpaymentcard;

import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment;

/** Called from BaseCardTokenFragment.onAttach, once per fragment. */
public interface CardTokenFragmentInjector {
  void injectOwnerDniFragment(OwnerDniFragment fragment);
}
