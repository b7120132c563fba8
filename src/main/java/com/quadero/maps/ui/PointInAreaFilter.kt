package com.quadero.maps.ui

import map.point.Point2

class PointInAreaFilter(val fragment: SubeMapsFragment) : (Point2) -> Boolean {
    /**
     * Reads areaFence on every call, so a fence replaced later applies to points checked
     * afterwards.
     */
    override fun invoke(point: Point2) = fragment.areaFence.contains(point)
}
