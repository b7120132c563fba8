/*
 * Wraps the activities list and reuses the UserActivity type from the database model for its JSON
 * entries.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName
import com.quadero.subecharge.db.model.UserActivity

class GetActivitiesResponse(
    @field:SerializedName("activities")
    var activities: List<UserActivity>,
)
