/*
 * Keeps two JSON files in the app's private storage current by fetching them over HTTP on
 * background threads. Each check method first looks for its file. If the file is there, the thread
 * downloads only when shouldUpdateFile finds it older than 24 hours; if not, it downloads at once.
 * Before starting, any earlier thread for the same file is interrupted, and downloadFile polls
 * that flag while reading, so a newer call cancels an older download. Downloaded text reaches disk
 * only through writeContentToLocalStorage, which drops content that is not a JSON object or array.
 */
package com.ixleria.sdk.scheduler

import android.content.Context
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.model.enums.Domain
import com.ixleria.sdk.model.enums.Platform
import com.ixleria.sdk.util.SdkLogger
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.net.URL
import java.util.Date
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// REVISAR que pasa si la URL no responde y si la descarga dura mucho y mientras el usuario ya sale del checkout
class FileDownloaderScheduler(private val context: Context) {
    companion object {
        const val BIN_OPTIONS_FILENAME = "binOptions.json"
        const val BIN_RANGE_FILENAME = "BINRangeFile.json"

        /**
         * These are held in the companion, so all instances share them, and a call on one instance
         * interrupts a download started by another.
         */
        private var threadForBinOptionsFile: Thread? = null
        private var threadForBinRangeFile: Thread? = null

        private const val WORLD_PLATFORM = "https://static.world-cdn.example/static/commons-br"
        private const val FR_PLATFORM = "https://static.fr-cdn.example/static/commons"
        private const val BIN_OPTIONS_URL = "$WORLD_PLATFORM/brandchoice/"
        private const val UPDATE_URL = "%s/brandchoice/typeCarte-tree.json"
        private const val DAYS_TO_RETRY = 1 // Días restantes para volver a consultar sobre una actualización del BinRangeFile

        /**
         * Bytes read per call in downloadFile; at 1 the interruption flag is checked after every
         * single byte.
         */
        private const val CHUNK_SIZE = 1
    }

    fun checkAndUpdateBinOptionsFile() {
        SdkLogger.debug("checkAndUpdateBinOptionsFile()")
        SdkLogger.debug("verify if BinOptionsFile exists")
        if (fileAlreadyExist(BIN_OPTIONS_FILENAME, context)) {
            SdkLogger.debug("BinOptionsFile already exists...")
            interruptThread(threadForBinOptionsFile)
            // thread(true) starts the thread right away, and the staleness check runs inside it,
            // so the caller returns without touching the file.
            threadForBinOptionsFile = thread(true) {
                if (shouldUpdateFile(context, getBinOptionsUpdateUrl(), BIN_OPTIONS_FILENAME)) {
                    SdkLogger.debug("Updating BinOptionsFile...")
                    downloadFile(getBinOptionsUpdateUrl(), BIN_OPTIONS_FILENAME)
                }
            }

        } else {
            interruptThread(threadForBinOptionsFile)
            threadForBinOptionsFile = thread(true) {
                downloadFile(getBinOptionsUpdateUrl(), BIN_OPTIONS_FILENAME)
            }
        }
    }

    /**
     * One file will be retrieved for each platform.
     *
     * @param apiServerName API server name; "TEST" skips the update
     */
    fun checkAndUpdateBinRangeFile(apiServerName: String?) {
        SdkLogger.debug("checkAndUpdateBinRangeFile()")
        // A null or any other server name goes on to URL resolution.
        if ("TEST" == apiServerName) return
        // Resolved here, so an unknown server name throws to the caller and not in the thread.
        val updateUrl = getBinrangefileUpdateUrl(apiServerName)
        SdkLogger.debug("verify if BinRangeFile exists")
        if (fileAlreadyExist(BIN_RANGE_FILENAME, context)) {
            SdkLogger.debug("BinRangeFile already exist...")
            interruptThread(threadForBinRangeFile)
            threadForBinRangeFile = thread(true) {
                if (shouldUpdateFile(context, updateUrl, BIN_RANGE_FILENAME)) {
                    SdkLogger.debug("Updating BinRangeFile...")
                    downloadFile(updateUrl, BIN_RANGE_FILENAME)
                }
            }

        } else {
            interruptThread(threadForBinRangeFile)
            threadForBinRangeFile = thread(
                true
            ) { downloadFile(updateUrl, BIN_RANGE_FILENAME) }
        }
    }

    private fun shouldUpdateFile(
        context: Context,
        fileUrl: String,
        filename: String
    ): Boolean {
        val file = File(context.filesDir, filename)
        val lastModified = file.lastModified()
        val currentTime = Date().time
        // A fixed 24-hour window of 86,400,000 ms. Example: a file written 30 hours ago has
        // lastModified below this bound, so it is refreshed, while one written 2 hours ago is
        // kept. lastModified is 0 for a missing file, which also gives true.
        val yesterday = currentTime - 24 * 60 * 60 * 1000
        if (lastModified < yesterday) return true
        return false
    }

