package com.quadero.app

import android.app.Activity
import android.content.Context
import android.view.View
import cardinfo.SubeCardUserInfo
import app.talledex.CardsToChargeFragment
import selberen.ui.DigitalSelbeRenView
import selberen.ui.PhysicalSelbeRenView
import app.prefs.SharedPrefsHolder
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import appupdate.UpdateCheckActivity
import app.resource.TokenStore

import com.telvania.user.account_validation.ui.AccountValidationFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment
import com.telvania.user.common.ui.PremainActivity
import com.telvania.user.debug_screen.DebugScreenFragment
import com.quadero.app.about_us.AboutUsViewModel
import com.quadero.app.common.data.AppInfo
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.subecardsmanagement.CardsManagementFragment
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.app.settings.userprofile.UserProfileViewModel
import com.quadero.app.tutorial.TutorialActivity
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.mysube.delete_card.DeleteCardAuthFragment
import com.quadero.mysube.delete_card.DeleteCardViewModel
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountFragment_MembersInjector
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui.DigitalSubeAllocationFragment
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import com.quadero.subecharge.buy_charge.AldaDorAmountExtendedFragment
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment

// Generated component implementations for the view builder and the activity,
// view and fragment layers, with the lazily provided view-model keys.
class DaggerSubeApp_HiltComponents_SingletonC {

