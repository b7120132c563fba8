/*
 * Contract a component implements to inject a CardsManagementFragment instance.
 */
package com.quadero.app.settings.subecardsmanagement;

public interface CardsManagementFragment_GeneratedInjector {
    void injectCardsManagementFragment(CardsManagementFragment cardsManagementFragment);
}
