/*
 * Lists the two payment modes, NFC and QR.
 */
package com.quadero.app.main_menu

enum class PayMode { NFC, QR }
