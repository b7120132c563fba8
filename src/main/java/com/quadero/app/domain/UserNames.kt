/*
 * Groups a user's first, last and greeting names in one value.
 */
package com.quadero.app.domain

data class UserNames(val firstName: String, val lastName: String, val greetingName: String)
