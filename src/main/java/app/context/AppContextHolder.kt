/*
 * Holds an Android Context so it can be passed to other code.
 */
package app.context

import android.content.Context

class AppContextHolder(
    val context: Context,
)
