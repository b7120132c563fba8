/*
 * Maps a card number to brands by walking a digit trie in a BIN range JSON file, read from app
 * storage with the bundled asset as fallback. Construction loads the file's "values" object, a
 * table from card type number to a brand string. Each detect call reopens the file, streams to
 * "ranges" and descends one number digit per nested object until a "t" entry gives the card type,
 * which is then looked up in values and split into brands filtered by dnaBrandList.
 */
package com.ixleria.sdk.engine.paymentForm.detector

import android.content.Context
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.util.SdkLogger
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

internal class BinRangeFileBrandDetector(
    val context: Context,
    private val dnaBrandList: List<Brand>
) : BrandDetector {

    /**
     * Card type number as text mapped to a brand string that may join several names with "|";
     * filled in init and read by detect.
     */
    private var values: MutableMap<String, String> = mutableMapOf()

    init {
        if (this.values.isEmpty() || EngineHandler.binRangeFileChanged) {
            var storedReader: JsonReader? = null
            try {
                storedReader = JsonReader(getBinRangeFileReader(context))
                val reader = getReaderByFieldname(storedReader, "values")
                initValues(reader)
            } catch (exception: Exception) {
                // A failure on the stored file drops any partial entries and reloads from the
                // bundled asset; a failure there propagates out of the constructor.
                runCatching { storedReader?.close() }
                values.clear()
                initValues(getReaderByFieldname(JsonReader(getBinRangeFileReader(context, true)), "values"))
            }
            // The shared flag is reset once values are loaded.
            EngineHandler.binRangeFileChanged = false
        }
    }

    /**
     * Recursive search where each object level stands for one digit position. For example, with
     * ranges {"4":{"9":{"t":3}}} and number "4970", key "4" matches digit 0, key "9" matches digit
     * 1, and the "t" at the third level returns 3. Returns -1 on an empty number or when no key at
     * a level matches, and closes the reader on every exit path.
     */
    private fun findCardTypeValue(panNumber: String, reader: JsonReader, searchLength: Int): Int {
        if (!panNumber.isEmpty() && searchLength <= panNumber.length) {
            reader.beginObject()
            var key: String? = ""
            while (reader.hasNext()) {
                var token = reader.peek()
                if (token == JsonToken.BEGIN_OBJECT) {
                    reader.skipValue()
                }
                if (token == JsonToken.NAME) {
                    key = reader.nextName()
                }
                // A "t" key ends the search at this level, even if later digits of the number are
                // still unread.
                if ("t" == key) {
                    val cardTypeValue = reader.nextInt()
                    reader.close()
                    return cardTypeValue
                }

                // Descends only when the key equals the digit at searchLength and its value is an
                // object; once every digit is used, only a "t" can still match.
                if (searchLength < panNumber.length && panNumber[searchLength].toString() == key) {
                    token = reader.peek()
                    if (token == JsonToken.BEGIN_OBJECT) {
                        return findCardTypeValue(panNumber, reader, searchLength + 1)
                    }
                }
                reader.skipValue()
            }
            reader.close()
            return -1
        }
        reader.close()
        return -1
    }

    /**
     * forceLocal reads the bundled asset directly; otherwise the file in app storage is tried and
     * a missing file falls back to the asset.
     */
    private fun getBinRangeFileReader(context: Context, forceLocal: Boolean = false): BufferedReader {
        return try {
            if (forceLocal) {
                val inputStream = context.assets.open("BINRangeFile.json")
                BufferedReader(InputStreamReader(inputStream))
            } else {
                BufferedReader(InputStreamReader(context.openFileInput("BINRangeFile.json")))
            }
        } catch (e: FileNotFoundException) {
            context.assets.open("BINRangeFile.json").bufferedReader()
        }
    }

    /**
     * Reads a flat object of name and string pairs into values; a repeated name overwrites the
     * earlier entry.
     */
    private fun initValues(reader: JsonReader) {
        reader.beginObject()

        while (reader.hasNext()) {
            val token = reader.peek()
            if (token == JsonToken.BEGIN_OBJECT) {
                reader.skipValue()
            }
            val key = if (token == JsonToken.NAME) reader.nextName() else ""
            val value: String = reader.nextString()
            values[key] = value
        }

        reader.close()
    }

    /**
     * Returns at least one brand; the list is never empty.
     */
    override fun detect(panNumber: String, forceLocal: Boolean): List<Brand> {

        var cardTypeValue = -1
        var jsonReader: JsonReader? = null

        try {
            jsonReader = JsonReader(getBinRangeFileReader(context, forceLocal))
            cardTypeValue = findCardTypeValue(
                removeSpaces(panNumber),
                getReaderByFieldname(jsonReader, "ranges"),
                0
            )
        } catch (exception: Exception) {
            runCatching { jsonReader?.close() }
            // The search is retried once against the bundled asset; if that also fails,
            // cardTypeValue stays -1 and the result is "DEFAULT".
            if (!forceLocal) {
                return detect(panNumber, true)
            }
        }

        var brandName = "DEFAULT"

        // Only positive types are looked up; a type missing from values throws on !!, is logged,
        // and leaves "DEFAULT".
        if (cardTypeValue > 0) {
            try {
                brandName = values[cardTypeValue.toString()]!!
            } catch (exception: Exception) {
                SdkLogger.warning(
                    BinRangeFileBrandDetector::class.toString(),
                    "Found card type in BIN range file is not valid: $cardTypeValue. " +
                            mapOf("values" to values.toString()).toString()
                )
            }
        }

        val brandsFound = mutableListOf<Brand>()
        // For a stored "A|B" where only B is in dnaBrandList, the result is [B]; if neither is
        // listed, the result is [A], even though it is unsupported.
        val brandNames = brandName.split("|")
        for (b in brandNames) {
            val brand = Brand(b)

            if (dnaBrandList.contains(brand)) {
                brandsFound.add(brand)
            }
        }

        return brandsFound.ifEmpty {
            listOf(Brand(brandNames.first()))
        }
    }

    /**
     * Enters the top-level object and stops with the value of fieldName next, returning the same
     * reader. If the name is absent, the loop ends with the object's members consumed.
     */
    fun getReaderByFieldname(reader: JsonReader, fieldName: String): JsonReader {
        reader.beginObject()
        var key: String? = null

        while (reader.hasNext()) {
            val token = reader.peek()
            if (token == JsonToken.BEGIN_OBJECT) {
                reader.skipValue()
            }
            if (token == JsonToken.NAME) {
                key = reader.nextName()
            }
            if (fieldName == key) {
                break
            }
            reader.skipValue()
        }

        return reader
    }
}
