/*
 * Holds one activity record for Gson, with each field bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class ActivityData (
    @field:SerializedName("activityId")
    var activityId: Long,
    @field:SerializedName("type")
    var type: String,
    @field:SerializedName("date")
    var date: String,
    @field:SerializedName("description")
    var description: String,
)
