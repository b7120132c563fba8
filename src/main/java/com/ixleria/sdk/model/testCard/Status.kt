/*
 * Expected outcomes for test cards, each tied to a drawable resource shown for that outcome.
 */
package com.ixleria.sdk.model.testCard

import com.ixleria.sdk.R

/**
 * drawableId is a var, so changing it affects every user of that constant.
 */
enum class Status(var drawableId: Int) {
    ACCEPTED(R.drawable.payment_sdk_accepted),
    REFUSED(R.drawable.payment_sdk_refused),
    ACCEPTED_WITH_STRONG_AUTHENTICATION(R.drawable.payment_sdk_accepted_with_strong_authentication),
    REFUSED_WITH_STRONG_AUTHENTICATION(R.drawable.payment_sdk_refused_with_strong_authentication);

    companion object {
        /**
         * Case-sensitive exact match on camelCase names. For example,
         * "refusedWithStrongAuthentication" gives REFUSED_WITH_STRONG_AUTHENTICATION.
         */
        fun fromName(name: String): Status {
            when(name) {
                "accepted" -> return ACCEPTED
                "acceptedWithStrongAuthentication" -> return ACCEPTED_WITH_STRONG_AUTHENTICATION
                "refusedWithStrongAuthentication" -> return REFUSED_WITH_STRONG_AUTHENTICATION
                "refused" -> return REFUSED
            }
            // Any other name, including a different casing, throws IllegalArgumentException with
            // no message.
            throw IllegalArgumentException()
        }
    }
}
