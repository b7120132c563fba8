/*
 * Helpers for the movements screens: two date formatters, an icon lookup by movement type, and a
 * share intent for a downloaded movement file.
 */
package app.movements

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.quadero.app.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object MovementsUtils {
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
    val spanish_format = SimpleDateFormat("dd/MM/yyyy", Locale("es", "AR"))

    /**
     * Exact, case-sensitive match on two type strings; any other value returns null, so callers
     * must handle a missing icon.
     */
    fun cargaIconFor(type: String): Int? {
        return if(type == "CARGA_SUBE_DIGITAL")
            R.drawable.ic_sube_logo
        else if(type == "CARGA_SUBE_FISICA")
            R.drawable.ic_sube_white_amber
        else
            null
    }

    fun createShareIntent(context: Context, moveId: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("*/*")

        val path = String.format(context.getString(R.string.download_path), moveId)

        // The name from download_path formatted with moveId is resolved in the app's private files
        // directory. It is then exposed as a content URI whose authority must match the
        // FileProvider declared for the package.
        val uri = context.getFileStreamPath(path)?.let {
            FileProvider.getUriForFile(context, "${context.applicationInfo.packageName}.fileprovider", it)
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read that content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return intent
    }
}
