/*
 * Hosts the app's navigation graph, wires it to the toolbar, the side drawer and per-screen window
 * settings, and sends incoming intents to destinations. Setup runs from onCreation in a fixed
 * order. The view binding is inflated first, and the NavController is taken from the host
 * fragment. Only then do the launch checks for NFC, dynamic links and app links navigate. The view
 * model supplies the greeting, the drawer header and the payment screen trigger, and its
 * running-state flow starts or stops the background service while the activity is resumed. NFC
 * tags that arrive later reach onNewIntent and are passed on through NfcEvents.
 */
package com.quadero.app

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import card.CardFragmentIds
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.databinding.ActivityMainBinding
import com.quadero.app.databinding.NavigationHeaderLayoutBinding
import com.quadero.app.tutorial.TutorialActivity
import com.quadero.subedigital.status.data.model.PaymentResultData
import com.quadero.subedigital.status.data.service.SubeDigitalService
import com.quadero.subedigital.trippayment.domain.model.PaymentStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.Logger2
import nfc.NfcEvents
import nfc.NfcUtils
import com.telvania.nssacommons.system.nfc.intents.NfcIntentsListener as ActivityLifecycleObserver
import app.session.LoginStateHolder
import app.version.SnackbarHelper
import app.update.AppUpdateObserver

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity("app_sube_android", "2.7.25", 212) {

    /**
     * Set first in onCreation. The nav host lookup and every view update read through it.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Scoped to this activity, so the companion's static handler reaches the same instance through
     * its activity argument.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    @Inject
    lateinit var nfcUtils: NfcUtils

    @Inject
    lateinit var uiUtils: SnackbarHelper

    /**
     * Shared by setupActionBar and onSupportNavigateUp, so the toolbar and the up action agree on
     * which destination is top level.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Assigned in setupNavControllerAndDependants. The launch helpers and the observers below all
     * depend on that having run first.
     */
    private lateinit var navController: NavController

    override fun onCreation() {
        // Must come first, because the nav host fragment is looked up by the id of a view in this
        // binding.
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Runs before the launch checks below, since each of them calls navController.
        setupNavControllerAndDependants()

        // The NFC intent listener is added only if the adapter is on at creation. Turning NFC on
        // afterwards adds nothing until the activity is created again.
        if (nfcUtils.isNfcEnabledOnAdapter())
            lifecycle.addObserver(ActivityLifecycleObserver(this))

        lifecycle.addObserver(AppUpdateObserver(this))
        mainViewModel.init()
        observeMainMenuViewModel()
        navigateIfOpenedBySelbeRen()
        navigateIfOpenedByDeeplink()
        navigateIfOpenedByAppLink()
        collectSubeDigitalServiceStateRunningRequired()
    }

    private fun collectSubeDigitalServiceStateRunningRequired() {
        lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause. The service is therefore
            // started or stopped only while the screen is in front, and collection restarts on the
            // next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.subeDigitalServiceRunningStateFlow.collect { isRunning ->
                    if (isRunning)
                        SubeDigitalService.ServiceLauncher.start(this@MainActivity)
                    else
                        SubeDigitalService.ServiceLauncher.stop(this@MainActivity)
                }
            }
        }
    }

    private fun navigateIfOpenedByAppLink() {
        val urlApplySuscription = "https://${getString(R.string.host_apply_subscription)}/aplicar-cargas"

        // Only an exact string match counts, so a query string or a trailing slash fails. With no
        // data on the intent, toString gives the text null, which never matches.
        if (intent?.data.toString() == urlApplySuscription) evaluateNfcAdapterAndNavigate()
    }

    private fun navigateIfOpenedByDeeplink() {
        // Runs asynchronously, with listeners tied to this activity. A null result, a null link or
        // any other link does nothing.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    val deepLink = pendingDynamicLinkData?.link
                            ?: return@addOnSuccessListener

                    if (deepLink.toString() == "https://www.argentina.gob.ar/sube/preguntas-frecuentes/cargarla") {
                        evaluateNfcAdapterAndNavigate()
                    }
                }
                .addOnFailureListener(this) { e -> logDeeplinkFailure(e) }
    }

    private fun navigateIfOpenedBySelbeRen() {
        // Only a launch caused by NFC tech discovery navigates here. Tags read while the activity
        // is already running arrive through onNewIntent instead.
        when (intent.action) {
            NfcAdapter.ACTION_TECH_DISCOVERED -> {
                navController.navigate(R.id.menuFragment_to_enableCardLoads)
            }
        }
    }

    private fun observeMainMenuViewModel() {
        fun setUserGreeting(greetingName: String) {
            binding.textViewUserGreetingName.text = getString(R.string.user_greeting, greetingName)
            binding.imageViewVerified.visibility = VISIBLE
        }

        fun setNavigationDrawerHeader(firstName: String, lastName: String) {
            // Header view 0 is bound again on each update rather than keeping a binding around.
            NavigationHeaderLayoutBinding.bind(binding.navigationView.getHeaderView(0)).textViewAccountLabel.text =
                getString(R.string.user_full_name, firstName, lastName)
        }

        mainViewModel.userNamesLiveData.observe(this) { userNames ->
            setUserGreeting(userNames.greetingName)
            setNavigationDrawerHeader(userNames.firstName, userNames.lastName)
        }

        // The observer ignores the emitted value, and every emission shows the force-update error
        // on the root view.
        LoginStateHolder.loginState.observe(this) { uiUtils.showError(binding.root, getString(R.string.error_force_update)) }

        mainViewModel.paymentResultDataLiveData.observe(this) { paymentResult : PaymentResultData ->
            val paymentIntent: PaymentStatus = paymentResult.paymentStatus
            // Any other payment status is ignored by this observer.
            if (paymentIntent == PaymentStatus.PAYMENT_STARTED)
            {
                val currentDestination = navController.currentDestination
                val builder: NavOptions.Builder =
                    NavOptions.Builder()
                // Popping a reload screen inclusively keeps back from returning to it. For
                // example, a stack of menu then reloadProgress becomes menu then paymentStarted.
                // From any other destination the payment screen is simply pushed on top.
                if (currentDestination != null && (currentDestination.id == R.id.reloadProgressFragment || currentDestination.id == R.id.reloadAlreadyInProgressFragment)) {
                    builder.setPopUpTo(currentDestination.id, true);
                }
                navController.navigate(R.id.paymentStartedFragment, null, builder.build())
            }
        }
        observeForceUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        fun inCardTagAndIdDependantFragment(): Boolean {
            val cardTagDependantDestinations = CardFragmentIds.ids
            val actualDestination = navController.currentDestination
            return cardTagDependantDestinations.contains(actualDestination?.id)
        }

        super.onNewIntent(intent)
        Logger2.debug("Nuevo intent recibido")
        when (intent.action) {
            Intent.ACTION_MAIN -> {
                // Only a main-action intent that carries the identifyFeature extra reaches the
                // view model. Without the extra, nothing happens.
                intent.getStringExtra("identifyFeature")?.let { identifyFeature ->
                    mainViewModel.getNotificationDataFromIntent(identifyFeature)
                }
            }

            NfcAdapter.ACTION_TECH_DISCOVERED -> {
                Logger2.debug("Action Tech Discovered")

                // Tags are forwarded only while a destination listed in CardFragmentIds is
                // showing. On any other screen the tag is logged and dropped.
                if (inCardTagAndIdDependantFragment()) {
                    Logger2.debug("En fragmento dependiente de tag y ID de tarjeta")

                    val nfcTag = intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as Tag
                    val tagId = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)!!
                    NfcEvents.tagAndIdFlow.tryEmit(TagAndId(nfcTag, tagId))
                }
            }
        }
    }

    private fun setupNavControllerAndDependants() {
        navController = getNavHostFragment().navController ?: throw IllegalStateException("NavController is not available before onCreate()")

        // Fires on every destination change, including the current one when the listener is added.
        // Toolbar, drawer lock and window flags thus follow whichever screen is shown.
        navController.addOnDestinationChangedListener { _, nd: NavDestination, _ ->
            changeToolbarVisibilityBasedOnFragment(nd.id)
            lockDrawerForMenuFreeFragments(nd.id)
            changeScreenshotAvailabilityBasedOnFragment(nd.id)
        }

        setupActionBar(navController)
        setupNavigationView(navController)
    }

    private fun changeToolbarVisibilityBasedOnFragment(fragmentId: Int) {
        // The toolbar container shows only on the menu screen and is removed from layout
        // everywhere else.
        val isMainFragment = fragmentId == R.id.menuFragment
        binding.constraintLayoutToolbar.visibility = if (isMainFragment) VISIBLE else GONE
    }

    private fun lockDrawerForMenuFreeFragments(fragmentId: Int) {
        // Three tab destinations lock the drawer closed, so it cannot be swiped open there. Every
        // other destination unlocks it.
        val drawerLockMode: Int = when (fragmentId) {
            R.id.nfcCheckerFragmentTab -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            R.id.floatingQuestionListFragmentTab -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            R.id.welcomeFragmentTab -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else -> DrawerLayout.LOCK_MODE_UNLOCKED
        }
        binding.drawerLayout.setDrawerLockMode(drawerLockMode)
    }

    private fun setupActionBar(navController: NavController) {
        setSupportActionBar(binding.toolbar)

        // With menuFragment as the only top-level destination, the toolbar shows the drawer icon
        // there and an up arrow on every other screen.
        val topLevelDestination = setOf(R.id.menuFragment)
        appBarConfiguration = AppBarConfiguration(topLevelDestination, binding.drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun setupNavigationView(navController : NavController) {
        binding.navigationView.setNavigationItemSelectedListener { item: MenuItem ->
            handleNavigationItemSelected(navController, this, item)
        }
    }

    private fun evaluateNfcAdapterAndNavigate() {
        // With NFC on, this goes straight to enabling card loads. Otherwise it opens the NFC
        // status screen and passes the device's compatibility under the nfcCompatibility key.
        if (nfcUtils.isNfcEnabledOnAdapter()) navController.navigate(R.id.menuFragment_to_enableCardLoads)
        else {
            val nfcCompatibility = nfcUtils.getNfcCompatibility()
            val args = bundleOf(Pair("nfcCompatibility", nfcCompatibility))
            navController.navigate(R.id.nfcStatusFragment, args)
        }
    }

    /**
     * The cast throws if the container view does not hold a NavHostFragment.
     */
    private fun getNavHostFragment() = supportFragmentManager.findFragmentById(binding.fragment.id) as NavHostFragment

    /**
     * Returns null once the view model reports the tutorial as shown. Before that, it returns the
     * tutorial activity class.
     */
    override fun mandatoryActivityToNavigate(): Class<*>? =
        if(mainViewModel.wasTutorialShown()) null
        else TutorialActivity::class.java

    override fun onForceUpdate(mustUpdateMessage: String) {
        val bundle = Bundle()
        // An empty message adds no subtitle argument, so the update screen receives an empty
        // bundle.
        mustUpdateMessage.apply {
            if (isNotEmpty()) {
                Logger2.debug("mensaje = $mustUpdateMessage")
                bundle.putString("must_update_subtitle", mustUpdateMessage)
            }
        }
        navController.navigate(R.id.mustUpdateFragment, bundle)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does the normal back
        // handling run.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Uses the same configuration as the toolbar, so up on the menu screen opens the drawer
        // instead of popping.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    private fun changeScreenshotAvailabilityBasedOnFragment(fragmentId: Int) {
        // The QR screen blocks screenshots and raises brightness to the maximum
        if (fragmentId == R.id.qrTabContainerFragment) {
            // FLAG_SECURE keeps the window out of screenshots. Any other destination clears it and
            // hands brightness back to the system setting.
            window.setFlags(FLAG_SECURE, FLAG_SECURE)
            window.attributes = window.attributes.apply {
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            }
        } else {
            window.clearFlags(FLAG_SECURE)
            window.attributes = window.attributes.apply {
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleNavigationItemSelected(navController: NavController, activity: MainActivity, menuItem: MenuItem) : Boolean {
            when (menuItem.itemId) {
                R.id.drawerMenuLogout -> {
                    // The service is stopped before logout is requested from the view model.
                    activity.mainViewModel.stopSubeDigitalService()
                    activity.mainViewModel.logout()
                }
                // The menu item navigates to the menu screen directly, with no options.
                R.id.menuFragment -> navController.navigate(R.id.menuFragment)
                else -> {
                    val builder: NavOptions.Builder = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setRestoreState(true)
                    // Destinations that launch another activity get view animations from the anim
                    // resources. Fragment destinations get animator resources.
                    if (navController.currentDestination!!.parent!!.findNode(
                            menuItem.itemId,
                            true
                        ) is ActivityNavigator.Destination
                    ) {
                        builder.setEnterAnim(R.anim.enter_anim)
                            .setExitAnim(R.anim.exit_anim)
                            .setPopEnterAnim(R.anim.pop_enter_anim)
                            .setPopExitAnim(R.anim.pop_exit_anim)
                    } else {
                        builder.setEnterAnim(R.animator.default_enter_anim)
                            .setExitAnim(R.animator.default_exit_anim)
                            .setPopEnterAnim(R.animator.default_pop_enter_anim)
                            .setPopExitAnim(R.animator.default_pop_exit_anim)
                    }
                    // The test reads the order bits. CATEGORY_SECONDARY is 0x40000, so an item
                    // with order 0 gives 0 and pops to the start destination while saving state.
                    // Combined with restoreState, that keeps one back stack per item. A
                    // secondary-category item keeps the current stack instead.
                    if (menuItem.order and Menu.CATEGORY_SECONDARY == 0) {
                        builder.setPopUpTo(
                            navController.graph.findStartDestination().id,
                            inclusive = false,
                            saveState = true
                        )
                    }
                    // An id the graph cannot reach throws IllegalArgumentException, which is
                    // caught so the drawer still closes below.
                    try {
                        navController.navigate(menuItem.itemId, null, builder.build())
                        val currentDestination = navController.currentDestination
                        val destinationId: Int = menuItem.itemId
                        if (currentDestination != null) {
                            currentDestination.hierarchy.any {
                                it.id == destinationId
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            // Returning false leaves the tapped item unhighlighted, since the navigation view
            // marks an item selected only when the listener returns true.
            activity.binding.drawerLayout.closeDrawers()
            return false
        }

        @JvmStatic
        fun logDeeplinkFailure(e: Exception) {
            // Called from the dynamic link failure listener, and only logs the exception.
            Logger2.error(e)
        }
    }
}
