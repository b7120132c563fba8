/*
 * Inflates a layout, checks its required children and wraps them in a MainFragmentBinding,
 * throwing if any is absent. Once the view exists, it gives the selector's pager a two-page
 * adapter and attaches the tabs with swiping off. It also observes the view model's card status
 * and, on Android 13 and later, asks for notification permission. onViewCreated depends on
 * onCreateView having already set binding.
 */
package com.quadero.subedigital.main.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.quadero.subecommons.ui.card.status.DataDigitalSelbeRenView
import app.statusui.BaseFragment
import app.statusui.BindCardStatusAction
import app.statusui.NotificationPermissionCallback
import app.statusui.TripPaymentViewModel
import databinding.MainFragmentBinding

class MainFragment : BaseFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainFragmentBinding
    private val viewModel by viewModels<TripPaymentViewModel>()
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionCallback(this),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131492958, null, false)
        // Id of the child that is looked up next, reported if it is missing
        var missingId = 2131296782
        val cardView = ViewBindings.findChildViewById<DataDigitalSelbeRenView>(view, 2131296782)
        if (cardView != null) {
            missingId = 2131296889
            // This FrameLayout is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131296889) != null) {
                missingId = 2131297481
                val segmentView = ViewBindings.findChildViewById<StatusMovementsSelectorView>(view, 2131297481)
                if (segmentView != null) {
                    // Assumes the inflated root is a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    binding = MainFragmentBinding(root, cardView, segmentView)
                    return root
                }
            }
        }
        // Reached when a lookup fails; missingId then holds the first absent id, e.g. 2131296889
        // when the card view exists but the FrameLayout does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set first, since setSwipeEnabled attaches a TabLayoutMediator, which
        // throws IllegalStateException if the pager has no adapter.
        binding.statusMovementsSelectorView.binding.viewPager.adapter = StatusMovementsSelectorView.TabsPagerAdapter(this)
        binding.statusMovementsSelectorView.setSwipeEnabled(false)
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.cardStatus.observe(viewLifecycleOwner, BindCardStatusAction(this))
        // POST_NOTIFICATIONS is a runtime permission only from API 33; the result goes to
        // NotificationPermissionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