	/**
	 * Builds the view-level component. It carries the three parent components, so every view
	 * component reaches the same singleton, retained and activity graphs as the activity that
	 * created it.
	 */
	class ViewCBuilder internal constructor(
			private val singletonCImpl: SingletonCImpl,

			private val activityRetainedCImpl: ActivityRetainedCImpl,

			private val activityCImpl: ActivityCImpl,
	  )
		: SubeApp_HiltComponents.ViewC.Builder {
		/**
		 * Stays null until view() is called, and build() needs it set.
		 */
		private var view: View? = null

		/**
		 * Returns the builder itself so calls can be chained. Calling it twice keeps the last
		 * view.
		 */
		override fun view(view: View): ViewCBuilder {
			this.view = view;
			return this;
		}

		/**
		 * A builder whose view() was never called cannot produce a component, because view!!
		 * throws a NullPointerException if the field is still null.
		 */
		override fun build(): SubeApp_HiltComponents.ViewC {
			Ce.c_2.b(view, View::class.java);
			return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!);
		}
	}

	/**
	 * Activity-level component. The activity argument is taken but not stored, so nothing here
	 * holds the activity after construction.
	 */
	class ActivityCImpl internal constructor(
			private val singletonCImpl: SingletonCImpl,

			private val activityRetainedCImpl: ActivityRetainedCImpl,

		 	activity: Activity,
	  )
		: SubeApp_HiltComponents.ActivityC() {
		/**
		 * Self reference handed to every ViewCBuilder, so all views built from this activity share
		 * this one component.
		 */
		private val activityCImpl: ActivityCImpl = this

		/**
		 * Nothing is injected into UpdateCheckActivity from this component, and the call leaves it
		 * unchanged.
		 */
		override fun injectFirstActivity(activity: UpdateCheckActivity): Unit {
		}

  		override fun injectMainActivity(activity: MainActivity): Unit {
			injectMainActivity2(activity);
		}

  		override fun injectPremainActivity(activity: PremainActivity): Unit {
			injectPremainActivity2(activity);
		}

  		/**
  		 * As with UpdateCheckActivity, TutorialActivity receives no members here.
  		 */
  		override fun injectTutorialActivity(activity: TutorialActivity): Unit {
		}

		/**
		 * Each call gives a new builder with no view set. Builders share nothing but the parent
		 * components.
		 */
		override fun viewComponentBuilder(): we.e_2 {
			return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
		}

		/**
		 * View-model keys held as strings. The private constructor means only the companion's
		 * fields are reachable without an instance.
		 */
		class LazyClassKeyProvider private constructor() {
			companion object {
  				/**
  				 * Keys are plain strings, so renaming or moving a view-model class leaves its key
  				 * unchanged until it is edited here.
  				 */
  				@JvmField internal var com_telvania_user_account_validation_ui_AccountValidationViewModel: String = "Ja.f";

  				@JvmField internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel: String = "La.e";

  				@JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel: String = "Ma.h";

  				@JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel: String = "Na.e";

  				@JvmField internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel: String = "Ua.g";

  				@JvmField internal var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel: String = "Za.f";

  				@JvmField internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel: String = "cb.g";

  				@JvmField internal var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel: String = "fb.d";

  				@JvmField internal var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel: String = "ib.o";

  				@JvmField internal var com_telvania_user_common_ui_FirstViewModel: String = "sb.f";

  				@JvmField internal var com_telvania_user_common_ui_PremainViewModel: String = "sb.n";

  				@JvmField internal var com_telvania_user_login_ui_LoginFormViewModel: String = "wb.l";

  				@JvmField internal var com_telvania_user_next_step_ui_NextCommonStepViewModel: String = "yb.g";

  				@JvmField internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel: String = "Bb.i";

  				@JvmField internal var com_telvania_user_sign_up_ui_SignUpFormViewModel: String = "Db.l";

  				/**
  				 * Keys for classes under com.quadero spell out the full package and class name, so
  				 * they must be edited whenever such a class is renamed or moved.
  				 */
  				@JvmField internal var com_quadero_app_MainViewModel: String = "com.quadero.app.MainViewModel";

  				@JvmField internal var com_quadero_app_about_us_AboutUsViewModel: String = "com.quadero.app.about_us.AboutUsViewModel";

  				@JvmField internal var com_quadero_app_history_view_HistoryViewModel: String = "com.quadero.app.history.view.HistoryViewModel";

  				@JvmField internal var com_quadero_app_main_menu_MainMenuViewModel: String = "com.quadero.app.main_menu.MainMenuViewModel";

  				@JvmField internal var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel: String = "com.quadero.app.pilot.verification.ui.PilotVerificationViewModel";

  				@JvmField internal var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel: String = "com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel";

  				@JvmField internal var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel: String = "com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel";

  				@JvmField internal var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel: String = "com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel";

  				@JvmField internal var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel: String = "com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel";

  				@JvmField internal var com_quadero_app_settings_userpreferences_UserPreferencesViewModel: String = "com.quadero.app.settings.userpreferences.UserPreferencesViewModel";

  				@JvmField internal var com_quadero_app_settings_userprofile_UserProfileViewModel: String = "com.quadero.app.settings.userprofile.UserProfileViewModel";

  				@JvmField internal var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel: String = "com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel";

  				@JvmField internal var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel: String = "Wb.a";

  				@JvmField internal var com_quadero_maps_ui_SubeMapsViewModel: String = "dc.V";

  				@JvmField internal var com_quadero_mysube_delete_card_DeleteCardViewModel: String = "com.quadero.mysube.delete_card.DeleteCardViewModel";

  				@JvmField internal var com_quadero_mysube_main_ui_MySubeViewModel: String = "com.quadero.mysube.main.ui.MySubeViewModel";

  				@JvmField internal var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel: String = "com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel";

  				@JvmField internal var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel";

  				@JvmField internal var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel";

  				@JvmField internal var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel: String = "rc.T";

  				@JvmField internal var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel: String = "sc.f";

  				@JvmField internal var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel: String = "tc.g";

  				@JvmField internal var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel: String = "Fc.a";

  				@JvmField internal var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel: String = "Hc.a";

  				@JvmField internal var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel: String = "Nc.a";

  				@JvmField internal var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel: String = "Rc.a";

  				@JvmField internal var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel: String = "od.e";

  				@JvmField internal var com_quadero_subedigital_main_ui_MainViewModel: String = "sd.i";

  				@JvmField internal var com_quadero_subedigital_movements_ui_history_ListTripsViewModel: String = "zd.k";

  				@JvmField internal var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel: String = "Ad.i";

  				@JvmField internal var com_quadero_subedigital_status_ui_DraviTraStatusViewModel: String = "Hd.r";

  				@JvmField internal var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel: String = "Od.G";
	   		}

			/**
			 * One nullable field per key, typed to the class for that entry. They start null and
			 * belong to a provider instance, not to the companion.
			 */
			@JvmField internal var com_telvania_user_account_validation_ui_AccountValidationViewModel2: Ja.f? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel2: La.e? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel2: Ma.h? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel2: Na.e? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel2: Ua.g? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel2: Za.f? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel2: cb.g? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel2: fb.d? = null
			@JvmField internal var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel2: ib.o? = null
			@JvmField internal var com_telvania_user_common_ui_FirstViewModel2: sb.f? = null
			@JvmField internal var com_telvania_user_common_ui_PremainViewModel2: sb.n? = null
			@JvmField internal var com_telvania_user_login_ui_LoginFormViewModel2: wb.l? = null
			@JvmField internal var com_telvania_user_next_step_ui_NextCommonStepViewModel2: yb.g? = null
			@JvmField internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel2: Bb.i? = null
			@JvmField internal var com_telvania_user_sign_up_ui_SignUpFormViewModel2: Db.l? = null
			@JvmField internal var com_quadero_app_MainViewModel2: MainViewModel? = null
			@JvmField internal var com_quadero_app_about_us_AboutUsViewModel2: AboutUsViewModel? = null
			@JvmField internal var com_quadero_app_history_view_HistoryViewModel2: HistoryViewModel? = null
			@JvmField internal var com_quadero_app_main_menu_MainMenuViewModel2: MainMenuViewModel? = null
			@JvmField internal var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel2: PilotVerificationViewModel? = null
			@JvmField internal var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel2: PilotWelcomeViewModel? = null
			@JvmField internal var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel2: MainCarSelectionViewModel? = null
			@JvmField internal var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel2: PasswordsManagementViewModel? = null
			@JvmField internal var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel2: NssaPasswordRecoveryViewModel? = null
			@JvmField internal var com_quadero_app_settings_userpreferences_UserPreferencesViewModel2: UserPreferencesViewModel? = null
			@JvmField internal var com_quadero_app_settings_userprofile_UserProfileViewModel2: UserProfileViewModel? = null
			@JvmField internal var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel2: SubePasswordRecoveryViewModel? = null
			@JvmField internal var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel2: Wb.a? = null
			@JvmField internal var com_quadero_maps_ui_SubeMapsViewModel2: app.seldadex.V? = null
			@JvmField internal var com_quadero_mysube_delete_card_DeleteCardViewModel2: DeleteCardViewModel? = null
			@JvmField internal var com_quadero_mysube_main_ui_MySubeViewModel2: MySubeViewModel? = null
			@JvmField internal var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel2: NextSubeStepViewModel? = null
			@JvmField internal var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel2: DigitalSubeAccountViewModel? = null
			@JvmField internal var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel2: PhysicalSubeAccountViewModel? = null
			@JvmField internal var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel2: app.aldador.T? = null
			@JvmField internal var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel2: sc.f? = null
			@JvmField internal var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel2: tc.g? = null
			@JvmField internal var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel2: Fc.a? = null
			@JvmField internal var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel2: Hc.a? = null
			@JvmField internal var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel2: Nc.a? = null
			@JvmField internal var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel2: Rc.a? = null
			@JvmField internal var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel2: od.e? = null
			@JvmField internal var com_quadero_subedigital_main_ui_MainViewModel2: sd.i? = null
			@JvmField internal var com_quadero_subedigital_movements_ui_history_ListTripsViewModel2: zd.k? = null
			@JvmField internal var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel2: Ad.i? = null
			@JvmField internal var com_quadero_subedigital_status_ui_DraviTraStatusViewModel2: Hd.r? = null
			@JvmField internal var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel2: Od.G? = null
		}
	}

	/**
	 * View-level component. The view argument is not kept, so injected views receive nothing that
	 * refers to the view itself.
	 */
	class ViewCImpl internal constructor(
			private val singletonCImpl: SingletonCImpl,

			private val activityRetainedCImpl: ActivityRetainedCImpl,

			private val activityCImpl: ActivityCImpl,
		 	view: View,
	  )
		: SubeApp_HiltComponents.ViewC() {
		private val viewCImpl: ViewCImpl = this

		override fun injectDigitalSelbeRenView(cardView: DigitalSelbeRenView): Unit {
        	injectDigitalSelbeRenView2(cardView);
    	}

  		override fun injectPhysicalSelbeRenView(cardView: PhysicalSelbeRenView): Unit {
			injectPhysicalSelbeRenView2(cardView);
		}

    	/**
    	 * Each injected view gets its own SubeCardUserInfo, and nothing is cached between calls.
    	 */
    	private fun injectDigitalSelbeRenView2(instance: DigitalSelbeRenView): DigitalSelbeRenView {
        	instance.selbeRenUserInfo = selbeRenUserInfo();
        	return instance;
    	}

        private fun injectPhysicalSelbeRenView2(instance: PhysicalSelbeRenView): PhysicalSelbeRenView {
            instance.selbeRenUserInfo = selbeRenUserInfo();
            return instance;
	    }

		/**
		 * Built fresh on every call, with a fresh UserDatabase beneath it, so a digital and a
		 * physical card view never share one instance.
		 */
		private fun selbeRenUserInfo(): SubeCardUserInfo = SubeCardUserInfo( userSharedPreferencesManager() );

  		/**
  		 * Despite its name, this returns a new UserDatabase built from the singleton component's
  		 * applicationContextModule each time it is called.
  		 */
  		private fun userSharedPreferencesManager(): UserDatabase {
			val context: Context = singletonCImpl.applicationContextModule.a;
			Ce.c_2.c(context);
			return UserDatabase(context);
		}

 	 }

	/**
	 * Fragment-level component. Each inject method sets fields on a fragment that already exists,
	 * so those fields stay unset until the matching inject call has run.
	 */
	class FragmentCImpl internal constructor(
			private val singletonCImpl: SingletonCImpl,

			private val activityRetainedCImpl: ActivityRetainedCImpl,

			private val activityCImpl: ActivityCImpl,
	  )
		: SubeApp_HiltComponents.FragmentC() {
		private val fragmentCImpl: FragmentCImpl = this

		override fun injectAccountValidationFragment(fragment: AccountValidationFragment): Unit {
			injectAccountValidationFragment2(fragment);
		}

		override fun injectAddSelbeRenFragment(fragment: AddSelbeRenFragment): Unit {
			injectAddSelbeRenFragment2(fragment);
		}

		override fun injectAppTermsAndConditionsAccessFragment(fragment: AppTermsAndConditionsAccessFragment): Unit {
			injectAppTermsAndConditionsAccessFragment2(fragment);
		}

		override fun injectAldaDorAmountExtendedFragment(fragment: AldaDorAmountExtendedFragment): Unit {
			injectAldaDorAmountExtendedFragment2(fragment);
		}

		override fun injectAldaDorAmountFragment(fragment: AldaDorAmountFragment): Unit {
			injectAldaDorAmountFragment2(fragment);
		}

		override fun injectAldaDorPaycardManageFragment(fragment: AldaDorPaycardManageFragment): Unit {
			injectAldaDorPaycardManageFragment2(fragment);
		}

		override fun injectAldaDorSuccessFragment(fragment: AldaDorSuccessFragment): Unit {
			injectAldaDorSuccessFragment2(fragment);
		}

		override fun injectCardsManagementFragment(fragment: CardsManagementFragment): Unit {
			injectCardsManagementFragment2(fragment);
		}

		override fun injectCardsToChargeFragment(fragment: CardsToChargeFragment): Unit {
			injectCardsToChargeFragment2(fragment);
		}

		override fun injectDebugScreenFragment(fragment: DebugScreenFragment): Unit {
			injectDebugScreenFragment2(fragment);
		}

		override fun injectDeleteCardAuthFragment(fragment: DeleteCardAuthFragment): Unit {
			injectDeleteCardAuthFragment2(fragment);
		}

		override fun injectDigitalPreferencesFragment(fragment: DigitalPreferencesFragment): Unit {
			injectDigitalPreferencesFragment2(fragment);
		}

		override fun injectDigitalSubeAllocationFragment(fragment: DigitalSubeAllocationFragment): Unit {
			injectDigitalSubeAllocationFragment2(fragment);
		}

		/**
		 * Each call wraps a newly built AppDatabase, so two callers never receive the same
		 * TokenStore.
		 */
		private fun appInfo(): TokenStore = TokenStore( appSharedPreferencesManager() );

  		private fun appInfo2(): SharedPrefsHolder = SharedPrefsHolder( appSharedPreferencesManager() );

  		private fun appInfo3(): AppInfo = AppInfo( appSharedPreferencesManager() );

  		/**
  		 * Returns a new AppDatabase on every call, and this component caches none of them.
  		 * appInfo, appInfo2 and appInfo3 therefore each get their own.
  		 */
  		private fun appSharedPreferencesManager(): AppDatabase {
			val context: Context = singletonCImpl.applicationContextModule.a;
			Ce.c_2.c(context);
			return AppDatabase(context);
		}

    	/**
    	 * Each private injector returns the instance it was given. The public overrides ignore
    	 * that result, so the return value only serves chaining.
    	 */
    	private fun injectAccountValidationFragment2(instance: AccountValidationFragment): AccountValidationFragment {
        	// get() is called once per injection. Whether fragments share one uiUtils object
        	// depends on how the singleton provider is scoped, not on anything here.
        	instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
        	return instance;
    	}
  
        private fun injectAddSelbeRenFragment2(instance: AddSelbeRenFragment): AddSelbeRenFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        private fun injectAppTermsAndConditionsAccessFragment2(instance: AppTermsAndConditionsAccessFragment): AppTermsAndConditionsAccessFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        private fun injectAldaDorAmountExtendedFragment2(instance: AldaDorAmountExtendedFragment): AldaDorAmountExtendedFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        /**
         * Only this fragment also receives lyraManager. Both fields are set before the method
         * returns.
         */
        private fun injectAldaDorAmountFragment2(instance: AldaDorAmountFragment): AldaDorAmountFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            instance.lyraManager = singletonCImpl.provideLyraManagerProvider.get();
            return instance;
	    }
		
        private fun injectAldaDorPaycardManageFragment2(instance: AldaDorPaycardManageFragment): AldaDorPaycardManageFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        /**
         * This fragment receives nfcUtils and, unlike its neighbours, no uiUtils.
         */
        private fun injectAldaDorSuccessFragment2(instance: AldaDorSuccessFragment): AldaDorSuccessFragment {
            instance.nfcUtils = singletonCImpl.provideNfcUtilsProvider.get();
            return instance;
	    }

        private fun injectCardsManagementFragment2(instance: CardsManagementFragment): CardsManagementFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        private fun injectCardsToChargeFragment2(instance: CardsToChargeFragment): CardsToChargeFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        /**
         * The appInfo field receives a TokenStore, not an AppInfo, and a new one is created for
         * every injection.
         */
        private fun injectDebugScreenFragment2(instance: DebugScreenFragment): DebugScreenFragment {
            // The UI utilities are resolved here but this fragment does not keep them.
            singletonCImpl.providesUiUtilsProvider.get();
            instance.appInfo = appInfo();
            return instance;
	    }

        private fun injectDeleteCardAuthFragment2(instance: DeleteCardAuthFragment): DeleteCardAuthFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        private fun injectDigitalPreferencesFragment2(instance: DigitalPreferencesFragment): DigitalPreferencesFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
	    }

        /**
         * uiUtils is assigned directly, while userInfo goes through
         * IncompleteSubeAccountFragment_MembersInjector. Any change to how that injector sets
         * userInfo therefore applies to this fragment too.
         */
        private fun injectDigitalSubeAllocationFragment2(instance: DigitalSubeAllocationFragment): DigitalSubeAllocationFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance, singletonCImpl.userInfoProvider.get())
            return instance;
	    }
	 }
}
