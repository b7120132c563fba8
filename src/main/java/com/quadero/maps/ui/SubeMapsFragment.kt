/*
 * Hosts a map screen whose points come from MapPointViewModel and are drawn as clustered markers,
 * with chips for filtering and a bottom sheet for one point's details. Content appears only once
 * both mapReady and dataLoaded are true; onSuccess and the groups observer set dataLoaded and then
 * call showContentIfReady. Each groups emission is sorted with PointInAreaFilter, and only points
 * not yet in loadedPoints become markers. For location, updateMyLocationLayer requests the
 * permission when it is missing. The grant callback sets the flag, calls updateMyLocationLayer
 * again so the layer turns on, and fetchLastLocation passes the result to
 * LocationCompleteListener.
 */
package com.quadero.maps.ui

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.maps.android.clustering.ClusterManager
import com.quadero.maps.R
import com.quadero.maps.api.model.MapPointResponse
import app.ui.binding.DetailScreenBinding as FragmentSubeMapsBinding
import app.logging.Logger2 as Logger
import map.point.MapMarker
import map.point.Point as MapPoint
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import map.point.PointGroupType
import app.seldadex.BaseSubeMapsFragment
import app.seldadex.ChipGroupSelectionListener
import app.seldadex.LocationCompleteListener
import app.seldadex.ConfirmDialogListener as LocationDialogNegativeListener
import mapscreen.LocationDialogPositiveListener
import app.seldadex.MapPointViewModel
import app.seldadex.MapReadyCallback
import app.version.PermissionRequester
import app.version.SystemUtils
import app.resource.NssaResource
import app.viewmodel.BaseRepositoryViewModel

class SubeMapsFragment : BaseSubeMapsFragment<MapPointResponse, String?, FragmentSubeMapsBinding>(FragmentSubeMapsBinding::inflate) {
    var map: Marker? = null
    /**
     * Set to true only inside showContentIfReady, once both readiness flags hold.
     */
    var contentShown = false
    /**
     * While this is null the groups observer does nothing at all: no markers are added, dataLoaded
     * stays false and the GUI is not re-enabled.
     */
    var clusterManager: ClusterManager<MapMarker>? = null
    var systemUtils: SystemUtils? = null
    /**
     * Assigned in onViewCreated, and it must be set before fetchLastLocation runs.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Assigned in onViewCreated; setBottomSheetExpanded reads it, so it cannot be called before
     * then.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    var googleMap: GoogleMap? = null

    var mapReady = false
    var dataLoaded = false
    /**
     * Set to true only by the permission grant callback. Both location methods check it before
     * they touch location APIs.
     */
    var locationPermissionGranted = false

    /**
     * Cleared when the permission is missing, which makes PointDetailsUpdater show an empty
     * distance label.
     */
    var lastLocation: Location? = null

    /** The map's visible region when the camera last stopped; points load for it. */
    var visibleRegion: VisibleRegion? = null
    /** Off while the complaint screens are open, so a camera stop there loads nothing. */
    var refreshOnIdle = true
    /** The area whose points PointInAreaFilter puts first: the visible region's bounds. */
    val areaFence: LatLngBounds get() = visibleRegion!!.latLngBounds

    val viewModel: MapPointViewModel by viewModels()

    /**
     * Grows with each emission because every emitted group is added after its markers are created.
     * Membership relies on MapPoint equality, and insertion order is kept.
     */
    var loadedPoints: LinkedHashSet<MapPoint> = LinkedHashSet()
    var currentFilter: PointGroupType = PointGroupType.ALL_POINTS

    private val mapReadyCallback = MapReadyCallback(this)
    /**
     * The denied case and the rationale case both show the same settings dialog.
     */
    private val locationPermissionRequester = PermissionRequester(
        this,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        onGranted = {
            locationPermissionGranted = true
            updateMyLocationLayer()
            fetchLastLocation()
        },
        onDenied = { showLocationDeniedDialog(this) },
        onShowRationale = { showLocationDeniedDialog(this) }
    )

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    /**
     * true selects STATE_EXPANDED and false selects STATE_COLLAPSED.
     */
    fun setBottomSheetExpanded(expanded: Boolean) {
        (if (expanded)
            BottomSheetBehavior.STATE_EXPANDED
        else
            BottomSheetBehavior.STATE_COLLAPSED
                ).also { bottomSheetBehavior.state = it }
    }

