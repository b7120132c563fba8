package httpclient

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi that the REST clients read and write JSON with. No code generation runs in this build, so the Kotlin
 * models (some marked @JsonClass(generateAdapter = true)) are read by reflection.
 */
object MoshiProvider {

    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
