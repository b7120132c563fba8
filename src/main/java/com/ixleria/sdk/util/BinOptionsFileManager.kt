package com.ixleria.sdk.util

import android.content.Context
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlin.text.startsWith as matchesBin
import org.json.JSONArray
import org.json.JSONObject

/**
 * Provides all the related methods to get the info directly from the binOptions.json file.
 */
object BinOptionsFileManager {
    /**
     * The downloaded copy in internal storage takes precedence over the bundled asset. Only
     * FileNotFoundException falls back to the asset; other errors reach the caller.
     */
    private fun getBinOptionsFileContent(context: Context): String {
        return try {
            // First try to access BinOptionsFile by internal storage
            BufferedReader(InputStreamReader(context.openFileInput("binOptions.json"))).use { it.readText() }
        } catch (e: FileNotFoundException) {
            // If the file doesn't exist, access assets
            context.assets.open("binOptions.json").bufferedReader().use { it.readText() }
        }
    }

    /**
     * Return number of installments fee.
     * @param bin Bank Identification Number
     * @return number of installments
     */
    fun getCuotasForBin(context: Context, bin: String): Int {
        val binOptionsFileContent = getBinOptionsFileContent(context)
        // The file must be a top-level JSON array, otherwise JSONException is thrown to the
        // caller.
        val jsonArray = JSONArray(binOptionsFileContent)
        for (i in 0 until jsonArray.length()) {
            val jo = jsonArray.getJSONObject(i)
            val binArr = jo.optString("bin")
            if (bin.matchesBin(binArr)) {
                // The first matching entry wins. A missing "cuotas" gives 0, the same result as no
                // match.
                return jo.optInt("cuotas")
            }
        }
        return 0
    }

    /**
     * searchs in binOptions.json file for matching bin value, and extracts delay value
     *
     * @param bin Bank Identification Number
     * @return delay value. -1 when no bin matches or the delay is missing or zero
     */
    fun getDelayForBin(context: Context, bin: String): Int {
        val binOptionsFileContent = getBinOptionsFileContent(context)
        val jsonArray = JSONArray(binOptionsFileContent)
        for (i in 0 until jsonArray.length()) {
            val jo = jsonArray.getJSONObject(i)
            val binArr = jo.optString("bin")
            if (bin.matchesBin(binArr)) {
                val delay = jo.optInt("delay")
                if (delay != 0) {
                    return delay
                }
                // The search stops at the first match even when its delay is zero, so later
                // entries are never consulted.
                break
            }
        }
        return -1
    }
}
