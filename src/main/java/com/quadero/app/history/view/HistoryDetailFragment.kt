/*
 * Shows the details of one history transaction and lets the user share the ticket view as a PNG
 * image. The navigation arguments are read through HistoryDetailFragmentArgs, and initGui copies
 * them into the views. It also swaps two icons for one card type and turns the raw status code
 * into a display label. When the share view is clicked, ticketView is drawn into a bitmap and
 * written to images/image.png under the cache directory. That file is then exposed through
 * FileProvider and handed to a system chooser with ACTION_SEND.
 */
package com.quadero.app.history.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.quadero.app.R
import com.quadero.app.databinding.FragmentHistoryDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import nfc.NfcUtils

@AndroidEntryPoint
class HistoryDetailFragment :
    Hilt_HistoryDetailFragment<FragmentHistoryDetailBinding>(FragmentHistoryDetailBinding::inflate) {

    @Inject
    lateinit var nfcUtils: NfcUtils

    /**
     * The navArgs() delegate builds the arguments from the fragment's arguments Bundle on first
     * access. A missing or null argument therefore throws IllegalArgumentException here, the first
     * time initGui reads safeArgs.
     */
    private val safeArgs: HistoryDetailFragmentArgs by navArgs()

    override fun initGui() {
        binding.amountValue.text = safeArgs.amount
        binding.dateValue.text = safeArgs.date
        binding.subeValue.text = safeArgs.externalCardSerialNumber
        binding.cardValue.text = safeArgs.paymentCard
        // Both ids are Long values shown as plain decimal text; for example, 1234 is shown as
        // "1234".
        binding.tridValue.text = safeArgs.transactionId.toString()
        binding.subeIdValue.text = safeArgs.subeId.toString()

        // Only this exact string changes the label and title icons; any other cardType keeps the
        // images set in the layout.
        if (safeArgs.cardType == "CARGA_SUBE_DIGITAL") {
            binding.imageViewAccountLabel.setImageResource(R.drawable.account_label_personal)
            binding.ticketTitleIcon.setImageResource(R.drawable.credit_card)
        }

        // Several reversal codes share one label, so "PAGO_REVERSADO" and "CARGA_REVERSA_ERROR"
        // both show "Anulado". Any code not listed, including a differently cased one, shows
        // "Error" instead of failing.
        binding.statusValue.text =
            when (safeArgs.status) {
                "PAGO_REVERSA_ERROR" -> "Anulado"
                "PAGO_REVERSADO" -> "Anulado"
                "PAGO_RECHAZADO" -> "Rechazado"
                "CARGA_REVERSA_ERROR" -> "Anulado"
                "CARGA_REVERSADA" -> "Anulado"
                "CARGA_RECHAZADA" -> "Rechazado"
                "CARGA_CONFIRMADA" -> "Aprobado"
                "PAGO_CONFIRMADO" -> "Procesando"
                "PAGO_PENDIENTE" -> "Pendiente"
                "INICIADO" -> "Pendiente"
                "ACREDITADA" -> "Acreditada"
                else -> "Error"
            }

        // Renders the ticket into an image in the cache directory and shares it.
        binding.shareView.setOnClickListener {
            // The bitmap takes the view's current measured size, so the view must already be laid
            // out. A width or height of 0 makes createBitmap throw IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(
                binding.ticketView.width,
                binding.ticketView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Drawing onto the canvas copies the ticket's current on-screen content into the
            // bitmap.
            binding.ticketView.draw(canvas)

            try {
                val cachePath = File(requireActivity().cacheDir, "images")
                cachePath.mkdirs()
                // The file name is fixed, so each share overwrites the image written by the
                // previous one.
                val fileOutputStream = FileOutputStream(cachePath.toString() + "/image.png")
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // If writing fails, the chooser is not opened, so no share starts with a missing
                // or partial file.
                return@setOnClickListener
            }

            // This rebuilds the same images/image.png path that was written above, so the URI
            // points at the file just saved.
            val cachePath = File(requireActivity().cacheDir, "images")
            val newFile = File(cachePath, "image.png")
            // getUriForFile throws IllegalArgumentException if the file is not under a path
            // configured for the provider with this authority.
            val contentUri =
                FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().packageName + ".fileprovider",
                    newFile,
                )
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The flag lets the app chosen in the chooser read the content URI without any storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, requireActivity().contentResolver.getType(contentUri))
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // setType replaces the type taken from the resolver and also clears the data URI set
            // above, so the image reaches the target only through EXTRA_STREAM, declared as
            // image/png.
            intent.type = "image/png"
            startActivity(Intent.createChooser(intent, "Choose an app"))
        }
    }

    override fun observeViewModel() {
    }
}
