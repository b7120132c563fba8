package httpclient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal

/**
 * The Moshi that the REST clients read and write JSON with. No code generation runs in this build, so the Kotlin
 * models (some marked @JsonClass(generateAdapter = true)) are read by reflection. Amounts kept as BigDecimal (a
 * top-up's, RechargeRequest) are JSON numbers, written exactly.
 */
object MoshiProvider {

    private object BigDecimalAdapter : JsonAdapter<BigDecimal>() {
        override fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())
        override fun toJson(writer: JsonWriter, value: BigDecimal?) {
            writer.value(value)
        }
    }

    fun provideMoshi(): Moshi =
        Moshi.Builder().add(BigDecimal::class.java, BigDecimalAdapter.nullSafe()).add(KotlinJsonAdapterFactory()).build()
}