    private fun getBinOptionsUpdateUrl(): String = "$BIN_OPTIONS_URL$BIN_OPTIONS_FILENAME"

    private fun getBinrangefileUpdateUrl(apiServerName: String?): String {
        val platform = Domain.getPlatformUrlByAPIServerName(apiServerName)
        return when (platform) {
            // UPDATE_URL's %s is replaced by the platform base, so FR gives FR_PLATFORM followed
            // by /brandchoice/typeCarte-tree.json.
            Platform.WORLD -> UPDATE_URL.format(WORLD_PLATFORM)
            Platform.FR -> UPDATE_URL.format(FR_PLATFORM)
        }
    }

    private fun fileAlreadyExist(filename: String, context: Context): Boolean {
        val fileList = context.fileList()
        // fileList() may return null, and that counts as the file being absent.
        val fileAlreadyExist = fileList?.contains(filename) ?: false
        SdkLogger.debug("is $filename file already exist? $fileAlreadyExist")
        return fileAlreadyExist
    }

    private fun interruptThread(thread: Thread?) {
        // This only sets the flag; the target thread stops when downloadFile next checks it after
        // a read.
        if (thread == null || thread.isInterrupted) return
        SdkLogger.debug("Cancelling previous download thread...")
        thread.interrupt()
        SdkLogger.debug("Thread cancelled")
    }

    /**
     * Read the url by flow and accumulate it in a string builder.
     * Handle the interruption signal by checking if the thread must be cancelled at each loop.
     * If everything goes right, write downloaded file to local storage.
     */
    private fun downloadFile(downloadUrl: String, filename: String) {
        SdkLogger.debug("File has changed from $downloadUrl")
        // This is set before the download starts, for either file, and stays set even when the
        // download fails or is cancelled.
        EngineHandler.binRangeFileChanged = true
        try {
            SdkLogger.debug("Downloading $downloadUrl")

            // TODO: Convertir todo a streaming real, Tengo una idea pero no se si practico. Stream > ByteBuffer
            val bytes = ByteArray(CHUNK_SIZE)
            val inputStream = URL(downloadUrl).openStream()
            val stringBuilder = StringBuilder(1024 * 1024)
            val downloaded = ByteArrayOutputStream()
            var count = 0
            // Descargo el contenido antes de escribir el archivo
            inputStream.use { stream ->
                while ((stream.read(bytes).also { count = it }) != -1) {
                    // A newer call for the same file has interrupted this thread. Returning here
                    // still closes the stream through use, skips the write, and leaves the file on
                    // disk with its previous content.
                    if (Thread.currentThread().isInterrupted) {
                        SdkLogger.debug("Download cancelled of $downloadUrl")
                        return
                    }
                    downloaded.write(bytes, 0, count)
                }
            }
            // The whole body is decoded as UTF-8 once, after reading, so multi-byte characters
            // split across single-byte reads come out intact.
            stringBuilder.append(downloaded.toString("UTF-8"))
            SdkLogger.debug("Writing Downloaded File from $downloadUrl")
            val reader = BufferedReader(StringReader(stringBuilder.toString()))
            val result = reader.readText()
            reader.close()
            // This writes only if the text parses as JSON; otherwise the old file stays.
            writeContentToLocalStorage(filename, result)
            SdkLogger.debug("File Saved on file $filename from $downloadUrl")
        } catch (e: Exception) {
            // Any failure, whether network, I/O or parsing, ends here: the existing file is left
            // as it was and nothing is rethrown to the thread.
            SdkLogger.warning("File not saved from $downloadUrl")
        }
    }

    @Throws(IOException::class)
    internal fun writeContentToLocalStorage(filename: String, content: String) {
        if (isFileFormatValid(content)) {
            // MODE_PRIVATE replaces any existing file of this name rather than appending to it.
            val fos: FileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
            fos.use { it.write(content.toByteArray()) }
            SdkLogger.debug("write file $filename to local storage")
        } else {
            SdkLogger.error(
                FileDownloaderScheduler::class.java.toString(),
                "File format is wrong. ${mapOf("filename" to filename).toString()}"
            )
        }
    }

    /**
     * Tries a JSON object first, then an array. Example: "[]" fails as an object but parses as an
     * array, so the result is true; "abc" fails both, so false. Only the top-level structure is
     * checked, not its fields.
     */
    internal fun isFileFormatValid(fileContent: String): Boolean {
        try {
            JSONObject(fileContent)
        } catch (ex: JSONException) {
            try {
                JSONArray(fileContent)
            } catch (ex1: JSONException) {
                SdkLogger.debug("Invalid Bin File format")
                return false
            }
        }
        SdkLogger.debug("Valid Bin File format")
        return true
    }
}
