/*
 * Three user states; their declaration order sets each ordinal and the order of values().
 */
package com.quadero.subecommons.api.physical_sube.model

enum class UserStatus {
    REGISTERED,
    UNREGISTERED,
    PENDING_PUSH_NOTIFICATION
}