    fun showContentIfReady() {
        if (mapReady && dataLoaded) {
            binding.chipGroup.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            contentShown = true
        }
    }

    override fun initGui() {
        binding.chipGroup.setOnCheckedChangeListener(ChipGroupSelectionListener(this))
    }

    /**
     * Does nothing without the permission. A SecurityException is swallowed, and the task's result
     * goes to LocationCompleteListener through a listener tied to the activity's lifecycle.
     */
    fun fetchLastLocation() {
        try {
            if (locationPermissionGranted) {
                val locationResult = fusedLocationProviderClient.lastLocation
                locationResult.addOnCompleteListener(requireActivity(), LocationCompleteListener(this))
            }
        } catch (e: SecurityException) {
            // Location permission not granted
        }
    }

    /**
     * Does nothing while googleMap is null, not even the permission request. After a grant, the
     * callback calls this again and the first branch enables the layer.
     */
    fun updateMyLocationLayer() {
        try {
            googleMap?.also { gm ->
                if (locationPermissionGranted) {
                    gm.isMyLocationEnabled = true
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                } else {
                    gm.isMyLocationEnabled = false
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                    lastLocation = null
                    // Clearing lastLocation before the request means no stale distance is shown
                    // while the permission is missing.
                    locationPermissionRequester.requestPermission()
                }
            }
        } catch (e: SecurityException) {
            Logger.error(e)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.groupsLiveData.observe(viewLifecycleOwner) { groups ->
            clusterManager?.apply {
                // An empty emission leaves dataLoaded untouched, but it still clusters and
                // re-enables the GUI below.
                if (groups.isNotEmpty()) {
                    dataLoaded = true
                    showContentIfReady()
                }

                // sortWith sorts the emitted list in place, so markers are added in the
                // comparator's order.
                groups.sortWith(PointInAreaFilter(this@SubeMapsFragment))

                // Each load emits again the points already on the map: only the new ones become markers.
                groups.filter { it !in loadedPoints }.forEach { group ->
                    val lat = group.lat.toDouble()
                    val lgn = group.lgn.toDouble()

                    val markerItem = MapMarker(
                        lat,
                        lgn,
                        BitmapDescriptorFactory.fromResource(group.iconRes),
                        group
                    )
                    addItem(markerItem)
                }

                // Re-clusters once after all new items are added, not once per item.
                cluster()
                loadedPoints.addAll(groups)
                setGuiEnabledStatus(true)
            }
        }
    }

    override fun views(): List<Chip> {
        return listOf(
            binding.chipFirst,
            binding.chipFourth,
            binding.chipThird,
            binding.chipSecond
        )
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    override fun resultNssaResourceLiveData() = viewModel.pointsState

    /**
     * Shows the activity's support action bar again when the view is torn down. The cast throws if
     * the host activity is not an AppCompatActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.show()
    }

    /**
     * The result's content is not read; success only marks the data as loaded.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out MapPointResponse, out String?>) {
        dataLoaded = true
        showContentIfReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        // The sheet starts collapsed until PointDetailsUpdater expands it.
        setBottomSheetExpanded(false)

        // The safe cast gives null when the container holds no SupportMapFragment, and then
        // getMapAsync is skipped.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container_full) as SupportMapFragment?

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // The map arrives asynchronously through mapReadyCallback.
        mapFragment?.getMapAsync(mapReadyCallback)
    }

    companion object {
        val DEFAULT_LOCATION = LatLng(-34.61315, -58.37723)

        fun showLocationDeniedDialog(fragment: SubeMapsFragment) {
            // Returns without showing anything when the fragment is not attached to a context.
            val context = fragment.context ?: return
            val builder = MaterialAlertDialogBuilder(context, 0)
                .setTitle(fragment.getString(R.string.dialog_unathorized_location_body))
                .setNegativeButton(
                    fragment.getString(R.string.general_cancel),
                    LocationDialogNegativeListener(fragment)
                )
                .setPositiveButton(
                    fragment.getString(R.string.pref_settings_string),
                    LocationDialogPositiveListener(fragment, context)
                )
            builder.show()
        }
    }
}
