package com.quadero.maps.ui

import com.google.android.gms.maps.model.LatLng
import map.point.Point as Point2

/** Orders the points so that those inside the fragment's area come first (the sort keeps the order within each part). */
class PointInAreaFilter(val fragment: SubeMapsFragment) : Comparator<Point2> {
    /**
     * Reads areaFence on every call, so a fence replaced later applies to points checked
     * afterwards.
     */
    fun invoke(point: Point2) = fragment.areaFence.contains(LatLng(point.lat.toDouble(), point.lgn.toDouble()))

    override fun compare(first: Point2, second: Point2) = invoke(second).compareTo(invoke(first))
}
