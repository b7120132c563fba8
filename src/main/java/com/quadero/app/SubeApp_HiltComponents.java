/*
 * Declares the Hilt component tree of the app as abstract classes, each listing the injector
 * interfaces it serves and the Builder it is made from. SingletonC hands out builders for
 * ActivityRetainedC and ServiceC, ActivityRetainedC hands out ActivityC builders, ActivityC hands
 * out FragmentC and ViewC builders, and FragmentC hands out ViewWithFragmentC builders. Each
 * nested Builder takes its seed object (holder, service, activity, fragment, view or handle)
 * before build(). Each *CBuilderModule interface binds one nested Builder to Hilt's matching
 * generic builder type.
 */
package com.quadero.app;

import com.quadero.app.pilot.verification.ui.PilotVerificationFragment_GeneratedInjector;
import com.quadero.app.pilot.welcome.ui.PilotWelcomeFragment_GeneratedInjector;
import app.seldadex.SubeMapsFragmentInjector;
import app.seldadex.MotivoFragmentInjector;
import app.seldadex.MotivoDatetimeFragmentInjector;
import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import com.telvania.nssacommons.view.versionupdate.UpdateVersionAppFragment;
import com.telvania.user.common.ui.PremainActivity;
import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService;
import messaging.MessagingServiceInjector;
import app.main.navigation.MainFragmentInjector;
import com.quadero.app.tutorial.TutorialActivity_GeneratedInjector;
import com.quadero.app.tutorial.TutorialWelcomeFragment_GeneratedInjector;
import com.quadero.app.main_menu.MainMenuFragment_GeneratedInjector;
import subecardviews.DigitalSelbeRenViewInjector;
import subecardviews.PhysicalSelbeRenViewInjector;
import com.telvania.user.sign_up.ui.SignUpFormFragment;
import signup.SignUpFragmentInjector;
import com.telvania.user.app_dependant_steps.add_user_to_group.ui.AddUserToGroupFragment;
import intro.BaseIntroFragment;
import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment;
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment;
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing.AppTermsAndConditionsProcessingFragment;
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment;
import stepsintro.IntroFragmentInjector;
import app.injection.WelcomeFragmentInjector;
import addusertogroup.LoginGroupFragmentInjector;
import termsaccess.GroupFragmentInjector;
import termsprocessing.UserFragmentInjector;
import selfie.SelfiePendingResultInjector;
import com.telvania.user.account_validation.ui.AccountValidationFragment;
import com.telvania.user.debug_screen.DebugScreenFragment;
import com.telvania.user.login.ui.LoginFormFragment;
import com.telvania.user.next_step.ui.NextCommonStepFragment;
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment;
import accountvalidation.AccountValidationFragmentInjector;
import app.debug.DebugScreenInjector;
import login3.LoginFormFragmentInjector;
import nextstep.NextStepFragmentInjector;
import passwordrecovery.ProfileFragmentInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import app.connectivity.ConnectivityReceiver;
import connectivity.ConnectivityReceiverEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import appupdate.UpdateCheckActivity;
import launch.UpdateCheckActivityInjector;
import launch.UpdateLayoutInjector;

import com.quadero.subedigital.status.data.service.SubeDigitalService;
import statusservice.StatusServiceInjector;
import paymentservice.SubeServiceInjector;
import com.quadero.subedigital.trippayment.data.service.TripPaymentService;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.terms.ui.AppTermsAndConditionsTextFragmentInjector;
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.text.AppTermsAndConditionsTextFragment;
import com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepFragment;
import nextstep.NextAppDependantStepFragmentInjector;
import navigation.dni.DniQrCodeReadingInjector;
import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment;
import app.dni.navigation.DniQrCodeProcessingFragmentInjector;
import com.quadero.app.history.view.ListTripsFragment_GeneratedInjector;
import com.quadero.app.settings.GeneralPreferencesFragment_GeneratedInjector;
import com.quadero.app.settings.maincardselection.ui.MainCardSelectionFragment_GeneratedInjector;
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment_GeneratedInjector;
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryEmailFragment_GeneratedInjector;
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryFragment_GeneratedInjector;
import com.quadero.app.settings.userpreferences.UserPreferencesFragment_GeneratedInjector;
import com.quadero.app.settings.userprofile.UserProfileFragment_GeneratedInjector;
import com.quadero.app.about_us.TermsAndConditionsTextFragment_GeneratedInjector;
import com.quadero.mysube.main.ui.MySubeFragment_GeneratedInjector;
import nav.buychargeplatforms.AldaDorPlatformsFragmentInjector;
import addsubecard.SelbeRenFragmentInjector;
import app.talledex.CardsToChargeInjector;
import app.talledex.ChargeMethodSelectorInjector;
import app.aldador.AmountExtendedFragmentInjector;
import app.aldador.AldaDorAmountFragmentComponent;
import app.aldador.PaycardManageFragmentInjector;
import addpaymentcard.CardTokenFragmentInjector;
import com.quadero.app.settings.subecardsmanagement.CardsManagementFragment_GeneratedInjector;
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment;
import app.aldador.SuccessFragmentInjector;
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment;
import com.quadero.subecharge.buy_charge.AldaDorAmountExtendedFragment;
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment;
import com.quadero.mysube.delete_card.DeleteCardFragment_GeneratedInjector;
import com.quadero.mysube.delete_card.DeleteCardAuthFragment_GeneratedInjector;
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui.DigitalSubeAllocationFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui.DigitalSubeSignUpFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeExplanationFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.physical.sube_card_allocation.ui.SelbeRenAllocationFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupExplanationFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupFragment_GeneratedInjector;
import com.quadero.subeaccountstatus.physical.ui.SubeAccountStatusExplanationFragment_GeneratedInjector;
import com.quadero.app.about_us.AboutUsFragment_GeneratedInjector;
import tokenstatus.TripStatusFragmentInjector;
import com.quadero.subedigital.status.ui.DraviTraStatusFragment;
import com.quadero.app.history.view.HistoryDetailFragment_GeneratedInjector;
import app.selfie.capture.FragmentInjector;
import selfieprocessing.SelfieFragmentInjector;
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment;
import com.telvania.user.app_dependant_steps.selfie.processing.ui.SelfieProcessingFragment;
import com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui.DniQrCodeProcessingFragment;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

