/*
 * Resolves an API server base address to the Platform it belongs to through a fixed lookup table.
 * A null name falls back to FR, and an unrecognised name is logged and rejected with an exception.
 */
package com.ixleria.sdk.model.enum_

import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.util.SdkLogger

internal object Domain {

    /**
     * Keys must match the caller's string exactly, including scheme and any path suffix, so a
     * trailing slash or a different letter case misses. The literal keys "TEST" and "DEFAULT" also
     * resolve to FR.
     */
    private val domainMap: Map<String, Platform> = mapOf(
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
        "DEFAULT" to Platform.FR
    )
    internal fun getPlatformUrlByAPIServerName(apiServerName: String?): Platform {
        if (apiServerName != null) {
            // containsKey is checked first, and no value in the map is null, so the non-null
            // assertion below cannot fail.
            if (domainMap.containsKey(apiServerName)) {
                return domainMap[apiServerName]!!
            } else {
                SdkLogger.warning("Unknown domain $apiServerName")
                throw LyraMobException(LyraMobException.ErrorType.UNKNOWN_API_SERVER_NAME)
            }
        } else {
            // A missing server name is not an error here; it resolves to FR instead of throwing.
            return Platform.FR
        }
    }
}
