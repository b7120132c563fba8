/*
 * Implemented by the component to inject an AddSelbeRenFragment.
 */
package addsubecard;

import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment;

public interface SelbeRenFragmentInjector {
    void injectAddSelbeRenFragment(AddSelbeRenFragment addSelbeRenFragment);
}
