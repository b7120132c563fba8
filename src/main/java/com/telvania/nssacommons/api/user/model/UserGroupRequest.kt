/*
 * Wraps a single non-null device token.
 */
package com.telvania.nssacommons.api.user.model

class UserGroupRequest (
        var deviceToken : String
)
