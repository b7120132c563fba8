/*
 * Wires dependency-injection components for an Android app: a view-model component, a fragment
 * component and an activity component. Construction of ViewModelCImpl runs initialize, which
 * stores a SwitchingProvider with id 9. getHiltViewModelMap registers that provider under a string
 * key. When the provider's get runs, it builds CheckAvailablePaymentCardsViewModel from the
 * component's repository and passes it through the inject method, which sets a use case field.
 * ActivityCImpl reports the same string key, paired with true, as a view-model key.
 */
package com.quadero.app

import javax.inject.Provider
import app.payment2.PaymentCardsViewModel
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsFragment
import collect.ImmutableMap
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsViewModel
import subepay.SubePayRepository
import checks.ProvisionChecks

public class DaggerSubeApp_HiltComponents_SingletonC private constructor() {

  /**
   * Keeps the singleton and activity-retained components so the provider it creates can reach
   * their bindings through this component.
   */
  class ViewModelCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    lifecycle: se.b_2,
  ) : SubeApp_HiltComponents.ViewModelC() {
      /**
       * Assigned only by initialize during construction, so it is set before getHiltViewModelMap
       * can read it.
       */
      private lateinit var checkAvailablePaymentCardsViewModelProvider: Provider<PaymentCardsViewModel>

      init {
          initialize(savedStateHandle, lifecycle)
      }

      /**
       * Holds the string key used for this view model's map entry; ActivityCImpl declares a key
       * with the same value, so both maps name the view model the same way.
       */
      class LazyClassKeyProvider private constructor() {
          companion object {
              @JvmField var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel: String = "tc.g"
          }

          // Typed fields keep the view model classes named by the keys above
          @JvmField var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel2: tc.g_2? = null
      }

      /**
       * A single provider class that chooses what to build by the id given at creation.
       */
      class SwitchingProvider<T>(
          private val singletonCImpl: SingletonCImpl,
          private val viewModelCImpl: ViewModelCImpl,
          private val id: Int
      ) : Ce.d_2<T> {

          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              when (this.id) {
                  // Each get builds a new view model: the repository comes from the component,
                  // then the inject method fills its fields before it is returned.
                  9 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subePayRepository: SubePayRepository = viewModelCImpl.subePayRepository()
                      return viewModelCImpl.injectCheckAvailablePaymentCardsViewModel(CheckAvailablePaymentCardsViewModel(subePayRepository)) as T
                  }
                  else -> {
                      // An id with no branch fails at once, carrying the id in the error.
                      throw AssertionError(id)
                  }
              }
          }
      }

      private fun initialize(handle: SavedStateHandle, lifecycle: ViewModelLifecycle) {
          // Passes this component to the provider so get can call its repository and inject
          // methods.
          this.checkAvailablePaymentCardsViewModelProvider =
              SwitchingProvider(singletonCImpl, this, 9)
      }

      private fun injectCheckAvailablePaymentCardsViewModel(instance: PaymentCardsViewModel):
          PaymentCardsViewModel {
          // Field injection after construction; the same instance is returned so get can return it
          // directly.
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

    // Maps each view model's class key to its provider.
    override fun getHiltViewModelMap(): Map<Class<*>, Pe.a_2<ViewModel>> {
      val builder = B6.r_2.a_2<String, Pe.a_2<ViewModel>>(47)
      // The map holds the provider, not a view model, so nothing is built until that provider's
      // get is called.
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel,
          (checkAvailablePaymentCardsViewModelProvider as Pe.a_2<ViewModel>))
      val map = builder.a()
      return Ce.b_2(map)
    }
  }

  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment,
  ) : SubeApp_HiltComponents.FragmentC() {
    /**
     * Both inject methods have empty bodies, so these fragments get no fields set here.
     */
    override fun injectCheckAvailablePaymentCardsFragment(fragment: CheckAvailablePaymentCardsFragment) {
    }

    override fun injectMapDenunciaDePuntoErrorFragment(fragment: MapDenunciaDePuntoErrorFragment) {
    }
  }

  class ActivityCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,

      private val activityRetainedCImpl: ActivityRetainedCImpl,

      activity: Activity,
    )
    : SubeApp_HiltComponents.ActivityC() {
    class LazyClassKeyProvider private constructor() {
      companion object {
          @JvmField internal var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel: String = "tc.g";

        }

      @JvmField internal var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel2: tc.g? = null
    }

      // Keys are class names; the returned map resolves them to classes lazily
      override fun getViewModelKeys(): Map<Class<*>, Boolean> {
          // The key is paired with true, so only the presence of the key carries information.
          val builder = ImmutableMap.Builder<String, Boolean>(47)
          builder
              .put(
                  LazyClassKeyProvider.com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel,
                  true
              )
          val builtMap = builder.a()
          return LazyClassKeyMap(builtMap)
    }
  }
}
