package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-null with no defaults. The date is kept as a String, and nothing here parses
 * or checks it.
 */
class ActivityData (
    @field:b_2("activityId")
    var activityId: Long,
    @field:b_2("type")
    var type: String,
    @field:b_2("date")
    var date: String,
    @field:b_2("description")
    var description: String,
)
