/*
 * Title and body text chosen for display, one per card status.
 */
package com.quadero.app.main_menu.data

data class MainMessage(
    val title: String,
    val body: String
)
