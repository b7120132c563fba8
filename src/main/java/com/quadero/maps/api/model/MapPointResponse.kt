/*
 * Gson maps a map-points reply into this class: a success flag, a message, the point list, and
 * code and HTTP status as strings.
 */
package com.quadero.maps.api.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import map.point.Point as Point2

@Keep
class MapPointResponse(
    @SerializedName("Success")
    var success : Boolean,

    @SerializedName("Message")
    val Message : String,
    @SerializedName("Data")
    val data: List<Point2>,
    @SerializedName("Code")
    val code: String,
    @SerializedName("HttpStatusCode")
    val httpStatusCode: String
)
