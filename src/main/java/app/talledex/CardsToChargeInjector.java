/*
 * Entry point the fragment's Hilt component exposes for injecting a CardsToChargeFragment.
 */
package app.talledex;

public interface CardsToChargeInjector {
    void injectCardsToChargeFragment(CardsToChargeFragment cardsToChargeFragment);
}
