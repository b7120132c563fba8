package com.ixleria.sdk.manager.dna

import android.util.Base64
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.exception.LyraMobException.DetailErrorType
import com.ixleria.sdk.exception.LyraMobException.ErrorType
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.dna.Category
import com.ixleria.sdk.model.dna.DNA
import org.json.JSONException
import org.json.JSONObject
import java.util.zip.CRC32

/**
 * Reads the payment form's description (its DNA) out of a form token. A form token is
 * `<version>.<content>.<checksum>`: the version is [Lyra.getFormTokenVersion], the content is the
 * base64url (no padding) of the JSON `{"platform": <payment host>, "dna": <the DNA>}`, and the
 * checksum is the CRC32 of the content, in hexadecimal.
 */
internal object DNAGenerator {

    /**
     * The app passes the form token that its server got from the payment platform, or the
     * platform's whole CreatePayment answer (`{"answer": {"formToken": …}}`).
     */
    fun extractFormToken(serverResponse: String): String {
        if (!serverResponse.trimStart().startsWith("{")) return serverResponse
        return try {
            JSONObject(serverResponse).getJSONObject("answer").getString("formToken")
        } catch (e: JSONException) {
            throw LyraMobException(ErrorType.INVALID_FORMTOKEN, DetailErrorType.INVALID_CREATE_PAYMENT_RESPONSE, e)
        }
    }

    fun generate(formToken: String): DNA {
        val dna = readToken(formToken).optJSONObject("dna")
            ?: throw LyraMobException(ErrorType.INVALID_FORMTOKEN, DetailErrorType.FORMTOKEN_MALFORMED)
        return DNAParser.convertToDNAObject(dna.toString())
    }

    /** The token's content, once its form, version and checksum are checked. */
    fun readToken(formToken: String): JSONObject {
        val parts = formToken.split('.')
        if (parts.size != 3 || parts[0].toIntOrNull() == null) {
            throw LyraMobException(ErrorType.INVALID_FORMTOKEN, DetailErrorType.FORMTOKEN_MALFORMED)
        }
        if (parts[0].toInt() != Lyra.getFormTokenVersion()) {
            throw LyraMobException(ErrorType.INVALID_FORMTOKEN_VERSION, DetailErrorType.INVALID_FORMTOKEN_VERSION)
        }
        val crc = CRC32().apply { update(parts[1].toByteArray()) }
        if (!parts[2].equals(java.lang.Long.toHexString(crc.value), ignoreCase = true)) {
            throw LyraMobException(ErrorType.INVALID_FORMTOKEN, DetailErrorType.CHECKSUM_INVALID)
        }
        val content = try {
            String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        } catch (e: IllegalArgumentException) {
            throw LyraMobException(ErrorType.INVALID_FORMTOKEN, DetailErrorType.DNA_BASE64, e)
        }
        return try {
            JSONObject(content)
        } catch (e: JSONException) {
            throw LyraMobException(ErrorType.INVALID_FORMTOKEN, DetailErrorType.INVALID_JSON, e)
        }
    }

    /**
     * The DNA of the card form of one payment category: its brands become the active ones, and
     * each card gains the category's fields (a field that the card already has takes the
     * category's flags).
     */
    fun transformDNAByCategory(dna: DNA, category: Category): DNA {
        val categoryDna = dna.copyDna()
        categoryDna.brandsForActiveCategory = category.cardList.map { Brand(it) }
        categoryDna.cardList.forEach { card ->
            category.fieldList.forEach { field ->
                card.updateField(field)
                card.addField(field)
            }
        }
        return categoryDna
    }
}
