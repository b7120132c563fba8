/*
 * Resolves an API server base URL to the Platform region it belongs to, using a fixed lookup
 * table. Each known URL maps to FR or WORLD, and the literal keys TEST and DEFAULT also map to FR.
 * Only a null name falls back to a default; any non-null name must be in the table or the call
 * fails.
 */
package com.ixleria.sdk.model.enums

import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.util.SdkLogger

object Domain {

    /**
     * Keys are compared by exact string equality, so scheme, host and any path suffix must match.
     * A trailing slash or different casing counts as unknown.
     */
    private val domainMap = mapOf(
           "https://payzen-inte01.lyra-labs.fr" to Platform.FR,
           "https://payzen-inte02.lyra-labs.fr" to Platform.FR,
           "https://payzen-inte03.lyra-labs.fr" to Platform.FR,
           "https://payzen-q05.lyra-labs.fr/api-payment" to Platform.FR,
           "https://payzen-q09.lyra-labs.fr/api-payment" to Platform.FR,
           "https://payzen-q11.lyra-labs.fr/api-payment" to Platform.FR,
           "https://payzen.pvf.lyra-network.com" to Platform.FR,
           "https://api.payzen.eu" to Platform.FR,
           "https://api.payzen.lat" to Platform.WORLD,
           "https://api.payzen.com.br" to Platform.WORLD,
           "https://api-sogecommerce.societegenerale.eu" to Platform.FR,
           "https://api.ixleria.com" to Platform.FR,
           "https://ecomm.firstdatacorp.com.br" to Platform.WORLD,
           "https://api-clicandpay.groupecdn.fr" to Platform.FR,
           "https://e-paiement-securite-bici.com" to Platform.FR,
           "https://secure.cobroinmediato.tech" to Platform.WORLD,
           "https://api.systempay.fr" to Platform.FR,
           "https://api.micuentaweb.pe" to Platform.WORLD,
           "https://secure.payzen.co.in" to Platform.WORLD,
           "https://api.in.ixleria.com" to Platform.WORLD,
           "https://epaync.nc" to Platform.FR,
           "https://api.scelliuspaiement.labanquepostale.fr" to Platform.FR,
           "https://api.secure.osb.pf" to Platform.FR,
           "TEST" to Platform.FR,
           "DEFAULT" to Platform.FR,
       )

    /**
     * Get Platform Url by API Server Name
     *
     * @param apiServerName
     * @return A Platform matching the domain value of the dictionary
     */
    internal fun getPlatformUrlByAPIServerName(apiServerName: String?): Platform {
        // A null name skips the lookup entirely and falls through to the FR return below.
        apiServerName?.let {
            // An unknown non-null name is logged, then raises UNKNOWN_API_SERVER_NAME instead of
            // defaulting to FR.
            if (domainMap.containsKey(it)) {
                // The non-null assertion holds because containsKey just confirmed the key and
                // every value in the map is a Platform.
                return domainMap[it]!!
            } else {
                SdkLogger.warning("Unknown domain $it")
                throw LyraMobException(LyraMobException.ErrorType.UNKNOWN_API_SERVER_NAME)
            }
        }
        return Platform.FR
    }
}
