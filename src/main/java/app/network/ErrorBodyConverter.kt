package app.network

import okhttp3.ResponseBody
import retrofit2.Converter

// Reads a body with the next converter; an empty body reads as null instead of failing to parse.
// Error bodies are read as text by SafeApiCall, not here.
internal class ErrorBodyConverter(private val converter: Converter<ResponseBody, Any>) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any? =
        if (value.contentLength() == 0L) null else converter.convert(value)
}
