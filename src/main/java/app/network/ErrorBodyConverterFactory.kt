/*
 * Adds a Retrofit converter factory that wraps whichever response body converter comes after it in
 * the factory list.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

// Wraps the next response body converter in an ErrorBodyConverter.
internal class ErrorBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type,
                                       annotations: Array<out Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> {
        // nextResponseBodyConverter skips this factory and the ones before it, so the wrapper
        // delegates without recursion. This factory has to be registered before the converter it
        // should wrap.
        val converter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return ErrorBodyConverter(converter)
    }
}
