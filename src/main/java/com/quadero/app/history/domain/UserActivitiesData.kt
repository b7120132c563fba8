/*
 * Holds the merged activity list and whether the remote page was empty.
 */
package com.quadero.app.history.domain

import com.quadero.subecharge.db.model.UserActivity

data class UserActivitiesData(val userActivities: List<UserActivity>, val noMoreItems: Boolean)
