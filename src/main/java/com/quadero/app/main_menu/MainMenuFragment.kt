/*
 * Drives the home screen by wiring the buttons, swipe-to-refresh and a card accessor view to
 * navigation targets and to MainMenuViewModel, then rendering that view model's LiveData streams
 * of messages, card status, benefits and activities. Control flows one way: user actions and
 * lifecycle hooks call into the view model, and the observers registered in observeViewModel
 * update the views when results arrive. The userTriggeredOnAnotherDeviceCheck flag links a user
 * action to a later card-status emission, so the on-another-device wizard opens only after the
 * user asked for that check. NFC availability decides whether NFC state changes are forwarded to
 * the accessor view.
 */
package com.quadero.app.main_menu

import nfc.NfcUtils
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.core.os.bundleOf
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.cytevo.DigitalState
import app.resource.ResourceStatus
import app.trip.state.DigitalCardState
import app.viewmodel.BaseRepositoryViewModel
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import com.quadero.app.R
import com.quadero.app.common.notifications.Notifications
import com.quadero.app.databinding.FragmentMainMenuBinding
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nfc.NfcStateListener
import nfc.NfcStateObserver

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment<FragmentMainMenuBinding>(FragmentMainMenuBinding::inflate) {

    /**
     * Fragment-scoped view model. It survives configuration changes, and every observer, callback
     * and lifecycle hook below talks to this same instance.
     */
    private val mainMenuViewModel: MainMenuViewModel by viewModels()

    /**
     * Set only by the accessor view's on-another-device callback and cleared only just before
     * navigating to the wizard. Until it is cleared, every card-status emission re-checks whether
     * to navigate.
     */
    private var userTriggeredOnAnotherDeviceCheck = false

    @Inject lateinit var notifications: Notifications
    @Inject lateinit var nfcUtils: NfcUtils

    /**
     * Registered during field initialization because the Activity Result API requires registration
     * before the fragment is created. On a denial, the result of the rationale query is not used.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermissionContract()) { isGranted ->

            if (!isGranted) {
                shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }

        }

    /**
     * Hands the base class the same view model the rest of the fragment uses.
     */
    override fun generalErrorViewModel(): BaseRepositoryViewModel = mainMenuViewModel

    override fun initGui() {
        // Method references are used so these buttons share handlers with onViewClick.
        binding.acreditaButton.setOnClickListener(::onAcreditaClick)
        binding.cargaButton.setOnClickListener(::onCargaClick)
        binding.puntosButton.setOnClickListener(::onPuntosClick)
        binding.subePendingBenefitView.setupListener()
        // The spinner is switched on here and switched off only by the statusCheckingFinishEvent
        // observer, so checkStatus must eventually fire that event.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            mainMenuViewModel.checkStatus()
        }



        binding.activitiesView.onToDetail {
            navigateToListTrips()
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }



    override fun observeViewModel() {

        // On SUCCESS the subsidies banner is shown with the message's title and body, and on ERROR
        // it is hidden. LOADING leaves the banner as it was, so a refresh does not flicker it.
        mainMenuViewModel.messageLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    binding.subsidiesLayout.root.visibility = View.VISIBLE
                    binding.subsidiesLayout.textViewTitle.text = resource.data?.title
                    binding.subsidiesLayout.textViewMore.text = resource.data?.body
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.ERROR -> {
                    binding.subsidiesLayout.root.visibility = View.GONE

                }
            }
        }

        mainMenuViewModel.bothSubeCardsFullStatusLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let {
                        // Auto-start applies only when the digital status is WithoutCardState and
                        // the view model still asks for it. A null digital status fails the
                        // is-check, so no dialog is opened.
                        if (it.updatableDigitalSelbeRenFullStatus
                                ?.value
                                ?.digitalSubeStatus is DigitalCardState.MessageState.BlockedState.WithoutCardState
                            && mainMenuViewModel.mustAutoStartDigitalCardCreation()) {
                            // The flag is cleared before the dialog is shown, so later emissions
                            // with the same WithoutCardState do not open a second dialog.
                            mainMenuViewModel.setAutoStartDigitalCardCreation(false)
                            showDigitalSelbeRenCreation(true)
                        }
                        setBothSubeCardsFullStatus(it)
                    }
                }

                ResourceStatus.LOADING -> {
                    binding.subePendingBenefitView.setLoading()
                }

                ResourceStatus.ERROR -> {
                    // The error text is the string form of errorData, so a null errorData shows
                    // the text null.
                    uiUtils.showError(binding.subePendingBenefitView, resource.errorData.toString())
                }

            }
        }

        mainMenuViewModel.benefitsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let {
                        binding.subeBenefitView
                            .showBenefitsList(it)
                    }
                }

                ResourceStatus.LOADING -> {
                    binding.subeBenefitView.setLoading()
                }

                ResourceStatus.ERROR -> {
                    uiUtils.showError(binding.subeBenefitView, resource.errorData.toString())
                }

            }
        }

        // Anything other than SUCCESS, loading included, shows the empty state. A SUCCESS with
        // null data leaves the previous list in place.
        mainMenuViewModel.activitiesLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let {
                    binding.activitiesView.setLastActivities(
                        it.userActivities
                    )
                }
            } else {
                binding.activitiesView.setNoActivitiesStatus()
            }
        }

        mainMenuViewModel.statusCheckingFinishEvent.observe(viewLifecycleOwner) {
            // Fires once a checkStatus round finishes and stops the spinner started by the refresh
            // listener.
            binding.swipeRefresh.isRefreshing = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwards each NFC state value unchanged to the accessor view, which interprets it.
        val nfcStateListener = object : NfcStateListener {
            override fun onNfcStateChange(nfcState: Int) {
                binding.subeCardsAccessorView.setNfcStatus(nfcState)
            }

        }
        if (nfcUtils.isNfcAvailable()) {
            // The observer is tied to the fragment lifecycle, and it is attached only on devices
            // that report NFC, so devices without NFC never receive state callbacks.
            lifecycle.addObserver(NfcStateObserver(requireContext(), nfcStateListener))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The callbacks are positional, so their order must match init's parameter list. In this
        // order they open the QR flow, start creation as a non-digital process, open a card by
        // uuid, update or explain the digital card, start creation as a digital process, run the
        // on-another-device check, and open the main graph.
        binding.subeCardsAccessorView.init(
            PayMode.QR,
            { navigateToQrCode() },
            { showDigitalSelbeRenCreation(false) },
            { navigateToMySube(it) },
            {
                // When the digital card is not allowed, the update is replaced by the pilot
                // information screen.
                if (mainMenuViewModel.digitalSubeAllowed())
                    mainMenuViewModel.updateDigitalSube()
                else
                    navigateToPilotInformation()
            },
            { showDigitalSelbeRenCreation(true) },
            {
                // The flag is raised before the update starts, so the status emission produced by
                // this update can trigger the wizard in checkNavigationToOnAnotherDeviceWizard.
                userTriggeredOnAnotherDeviceCheck = true
                mainMenuViewModel.updateDigitalSube()
            },
            {
                NavHostFragment.findNavController(this).navigate(
                    MainMenuFragmentDirections.actionMainMenuFragmentToMainNavigationGraph()
                )
            }
        )

        // The result arrives asynchronously through activitiesLiveData, which observeViewModel
        // renders.
        mainMenuViewModel.getActivities(3, false)
        return binding.root
    }

    override fun onResume() {
        // Called on every resume, including returns from the screens this fragment navigates to.
        mainMenuViewModel.fetchIfPendingCharges()
        super.onResume()
    }

    private fun setBothSubeCardsFullStatus(bothSubeCardsFullStatus: BothSubeCardsFullStatus) {
        // A physical card that is not WithCard, or that has no benefit status, counts as no
        // pending update. The digital side likewise counts as false unless its cardStatus is a
        // CardState. Example: physical WithCard with updatePending true and digital status null
        // gives true || false = true.
        val subePendingBenefit = (bothSubeCardsFullStatus.updatablePhysicalSelbeRenStatus.value
                as? PhysicalSelbeRenStatus.WithCard)?.benefitStatus?.updatePending ?: false
        val digitalPendingBenefit = bothSubeCardsFullStatus
                .updatableDigitalSelbeRenFullStatus
                ?.value?.cardStatus
                ?.let { it as? DigitalState.CardState }
                ?.status?.updatePending ?: false

        val updatePending = subePendingBenefit || digitalPendingBenefit
        binding.subePendingBenefitView.setPendingBenefit(updatePending)
        updateSubeCardsAccessorView(bothSubeCardsFullStatus)

        // The wizard is only opened in response to a check the user started
        if (userTriggeredOnAnotherDeviceCheck) {
            checkNavigationToOnAnotherDeviceWizard(bothSubeCardsFullStatus)
        }
    }

    private fun checkNavigationToOnAnotherDeviceWizard(bothSubeCardsFullStatus: BothSubeCardsFullStatus) {
        val shouldNavigateToWizard = bothSubeCardsFullStatus
            .updatableDigitalSelbeRenFullStatus?.let {
                // Navigates only when the digital status update is no longer running and its last
                // known value is AlreadyInUseState. A null digital status counts as no navigation.
                !it.isLoading
                        && it.value?.digitalSubeStatus is
                        DigitalCardState.MessageState.BlockedState.AlreadyInUseState
            } ?: false

        // Example: after the user's check, an emission with isLoading true is ignored, and the
        // flag stays raised. The next emission with isLoading false and AlreadyInUseState
        // navigates.
        if (shouldNavigateToWizard) {
            // Cleared before navigating, so emissions that arrive after returning from the wizard
            // do not open it again.
            userTriggeredOnAnotherDeviceCheck = false
            NavHostFragment.findNavController(this@MainMenuFragment).navigate(
                MainMenuFragmentDirections.actionMainMenuFragmentToOnAnotherDeviceGraph()
            )
        }
    }

    private fun updateSubeCardsAccessorView(bothSubeCardsFullStatus: BothSubeCardsFullStatus) {
        binding.subeCardsAccessorView.submitSubeCardsFullStatus(bothSubeCardsFullStatus)
    }

    private fun showDigitalSelbeRenCreation(isDigitalProcess: Boolean) {
        val title = getString(
            if (isDigitalProcess) R.string.default_association_title_message
            else R.string.almostThere
        )
        val description = getString(R.string.default_association_desc_message)
        // A theme id of 0 makes AlertDialog resolve its theme from the context's alertDialogTheme.
        // Cancel only dismisses the dialog, and only Accept navigates.
        DialogBuilder(requireContext(), 0).setTitle(title)
            .setMessage(description)
            .setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("Aceptar") { _, _ ->
                navigateToSubeAccountStatus(isDigitalProcess)
            }
            .show()
    }

    private fun navigateToSubeAccountStatus(isDigitalProcess: Boolean) {
        // The boolean is embedded in the deep-link path as true or false, so the destination must
        // declare a matching path argument.
        val request = NavDeepLinkRequest(
            "android-app://subeaccountstatus/next_sube_step_fragment/$isDigitalProcess".toUri(),
            null,
            null
        )
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(request, null)
    }

    private fun navigateToMySube(uuid: String?) {
        // Kotlin string templates render a null uuid as the text null inside the path.
        val request = NavDeepLinkRequest(
            "android-app://mysube/my_sube_fragment/$uuid".toUri(),
            null,
            null
        )
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(request, null)
    }

    private fun navigateToListTrips() {
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            MainMenuFragmentDirections.actionMainMenuFragmentToListTripsFragment()
        )
    }

    private fun navigateToMaps() {
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            MainMenuFragmentDirections.actionMainMenuFragmentToMapsGraph()
        )
    }

    private fun navigateToPilotInformation() {
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            MainMenuFragmentDirections.actionMainMenuFragmentToPilotVerificationFragment()
        )
    }

    private fun navigateToQrCode() {
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            MainMenuFragmentDirections.actionMainMenuFragmentToQrNavGraph()
        )
    }

    private fun navigateToSelbeRenInteraction() {
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            MainMenuFragmentDirections.actionMainMenuFragmentToSelbeRenInteractionGraph()
        )
    }

    private fun navigateToSubeCharge() {
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            MainMenuFragmentDirections.actionMainMenuFragmentToSubeChargeGraph()
        )
    }

    private fun navigateToNfcCompatibility(nfcCompatibility: NfcCompatibility) {
        // The enum is stored in the bundle under the key nfcCompatibility, and the destination
        // must read it under that same key.
        NavHostFragment.findNavController(this@MainMenuFragment).navigate(
            R.id.action_mainMenuFragment_to_no_nfc_compatibility_graph,
            bundleOf("nfcCompatibility" to nfcCompatibility),
            null
        )
    }

    /** A tap on one of the home's three buttons, handed on by ViewClickListener (target 0). */
    fun onViewClick(view: View?) {
        // A null view or an id outside these three falls through with no action. Inside the
        // matched branches view is smart-cast to non-null.
        when (view?.id) {
            R.id.acreditaButton -> onAcreditaClick(view)
            R.id.cargaButton -> onCargaClick(view)
            R.id.puntosButton -> onPuntosClick(view)
        }
    }

    private fun onAcreditaClick(view: View) {
        // Only NFC_NXP_SUPPORTED reaches the card interaction flow. Every other compatibility
        // value is passed to the compatibility screen so it can explain the specific case.
        when (val compatibility = nfcUtils.getNfcCompatibility()) {
            NfcCompatibility.NFC_NXP_SUPPORTED -> navigateToSelbeRenInteraction()
            else -> navigateToNfcCompatibility(compatibility)

        }
    }

    private fun onCargaClick(view: View) {
        navigateToSubeCharge()
    }

    private fun onPuntosClick(view: View) {
        navigateToMaps()
    }
}
