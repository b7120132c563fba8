/*
 * Holds the front image of a user's identity document as text.
 */
package com.telvania.nssacommons.api.user.model

class AddUserDniFrontImageRequest(
    var documentFrontImage: String
)
