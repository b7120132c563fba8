/*
 * Handles clicks for two screens chosen by mode. Mode 0 forwards to the recovery email fragment's
 * back handler. Any other mode draws the success screen's shareableContent view into a bitmap and
 * saves it as PNG in the activity cache. It then opens a share chooser for that image through a
 * FileProvider content URI. The file name is fixed, so each click overwrites the previous image.
 */
package com.quadero.app.settings.passwordsmanagement.nssa

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import databinding.BuyChargeSuccessBinding as FragmentAldaDorSuccessBinding

/**
 * Mode 0 expects a NssaPasswordRecoveryEmailFragment target, any other mode a
 * AldaDorSuccessFragment; a mismatched target throws ClassCastException on click.
 */
class ScreenshotShareListener(@JvmField val target: BaseBindingFragment<*>, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val target: BaseBindingFragment<*> = target
                val fragment = target as NssaPasswordRecoveryEmailFragment
                NssaPasswordRecoveryEmailFragment.onBackClick(fragment, view)
            }
            else -> {
                val target: BaseBindingFragment<*> = target
                val fragment = target as AldaDorSuccessFragment
                val binding = fragment.binding as FragmentAldaDorSuccessBinding
                // The bitmap takes the view's current laid-out size, and createBitmap throws
                // IllegalArgumentException when either size is zero, for example before layout.
                val bitmap: Bitmap = Bitmap.createBitmap(binding.shareableContent.width, binding.shareableContent.height, Bitmap.Config.ARGB_8888)
                val canvas: Canvas = Canvas(bitmap)
                binding.shareableContent.draw(canvas)
                try {
                    var file: File = File(fragment.requireActivity().cacheDir, "images")
                    // The mkdirs result is ignored, since it returns false when the folder already
                    // exists.
                    file.mkdirs()
                    val fOut: FileOutputStream = FileOutputStream("$file/image.png")
                    // The quality value of 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                val imagePath = File(fragment.requireActivity().cacheDir, "images")
                val newFile = File(imagePath, "image.png")
                val contentUri =
                    FileProvider.getUriForFile(fragment.requireContext(), fragment.requireActivity().packageName + ".fileprovider", newFile)
                val shareIntent: Intent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
                shareIntent.setDataAndType(contentUri, fragment.requireActivity().contentResolver.getType(contentUri))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // Setting the type after setDataAndType clears the data URI, so the receiving app
                // gets the image only through EXTRA_STREAM.
                shareIntent.type = "image/png"
                fragment.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
            }
        }
    }
}
