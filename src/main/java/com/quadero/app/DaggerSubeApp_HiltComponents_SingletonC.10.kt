package com.quadero.app

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import builders.ViewWithFragmentComponentBuilder
import dagger.internal.Preconditions
import lifecycle.ViewModelLifecycle
import app.di.SavedStateHandleHolder
import modules.ApplicationContextModule
import com.telvania.nssacommons.view.versionupdate.UpdateVersionAppFragment
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment
import com.telvania.user.app_dependant_steps.selfie.processing.ui.SelfieProcessingFragment
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment
import com.telvania.user.sign_up.ui.SignUpFormFragment
import com.quadero.app.about_us.TermsAndConditionsTextFragment
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment
import com.quadero.app.pilot.welcome.ui.PilotWelcomeFragment
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryEmailFragment
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryFragment
import com.quadero.app.settings.userpreferences.UserPreferencesFragment
import com.quadero.app.settings.userprofile.UserProfileFragment
import com.quadero.app.tutorial.TutorialWelcomeFragment
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment
import com.quadero.maps.ui.SubeMapsFragment
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepFragment
import com.quadero.subeaccountstatus.physical.sube_card_allocation.ui.SelbeRenAllocationFragment
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupExplanationFragment
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupFragment
import com.quadero.subeaccountstatus.physical.ui.SubeAccountStatusExplanationFragment
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment
import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment
import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import com.quadero.subedigital.trippayment.qr.TripPaymentQrFragment
import com.quadero.subedigital.trippayment.ui.TripInstructionsFragment
import com.quadero.subedigital.trippayment.ui.TripProcessingFragment
import com.quadero.subedigital.trippayment.ui.TripResultFragment

// Hilt-generated builders and component implementations of the app's singleton component.
class DaggerSubeApp_HiltComponents_SingletonC {
  /**
   * Entry point for the root component. The application context module is the only input, and it
   * must be set before build().
   */
  class Builder {
    private var applicationContextModule: ApplicationContextModule? = null

    /**
     * Setting the module again replaces the earlier value, so the last call wins. Returns the same
     * builder so calls can be chained.
     */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder = this.apply { this.applicationContextModule = applicationContextModule }
    fun build(): SubeApp_HiltComponents.SingletonC {
      // This check is given the required class and runs before the !! below, so an unset module is
      // reported here by type instead of as a bare null dereference. The same pattern repeats in
      // every builder in this file.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
      return SingletonCImpl(applicationContextModule!!)
      }
  }





