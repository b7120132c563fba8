/*
 * Immutable response with a nullable main card and integer ticket number; the companion defines
 * three motive code constants.
 */
package com.quadero.subecommons.api.physical_sube.model

data class DeletedCardResponse(
    val mainCard: String?,
    val respTicketNumber: Int
) {
    companion object {
        const val LOST_MOTIVE = "M0017"
        const val THEFT_MOTIVE = "M0018"
        const val BREAK_MOTIVE = "M0020"
    }
}
