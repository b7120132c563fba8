/*
 * Holds a permission check: the context's grant state is compared with PERMISSION_GRANTED, so
 * denied or any other state gives false.
 */
package com.ixleria.sdk.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal object SdkUtil {

    /** Whether the app holds the permission. */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