public final class SubeApp_HiltComponents {
  /**
   * Private and empty, so the outer class is never instantiated; only its nested types are used.
   */
  private SubeApp_HiltComponents() {
  }

  /**
   * Application-wide root component. SubeApp_GeneratedInjector has no import, so it resolves to
   * com.quadero.app. The other interfaces make this component the entry point for the connectivity
   * receiver, the Fragment getContext flag and the builders of the two child levels.
   */
  public abstract static class SingletonC implements ConnectivityReceiverEntryPoint,
       SubeApp_GeneratedInjector,
       FragmentGetContextFix.FragmentGetContextFixEntryPoint,
       HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
       ServiceComponentManager.ServiceComponentBuilderEntryPoint,
       GeneratedComponent {
    /**
     * Required by FragmentGetContextFix.FragmentGetContextFixEntryPoint. The Set is raw, so its element
     * type is fixed only by the implementing code.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * ConnectivityReceiver gets its fields from this application-wide component, not from an
     * activity or service component, so it can receive only bindings visible at singleton level.
     */
    @Override
    public abstract void injectConnectivityReceiver(ConnectivityReceiver receiver);

    /**
     * Start of the activity chain: this builder yields ActivityRetainedC, whose
     * activityComponentBuilder in turn yields ActivityC builders.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Services sit directly under the singleton and skip the activity levels.
     * ServiceCBuilderModule binds ServiceC.Builder to the type returned here.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Lets a request for Hilt's generic ActivityRetainedComponentBuilder be served by
   * ActivityRetainedC.Builder.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Middle level between SingletonC and ActivityC. In Hilt this component outlives configuration
   * changes of the activity, so it stays the same across an activity re-creation such as a
   * rotation.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the lifecycle of this retained scope; listeners registered on an
     * ActivityRetainedLifecycle are told when the retained component is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    public abstract interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      /**
       * Seed of the retained scope: set the SavedStateHandleHolder before build().
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Binds ServiceC.Builder as the ServiceComponentBuilder that SingletonC.serviceComponentBuilder
   * returns.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public abstract static class ServiceC implements MessagingServiceInjector, StatusServiceInjector, SubeServiceInjector, ServiceComponent, GeneratedComponent {
    /**
     * The three services are injected at this level, so they see singleton and service bindings
     * but nothing scoped to an activity.
     */
    @Override
    public abstract void injectNssaFirebaseMessagingService(NssaFirebaseMessagingService service);

    @Override
    public abstract void injectSubeDigitalService(SubeDigitalService service);

    @Override
    public abstract void injectTripPaymentService(TripPaymentService service);

    public abstract interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      /**
       * Seed: the Service being injected, set before build().
       */
      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Fragment-scope component that lists the fragment injector interfaces. Names written in full,
   * such as app.seldadex.SuccessFragmentInjector, have no import. That one must stay qualified
   * because the simple name SuccessFragmentInjector already refers to the app.aldador import.
   */
  public abstract static class FragmentC implements PilotVerificationFragment_GeneratedInjector, PilotWelcomeFragment_GeneratedInjector, MainFragmentInjector, AppTermsAndConditionsTextFragmentInjector, NextAppDependantStepFragmentInjector, DniQrCodeReadingInjector, DniQrCodeProcessingFragmentInjector, SelfieFragmentInjector, ListTripsFragment_GeneratedInjector, HistoryDetailFragment_GeneratedInjector, GeneralPreferencesFragment_GeneratedInjector, MainCardSelectionFragment_GeneratedInjector, PasswordsManagementPreferenceFragment_GeneratedInjector, NssaPasswordRecoveryEmailFragment_GeneratedInjector, NssaPasswordRecoveryFragment_GeneratedInjector, UserPreferencesFragment_GeneratedInjector, UserProfileFragment_GeneratedInjector, AboutUsFragment_GeneratedInjector, TermsAndConditionsTextFragment_GeneratedInjector, MySubeFragment_GeneratedInjector, AldaDorPlatformsFragmentInjector, DeleteCardAuthFragment_GeneratedInjector, SubePasswordRecoveryFragment_GeneratedInjector, DeleteCardFragment_GeneratedInjector, SelbeRenFragmentInjector, CardsToChargeInjector, ChargeMethodSelectorInjector, AmountExtendedFragmentInjector, AldaDorAmountFragmentComponent, SuccessFragmentInjector, FragmentInjector, IntroFragmentInjector, WelcomeFragmentInjector, LoginGroupFragmentInjector, GroupFragmentInjector, UserFragmentInjector, SelfiePendingResultInjector, SignUpFragmentInjector, TutorialWelcomeFragment_GeneratedInjector, AccountValidationFragmentInjector, DebugScreenInjector, LoginFormFragmentInjector, NextStepFragmentInjector, ProfileFragmentInjector, MainMenuFragment_GeneratedInjector, TripStatusFragmentInjector, SubeMapsFragmentInjector, MotivoFragmentInjector, MotivoDatetimeFragmentInjector, app.seldadex.SuccessFragmentInjector, PaycardManageFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, digitalhistory.MovementsFragmentInjector, CardTokenFragmentInjector, CardsManagementFragment_GeneratedInjector, NextSubeStepFragment_GeneratedInjector, DigitalSubeAllocationFragment_GeneratedInjector, DigitalSubeSignUpFragment_GeneratedInjector, DigitalSubeExplanationFragment_GeneratedInjector, SelbeRenAllocationFragment_GeneratedInjector, SubeSignupExplanationFragment_GeneratedInjector, SubeSignupFragment_GeneratedInjector, SubeAccountStatusExplanationFragment_GeneratedInjector, base.TripResultFragmentInjector, app.sube.ui.TripPaymentQrFragmentInjector, digitalmain.StatusFragmentInjector, digitalsettings.DigitalDialogFragmentInjector, anotherdevice.AdFragmentInjector, rechargesprocessing.RechargesNavInjector, app.recharges.injection.RechargesSuccessFragmentInjector {
    // An @Override inject method must keep the exact name and parameter type of the interface
    // method it implements, or compilation fails.
    @Override
    public abstract void injectDraviTraStatusFragment(DraviTraStatusFragment fragment);

    // This parameter and MainFragment's are written in full, pinning them to those exact classes;
    // the imported ListTripsFragment_GeneratedInjector lives in com.quadero.app.history.view, a
    // different package.
    @Override
    public abstract void injectListTripsFragment(com.quadero.subedigital.movements.ui.history.ListTripsFragment fragment);

    @Override
    public abstract void injectMainFragment(com.quadero.subecheckandapplycharges.main.ui.MainFragment fragment);

    @Override
    public abstract void injectAldaDorAmountExtendedFragment(AldaDorAmountExtendedFragment fragment);

    @Override
    public abstract void injectAldaDorAmountFragment(AldaDorAmountFragment fragment);

    @Override
    public abstract void injectAldaDorSuccessFragment(AldaDorSuccessFragment fragment);

    @Override
    public abstract void injectAldaDorPaycardManageFragment(AldaDorPaycardManageFragment fragment);

    // This method and injectOwnerDniFragment carry no @Override, so the compiler does not check
    // them against any listed interface and a rename there would not be flagged here.
    public abstract void injectCardsManagementFragment(com.quadero.app.settings.subecardsmanagement.CardsManagementFragment fragment);

    public abstract void injectOwnerDniFragment(com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment fragment);

    // Default ViewModel factory hook for fragments, from
    // DefaultViewModelFactories.FragmentEntryPoint; ActivityC declares the same method for
    // activities.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Also lacks @Override, so it is not checked against the injector interfaces either.
    public abstract void injectUpdateVersionAppFragment(UpdateVersionAppFragment fragment);

    @Override
    public abstract void injectSignUpFormFragment(SignUpFormFragment fragment);

    @Override
    public abstract void injectAddUserToGroupFragment(AddUserToGroupFragment fragment);

    // The method name and the BaseIntroFragment parameter differ; @Override ties the pair to an
    // interface method, so both must change together.
    @Override
    public abstract void injectAppDependantStepsIntroFragment(BaseIntroFragment fragment);

    @Override
    public abstract void injectAppDependantStepsWelcomeFragment(AppDependantStepsWelcomeFragment fragment);

    @Override
    public abstract void injectAppTermsAndConditionsAccessFragment(AppTermsAndConditionsAccessFragment fragment);

    @Override
    public abstract void injectAppTermsAndConditionsProcessingFragment(AppTermsAndConditionsProcessingFragment fragment);

    @Override
    public abstract void injectSelfiePendingResultFragment(SelfiePendingResultFragment fragment);

    @Override
    public abstract void injectAccountValidationFragment(AccountValidationFragment fragment);

    @Override
    public abstract void injectDebugScreenFragment(DebugScreenFragment fragment);

    @Override
    public abstract void injectLoginFormFragment(LoginFormFragment fragment);

    @Override
    public abstract void injectNextCommonStepFragment(NextCommonStepFragment fragment);

    @Override
    public abstract void injectNextAppDependantStepFragment(NextAppDependantStepFragment fragment);

    @Override
    public abstract void injectAppTermsAndConditionsTextFragment(AppTermsAndConditionsTextFragment fragment);

    @Override
    public abstract void injectDniQrCodeProcessingFragment(DniQrCodeProcessingFragment fragment);
    // Unlike the DNI methods around them, this method and injectSelfieProcessingFragment have no
    // @Override.
    public abstract void injectSelfieTakingFragment(SelfieTakingFragment fragment);
    public abstract void injectSelfieProcessingFragment(SelfieProcessingFragment fragment);

    @Override
    public abstract void injectDniQrCodeReadingFragment(DniQrCodeReadingFragment fragment);

    @Override
    public abstract void injectPasswordRecoveryFragment(PasswordRecoveryFragment fragment);

    // Child builder for views built inside a fragment; ViewWithFragmentCBuilderModule binds
    // ViewWithFragmentC.Builder to this return type.
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public abstract interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * Seed: the Fragment being injected, set before build().
       */
      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Binds FragmentC.Builder as the FragmentComponentBuilder that
   * ActivityC.fragmentComponentBuilder returns.
   */
  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * View-scope component under ActivityC. It declares no methods of its own, so all its inject
   * methods come from the two SelbeRen view injector interfaces.
   */
  public abstract static class ViewC implements DigitalSelbeRenViewInjector, PhysicalSelbeRenViewInjector, ViewComponent, GeneratedComponent {
    public abstract interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      /**
       * Seed: the View being injected, set before build().
       */
      @Override
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Binds ViewWithFragmentC.Builder as the ViewWithFragmentComponentBuilder that
   * FragmentC.viewWithFragmentComponentBuilder returns.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views inside a fragment, made from the builder that FragmentC hands out; it adds
   * no injector interfaces of its own.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public abstract interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Binds ViewC.Builder as the ViewComponentBuilder that ActivityC.viewComponentBuilder returns.
   */
  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * View model component. Both maps are raw types required by HiltViewModelFactory.ViewModelFactoriesEntryPoint, so
   * their key and value types are not checked here.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * HiltViewModelFactory looks ViewModels up in these maps: this one serves assisted-injection
     * ViewModels and getHiltViewModelMap serves the plain ones.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    public abstract interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Seeds of the ViewModel scope: the SavedStateHandle here and the ViewModelLifecycle below
       * both go in before build().
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Binds ViewModelC.Builder as Hilt's generic ViewModelComponentBuilder.
   */
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Activity-scope component. MainActivity_GeneratedInjector has no import, so it resolves to
   * com.quadero.app and must stay in this package. Only UpdateCheckActivity and PremainActivity have inject
   * methods redeclared here; other injectors come from the listed interfaces.
   */
  public abstract static class ActivityC implements UpdateCheckActivityInjector, UpdateLayoutInjector, MainActivity_GeneratedInjector, TutorialActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Hands out FragmentC builders; FragmentCBuilderModule binds FragmentC.Builder to this return
     * type.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * The same ViewModel factory hook as in FragmentC, here for activities through
     * DefaultViewModelFactories.ActivityEntryPoint.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectFirstActivity(UpdateCheckActivity activity);

    @Override
    public abstract void injectPremainActivity(PremainActivity activity);

    /**
     * Hands out ViewC builders for views attached straight to the activity; ViewCBuilderModule
     * binds ViewC.Builder to this type.
     */
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    public abstract interface Builder extends ActivityComponentBuilder {
      /**
       * Seed: the Activity being injected, set before build().
       */
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  public interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder as the ActivityComponentBuilder that
     * ActivityRetainedC.activityComponentBuilder returns.
     */
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }
}
