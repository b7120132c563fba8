/*
 * Shows one of three states drawn from the view model's flows: the QR with instructions and the
 * remaining seconds once a code exists, a spinner while loading without a code, or an unavailable
 * message otherwise. The finish button appears in all three states and calls onBack. Each new QR
 * string is encoded into a 512-pixel bitmap that is kept across recompositions until the string
 * changes.
 */
package ui

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quadero.app.R
import com.quadero.subedigital.trippayment.qr.TripPaymentQrViewModel

/**
 * The trip's QR, renewed as the view model counts down, and the button that ends the screen.
 * Without a view model given, the screen's own (the fragment's) is used.
 */
@Composable
fun FinalizeScreen(onBack: () -> Unit, qrViewModel: TripPaymentQrViewModel?) {
    val model = qrViewModel ?: viewModel<TripPaymentQrViewModel>()
    // collectAsState reads each StateFlow's current value and recomposes the screen whenever that
    // value changes.
    val qr by model.qr.collectAsState()
    val seconds by model.seconds.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.trip_payment_qr_title), fontSize = 20.sp, textAlign = TextAlign.Center)
        // The delegated qr property cannot be smart-cast, so it is copied into a local before the
        // null check.
        val code = qr
        // When a code is present, isLoading is not consulted, so the QR stays on screen even while
        // loading.
        if (code != null) {
            // Encoding runs again only when the string changes, not on every tick of seconds.
            val bitmap = remember(code) { qrBitmap(code, 512) }
            Image(bitmap.asImageBitmap(), stringResource(R.string.trip_payment_qr_description), Modifier.size(280.dp))
            Text(stringResource(R.string.trip_payment_qr_instructions), textAlign = TextAlign.Center)
            Text(stringResource(R.string.trip_payment_qr_seconds, seconds))
        } else if (isLoading) {
            CircularProgressIndicator()
        } else {
            Text(stringResource(R.string.trip_payment_qr_unavailable), textAlign = TextAlign.Center)
        }
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.trip_payment_qr_finish))
        }
    }
}

/** The QR code of text as a black-on-white bitmap of size pixels. */
private fun qrBitmap(text: String, size: Int): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    // The pixels are filled row by row: index it is column it % size and row it / size, so with
    // size 512, index 1025 is column 1, row 2; set modules become black.
    val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
    // The array is read with size as the row stride, matching the row-by-row fill above.
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}
