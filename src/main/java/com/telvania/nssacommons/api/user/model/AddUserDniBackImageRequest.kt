/*
 * Holds the back image of a user's identity document as text.
 */
package com.telvania.nssacommons.api.user.model

class AddUserDniBackImageRequest(
    var documentBackImage: String
)
