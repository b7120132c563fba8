/*
 * Room entity for one user activity record, keyed by activityId; isExpanded is nullable and
 * defaults to false.
 */
package com.quadero.subecharge.db.model

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity( primaryKeys = ["activityId"] )
data class UserActivity(
    var activityId: Long,
    var type: String,
    var amount: Double,
    var date: String,
    var description: String,
    var isExpanded: Boolean? = false,
)
