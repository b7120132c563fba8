package httpclient

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The OkHttp builder that every REST client of the app starts from.
 *
 * The one setting `sube.hosts` (a system property, e.g. `http://127.0.0.1:8080`) points the app's hosts at another
 * machine: `https://api.transit-provider.example/<api>/…` goes to `<sube.hosts>/<api>/…` and
 * `https://cards.transit-provider.example/…` to `<sube.hosts>/cards/…`. Unset, the hosts written in the code stand.
 * A second entry, after a space, `tcp://<host>:<port>`, is the card host's address (connection.HostConnection).
 */
object HttpClientFactory {

    fun createBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val hosts = System.getProperty("sube.hosts")?.split(' ')?.firstOrNull { it.startsWith("http") }
            val prefix = when (request.url.host) {
                "api.transit-provider.example" -> ""
                "cards.transit-provider.example" -> "/cards"
                else -> null
            }
            if (hosts.isNullOrEmpty() || prefix == null) {
                chain.proceed(request)
            } else {
                val target = hosts.trimEnd('/').toHttpUrl()
                val url = request.url.newBuilder()
                    .scheme(target.scheme).host(target.host).port(target.port)
                    .encodedPath(prefix + request.url.encodedPath)
                    .build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
}
