/*
 * Reads the required recharges result from a Bundle into a typed NavArgs holder. It fails with an
 * exception when the argument is missing or null, or when its type is neither Parcelable nor
 * Serializable.
 */
package app.recharges.injection

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.quadero.app.about_us.BundleArgsHelper
import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RechargesSuccessFragmentArgs (
    val rechargesResult:RechargesResult)  :NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargesSuccessFragmentArgs {
            // Throws IllegalArgumentException with this message when the helper check reports the
            // key is absent.
            require(BundleArgsHelper.containsArgument(bundle, "bundle", RechargesSuccessFragmentArgs::class.java, "rechargesResult")) { "Required argument \"rechargesResult\" is missing and does not have an android:defaultValue" }

            val rechargesResult:RechargesResult?

            if (Parcelable::class.java.isAssignableFrom(RechargesResult::class.java) || Serializable::class.java.isAssignableFrom(RechargesResult::class.java)) {
                rechargesResult = bundle["rechargesResult"] as RechargesResult?
            } else {
                throw UnsupportedOperationException(RechargesResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present but holds null still fails here, because the argument is
            // non-null.
            require(rechargesResult != null) { "Argument \"rechargesResult\" is marked as non-null but was passed a null value." }
            return RechargesSuccessFragmentArgs(
                rechargesResult=rechargesResult
            )
        }
    }
}