  /**
   * Services get only the singleton component as a parent. No activity or fragment bindings are
   * reachable from a service component.
   */
  class ServiceCBuilder(
    private val singletonCImpl: SingletonCImpl,
  ) : SubeApp_HiltComponents.ServiceC.Builder {
    private var service: Service? = null

    override fun service(service: Service): ServiceCBuilder = this.apply { this.service = service }

    override fun build(): SubeApp_HiltComponents.ServiceC 
    {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * The activity-retained component needs a SavedStateHandleHolder. That is the only per-instance
   * input on top of the singleton parent.
   */
  class ActivityRetainedCBuilder(
    private val singletonCImpl: SingletonCImpl,
  ) : SubeApp_HiltComponents.ActivityRetainedC.Builder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedCBuilder = this.apply {
            this.savedStateHandleHolder = savedStateHandleHolder
          }

    override fun build(): SubeApp_HiltComponents.ActivityRetainedC
      {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        return ActivityRetainedCImpl(
        singletonCImpl,
        savedStateHandleHolder!!)
      }
  }


  /**
   * The fragment argument is used only during construction and is not kept as a field. Nothing
   * here holds a reference to it after the constructor returns.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment,
  ) : SubeApp_HiltComponents.FragmentC() {
    /**
     * Self-reference, so that child builders receive this exact instance as their fragment parent.
     */
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Each call returns a fresh builder, but every view component built from it shares this
     * fragment component and its ancestors.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentCBuilder(
      singletonCImpl,
      activityRetainedCImpl,
      activityCImpl,
      fragmentCImpl)

    override fun injectListTripsFragment(fragment: com.quadero.subedigital.movements.ui.history.ListTripsFragment) {
      injectListTripsFragment3(fragment)
    }

    override fun injectMainFragment(fragment: com.quadero.subedigital.main.ui.MainFragment) {
      injectMainFragment3(fragment)
    }

    /**
     * These overrides have empty bodies, so calling inject for this fragment type performs no
     * field assignment from this component.
     */
    override fun injectNextSubeStepFragment(fragment: NextSubeStepFragment) {
    }

    override fun injectNssaPasswordRecoveryEmailFragment(fragment: NssaPasswordRecoveryEmailFragment) {
      injectNssaPasswordRecoveryEmailFragment2(fragment)
    }

    override fun injectNssaPasswordRecoveryFragment(fragment: NssaPasswordRecoveryFragment) {
    }

    override fun injectOnAnotherDeviceNoAccessFragment(fragment: OnAnotherDeviceNoAccessFragment) {
      injectOnAnotherDeviceNoAccessFragment2(fragment)
    }

    override fun injectOwnerDniFragment(fragment: OwnerDniFragment) {
      injectOwnerDniFragment2(fragment)
    }

    override fun injectPasswordRecoveryFragment(fragment: PasswordRecoveryFragment) {
      injectPasswordRecoveryFragment2(fragment)
    }

    override fun injectPasswordsManagementPreferenceFragment(fragment:
        PasswordsManagementPreferenceFragment) {
      injectPasswordsManagementPreferenceFragment2(fragment)
    }

    override fun injectPilotVerificationFragment(fragment: PilotVerificationFragment) {
      injectPilotVerificationFragment2(fragment)
    }

    override fun injectPilotWelcomeFragment(fragment: PilotWelcomeFragment) {
      injectPilotWelcomeFragment2(fragment)
    }

    override fun injectRechargesProcessingFragment(fragment: RechargesProcessingFragment) {
    }

    override fun injectRechargesSuccessFragment(fragment: RechargesSuccessFragment) {
    }

    override fun injectSelfiePendingResultFragment(fragment: SelfiePendingResultFragment) {
      injectSelfiePendingResultFragment2(fragment)
    }

    override fun injectSelfieProcessingFragment(fragment: SelfieProcessingFragment) {
    }

    override fun injectSelfieTakingFragment(fragment: SelfieTakingFragment) {
      injectSelfieTakingFragment2(fragment)
    }

    override fun injectSignUpFormFragment(fragment: SignUpFormFragment) {
      injectSignUpFormFragment2(fragment)
    }

    override fun injectSubeAccountStatusExplanationFragment(fragment:
        SubeAccountStatusExplanationFragment) {
    }

    override fun injectSelbeRenAllocationFragment(fragment: SelbeRenAllocationFragment) {
      injectSelbeRenAllocationFragment2(fragment)
    }

    override fun injectSubeMapsFragment(fragment: SubeMapsFragment) {
      injectSubeMapsFragment2(fragment)
    }

    override fun injectSubePasswordRecoveryFragment(fragment: SubePasswordRecoveryFragment) {
      injectSubePasswordRecoveryFragment2(fragment)
    }

    override fun injectSubeSignupExplanationFragment(fragment: SubeSignupExplanationFragment) {
    }

    override fun injectSubeSignupFragment(fragment: SubeSignupFragment) {
      injectSubeSignupFragment2(fragment)
    }

    override fun injectTermsAndConditionsTextFragment(fragment: TermsAndConditionsTextFragment) {
    }

    override fun injectTripInstructionsFragment(fragment: TripInstructionsFragment) {
    }

    override fun injectTripPaymentQrFragment(fragment: TripPaymentQrFragment) {
    }

    override fun injectTripProcessingFragment(fragment: TripProcessingFragment) {
    }

    override fun injectTripResultFragment(fragment: TripResultFragment) {
    }

    override fun injectDraviTraStatusFragment(fragment: DraviTraStatusFragment) {
      injectDraviTraStatusFragment2(fragment)
    }

    override fun injectTutorialWelcomeFragment(fragment: TutorialWelcomeFragment) {
      injectTutorialWelcomeFragment2(fragment)
    }

    override fun injectUpdateVersionAppFragment(fragment: UpdateVersionAppFragment) {
    }

    override fun injectUserPreferencesFragment(fragment: UserPreferencesFragment) {
    }

    override fun injectUserProfileFragment(fragment: UserProfileFragment) {
      injectUserProfileFragment2(fragment)
    }
  }

  /**
   * Keeps every ancestor reference, and the view argument is not stored. It adds nothing beyond
   * what its parents already provide.
   */
  class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View,
  ) : SubeApp_HiltComponents.ViewWithFragmentC() {
    /**
     * Self-reference matching the one kept by the other component classes in this file.
     */
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
  }
}
