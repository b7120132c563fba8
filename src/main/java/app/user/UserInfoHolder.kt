package app.user

import app.storage2.UserDatabase
import org.json.JSONArray

/**
 * The user's chosen payment platforms, kept in the user's store as one JSON array of handles.
 */
class UserInfoHolder(val storage: UserDatabase) {

    fun selectedPaymentMethods(): MutableList<String> {
        val json = JSONArray(storage.preferences.getString(SELECTED_PAYMENT_METHODS, "[]"))
        return MutableList(json.length()) { json.getString(it) }
    }

    fun getUsedPaymentMethods(): List<String> = selectedPaymentMethods()

    companion object {
        const val SELECTED_PAYMENT_METHODS = "BUY_CHARGE_PLATFORM_ACCESS_SELECTED_PAYMENT_METHODS"
    }
}
