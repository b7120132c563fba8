/*
 * Plain holder for two nullable, mutable text values: a type and a message.
 */
package com.telvania.nssacommons.api.user.model

class UserAdditionalDataJson (
        var type : String?,
        var message : String?
)
