/*
 * Fills the map screen's bottom sheet with the details of one marker and then expands the sheet.
 * updateDetails runs in the scope of the fragment it was given, so binding, getString and
 * lastLocation all come from that fragment. It builds a distance label from the fragment's last
 * location and a text label from the point's numeric type. It then sets three click listeners from
 * the marker's data and picks the status styling by the same type.
 */
package com.quadero.maps.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.quadero.maps.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import map.point.MapMarker
import app.seldadex.MotiveNavigateClickListener
import app.seldadex.OpenInMapsClickListener
import app.seldadex.ToolbarNavigationListener
import app.core.toTitleCase

/**
 * Updates the point details section of the
 * bottom sheet with the given marker
 */
class PointDetailsUpdater(
    private val fragment: SubeMapsFragment,
    private val marker: MapMarker
) {

    /**
     * The distance text is built by joining strings with a unit suffix, and this annotation
     * silences the lint warning for that on a TextView.
     */
    @SuppressLint("SetTextI18n")
    fun updateDetails() = with(fragment) {
        val position = marker.position
        val point = marker.data

        // Haversine distance from the last known location, in kilometres
        val distance = lastLocation?.let {
            // When the fragment has no last location, the elvis operator below yields an empty
            // label, so the amount view is blanked instead of keeping the distance shown for an
            // earlier marker.
            val current = LatLng(it.latitude, it.longitude)
            // Radius of the sphere in metres, so c * r is metres and the division by 1000 gives
            // kilometres.
            val r = 6371009.0  // metres
            val theta1 = Math.toRadians(current.latitude)
            val lambda1 = Math.toRadians(current.longitude)
            val theta2 = Math.toRadians(position.latitude)
            val deltaLambda = lambda1 - Math.toRadians(position.longitude)
            val sinHalfDeltaTheta = sin((theta1 - theta2) * 0.5)
            val sinHalfDeltaLambda = sin(deltaLambda * 0.5)
            // Haversine term sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2), and c below is the
            // central angle in radians. The sign of deltaLambda does not matter because it is
            // squared.
            val a = cos(theta2) * (cos(theta1) * (sinHalfDeltaLambda * sinHalfDeltaLambda)) +
                sinHalfDeltaTheta * sinHalfDeltaTheta
            val c = asin(sqrt(a)) * 2.0

            val distanceString = (c * r / 1000).toString()
            // The double's string form gives BigDecimal its short decimal text, not its binary
            // expansion. UP rounds away from zero, so 2.31 and 2.301 both become 2.4 while 2.3
            // stays 2.3. Any distance above zero shows at least 0.1.
            val distancia = BigDecimal(distanceString).setScale(1, RoundingMode.UP).toString()
            "${distancia}Km"
        } ?: ""

        val idEmpresa = point.empresaId
        val type = point.type
        val location = point.location
        val time = point.time
        val lat = position.latitude
        val long = position.longitude

        // Types 6 and 7 share one label, and 3, 5 and any other value fall to the else branch.
        val textType = when (type) {
            1 -> getString(R.string.get_new_motive)
            2 -> getString(R.string.requested_motive)
            4 -> getString(R.string.motive_delivered)
            6, 7 -> getString(R.string.motive_missing)
            else -> getString(2131952701)
        }

        binding.footerText.text = textType
        binding.amountView.text = distance
        binding.titleView.text = toTitleCase(location)
        binding.subtitleView.text = getString(R.string.schedule_string, toTitleCase(time))
        binding.logoImage.setOnClickListener(ToolbarNavigationListener(fragment))
        binding.headerLayout.setOnClickListener(OpenInMapsClickListener(lat, long, textType, location, fragment))
        // This listener is set for every type, even though the block below hides the footer for
        // all types except 1, 2 and 4.
        binding.footerLayout.setOnClickListener(MotiveNavigateClickListener(fragment, type, location, time, idEmpresa))

        // Types 1 and 2 get a red info icon and types 1, 2 and 4 show the footer. The else branch
        // only hides the footer and leaves statusView and iconImage as an earlier call set them.
        when (type) {
            1, 2 -> {
                binding.statusView.text = getString(R.string.get_new_motive_repeated)
                binding.statusView.setTextColor(ContextCompat.getColor(requireContext(), R.color.alert_red))
                binding.iconImage.setImageResource(R.drawable.ic_baseline_info_24)
                binding.iconImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.alert_red))
                binding.footerLayout.visibility = View.VISIBLE
            }
            4 -> {
                binding.statusView.text =
                    getString(R.string.delivered_motive_repeated)
                binding.statusView.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_active))
                binding.iconImage.setImageResource(R.drawable.ic_access_time_black_24dp)
                binding.iconImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green_active))
                binding.footerLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.footerLayout.visibility = View.GONE
            }
        }
        // This runs last, so the sheet opens with every field already filled.
        setBottomSheetExpanded(true)
    }
}
