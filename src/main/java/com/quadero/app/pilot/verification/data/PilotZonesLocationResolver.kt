/*
 * Decides whether a device location lies inside any configured zone and reports In or Out.
 * resolveInOut passes the latitude and longitude to containsLocation, which runs a crossing-count
 * test on the sphere over each zone's vertex ring. The check stops at the first zone that contains
 * the point. Zones are BoundedLocation values built from fixed corner coordinates, and
 * PILOT_BOUNDED_LOCATIONS decides which of them are checked. No mutable state is kept, so calls
 * can come in any order.
 */
package com.quadero.app.pilot.verification.data

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.tan

class PilotZonesLocationResolver(
    context: Context
) : LocationResolver(context) {

    companion object {
        /**
         * Zones are checked in this order and the search stops at the first hit. The list
         * currently holds only the Argentina box.
         */
        private val PILOT_BOUNDED_LOCATIONS = listOf(
            BoundedLocation.argentina()
        )

        // Point-in-polygon test on the sphere: counts edge crossings, odd means inside.
        private fun containsLocation(
            boundedLocations: List<BoundedLocation>,
            pointLatitude: Double,
            pointLongitude: Double
        ): Boolean {
            // Each ring is tested on its own and a hit returns at once, so zones never combine. A
            // point inside two overlapping zones is still inside.
            boundedLocations.forEach { boundedLocation ->
                val ring = boundedLocation.polygon
                // An empty ring has no last vertex to start from, so it is skipped and can never
                // match.
                if (ring.isEmpty()) return@forEach
                val pointLatitudeRadians = Math.toRadians(pointLatitude)
                val pointLongitudeRadians = Math.toRadians(pointLongitude)
                var insideWindingNumber = 0

                // Starting from the last vertex closes the ring implicitly. A repeated closing
                // point only adds a zero-width edge, which the filter below always skips.
                var previousLatitudeRadians = Math.toRadians(ring[ring.lastIndex].latitude)
                var previousLongitudeRadians = Math.toRadians(ring[ring.lastIndex].longitude)
                ring.forEach { vertex ->
                    var previousDelta = pointLongitudeRadians - previousLongitudeRadians
                    // Wraps the offset into [-PI, PI) so that edges crossing the antimeridian
                    // compare correctly. For example, 1.5·PI becomes -0.5·PI.
                    if (!(previousDelta >= -PI) || !(previousDelta < PI)) {
                        previousDelta = ((previousDelta + PI) % (2 * PI) + 2 * PI) % (2 * PI) - PI
                    }

                    // Every vertex serves once as the previous one, so this catches the point
                    // sitting on any vertex.
                    if (pointLatitudeRadians == previousLatitudeRadians && previousDelta == 0.0) {
                        return true // Location is exactly the polygon's vertex
                    }

                    val currentLatitudeRadians = Math.toRadians(vertex.latitude)
                    val currentLongitudeRadians = Math.toRadians(vertex.longitude)
                    var currentDelta = currentLongitudeRadians - previousLongitudeRadians
                    if (!(currentDelta >= -PI) || !(currentDelta < PI)) {
                        currentDelta = ((currentDelta + PI) % (2 * PI) + 2 * PI) % (2 * PI) - PI
                    }

                    // Keeps only edges whose signed longitude span covers the point, half-open: 0
                    // <= previousDelta < currentDelta going east, currentDelta <= previousDelta <
                    // 0 going west. Edges touching a pole, a point at the south pole and a span of
                    // exactly -PI are dropped. Meridian edges have zero span and never pass.
                    // Example: take the Argentina ring and a point at (-34.6, -58.4). The southern
                    // edge has previousDelta 15.16° and currentDelta 19.92°, so it passes. The
                    // western edge has a span of 0 and is skipped.
                    if (!(previousDelta >= 0.0 && previousDelta >= currentDelta) &&
                        !(previousDelta < 0.0 && previousDelta < currentDelta) &&
                        !(pointLatitudeRadians <= -PI / 2.0) &&
                        !(previousLatitudeRadians <= -PI / 2.0) &&
                        !(currentLatitudeRadians <= -PI / 2.0) &&
                        !(previousLatitudeRadians >= PI / 2.0) &&
                        !(currentLatitudeRadians >= PI / 2.0) &&
                        !(currentDelta <= -PI)
                    ) {
                        val delta = currentDelta - previousDelta
                        // Gives the latitude of the straight chord at the point's longitude, where
                        // delta is the longitude left from the point to the current vertex. With
                        // equal vertex latitudes it returns that latitude, -55.12° on the southern
                        // edge.
                        val interpolatedLatitude =
                            (currentLatitudeRadians * previousDelta + previousLatitudeRadians * delta) / currentDelta

                        // The chord decides two cases without trigonometry. If both vertices are
                        // north and the point is below the chord, there is no crossing. If both
                        // are south and the point is on or above the chord, it counts. In the
                        // example -34.6° is above -55.12°, so the count becomes 1.
                        if (!(previousLatitudeRadians >= 0.0 && currentLatitudeRadians >= 0.0 && pointLatitudeRadians < interpolatedLatitude)) {
                            if (!(previousLatitudeRadians <= 0.0 && currentLatitudeRadians <= 0.0 && pointLatitudeRadians >= interpolatedLatitude) &&
                                !(pointLatitudeRadians >= PI / 2.0)
                            ) {
                                // Otherwise tanphi is the tangent of the latitude that the great
                                // circle through both vertices has at the point's longitude.
                                // Example: on the northern edge, previousDelta -4.76°, delta
                                // -15.16° and currentDelta -19.92° give tanphi ≈ -0.404, about
                                // -22.0°. tan(-34.6°) ≈ -0.690 is below that, so there is no
                                // crossing.
                                val tanphi = (sin(previousDelta) * tan(currentLatitudeRadians) +
                                        sin(delta) * tan(previousLatitudeRadians)) / sin(currentDelta)
                                if (tan(pointLatitudeRadians) >= tanphi) {
                                    insideWindingNumber += 1
                                }
                            } else {
                                // Reached for the southern-chord case or for a point at the north
                                // pole.
                                insideWindingNumber += 1
                            }
                        }
                    }
                    previousLatitudeRadians = currentLatitudeRadians
                    previousLongitudeRadians = currentLongitudeRadians
                }
                // An odd count means inside. The example ends with 1, so it returns true.
                if ((insideWindingNumber and 1) != 0) return true
            }
            return false
        }
    }

    /**
     * Only latitude and longitude are used. Accuracy, altitude and time play no part.
     */
    override fun resolveInOut(location: Location): LocationResult =
        if (containsLocation(PILOT_BOUNDED_LOCATIONS, location.latitude, location.longitude)) {
            LocationResult.In
        } else {
            LocationResult.Out
        }

    /**
     * containsLocation reads only polygon, whose vertices are in degrees and joined in list order.
     */
    data class BoundedLocation(
        val name: String,
        val polygon: List<LatLng>
    ) {
        companion object {
            /**
             * Each factory returns a box whose corners run south-west, south-east, north-east,
             * north-west. Sides are tested as great-circle arcs, so the east-west sides bow south
             * of their parallels, by about 0.2° on this box's northern side.
             */
            fun argentina(): BoundedLocation = BoundedLocation(
                name = "Argentina",
                polygon = listOf(
                    LatLng(-55.122054, -73.560581),
                    LatLng(-55.122054, -53.637411),
                    LatLng(-21.781046, -53.637411),
                    LatLng(-21.781046, -73.560581),
                )
            )

            fun capitalFederal(): BoundedLocation = BoundedLocation(
                name = "Capital Federal",
                polygon = listOf(
                    LatLng(-34.705101, -58.531452),
                    LatLng(-34.705101, -58.335145),
                    LatLng(-34.526546, -58.335145),
                    LatLng(-34.526546, -58.531452)
                )
            )

            fun catamarcaProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Catamarca",
                polygon = listOf(
                    LatLng(-30.119602, -69.095354),
                    LatLng(-30.119602, -64.780965),
                    LatLng(-25.168360, -64.780965),
                    LatLng(-25.168360, -69.095354)
                )
            )

            fun coast(): BoundedLocation = BoundedLocation(
                name = "La costa",
                polygon = listOf(
                    LatLng(-36.810055, -56.790258),
                    LatLng(-36.810055, -56.645422),
                    LatLng(-36.283049, -56.645422),
                    LatLng(-36.283049, -56.790258)
                )
            )

            fun extendedChubutProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Chubut extendida",
                polygon = listOf(
                    LatLng(-45.999795, -72.189307),
                    LatLng(-45.999795, -63.582803),
                    LatLng(-41.100586, -63.582803),
                    LatLng(-41.100586, -72.189307)
                )
            )

            fun jujuyProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Jujuy",
                polygon = listOf(
                    LatLng(-24.613357, -67.213047),
                    LatLng(-24.613357, -64.150770),
                    LatLng(-21.781046, -64.150770),
                    LatLng(-21.781046, -67.213047)
                )
            )

            fun laPampaProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de La Pampa",
                polygon = listOf(
                    LatLng(-39.330685, -68.296145),
                    LatLng(-39.330685, -63.383009),
                    LatLng(-35.000002, -63.383009),
                    LatLng(-35.000002, -68.296145)
                )
            )

            fun mendozaProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Mendoza",
                polygon = listOf(
                    LatLng(-37.683820, -71.147460),
                    LatLng(-37.683820, -66.469600),
                    LatLng(-31.547980, -66.469600),
                    LatLng(-31.547980, -71.147460)
                )
            )

            fun neuquenProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Neuquen",
                polygon = listOf(
                    LatLng(-41.100586, -71.966194),
                    LatLng(-41.100586, -67.998088),
                    LatLng(-36.109743, -67.998088),
                    LatLng(-36.109743, -71.966194)
                )
            )

            fun rosarioCity(): BoundedLocation = BoundedLocation(
                name = "Ciudad de Rosario",
                polygon = listOf(
                    LatLng(-33.066800, -60.824920),
                    LatLng(-33.066800, -60.560760),
                    LatLng(-32.838700, -60.560760),
                    LatLng(-32.838700, -60.824920)
                )
            )

            fun sanJuanProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de San Juan",
                polygon = listOf(
                    LatLng(-32.626360, -70.569600),
                    LatLng(-32.626360, -66.661788),
                    LatLng(-28.388723, -66.661788),
                    LatLng(-28.388723, -70.569600)
                )
            )

            fun santaCruzProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Santa Cruz",
                polygon = listOf(
                    LatLng(-52.395419, -73.560581),
                    LatLng(-52.395419, -65.710693),
                    LatLng(-45.995845, -65.710693),
                    LatLng(-45.995845, -73.560581)
                )
            )

            fun tierraDelFuegoProvince(): BoundedLocation = BoundedLocation(
                name = "Provincia de Tierra del Fuego",
                polygon = listOf(
                    LatLng(-55.063522, -68.608408),
                    LatLng(-55.063522, -63.795888),
                    LatLng(-52.658269, -63.795888),
                    LatLng(-52.658269, -68.608408)
                )
            )
        }
    }
}
