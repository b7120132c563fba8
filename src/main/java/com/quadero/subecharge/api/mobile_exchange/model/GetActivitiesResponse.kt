package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2
import com.quadero.subecharge.db.model.UserActivity

/**
 * Holds db-model UserActivity items rather than ActivityData.
 */
class GetActivitiesResponse(
    @field:b_2("activities")
    var activities: List<UserActivity>,
)
