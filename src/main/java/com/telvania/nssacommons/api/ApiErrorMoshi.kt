package com.telvania.nssacommons.api

import com.squareup.moshi.Json

/**
 * The error should have three elements:
 * * type (This will always be filled with some error string, some general catchable errors)
 * * title (This will be always filled with a literal error description)
 * * detail (this is just a map of string key - value to reach detail of the problem)
 */
class ApiErrorMoshi(
    @Json(name = "type") var type: String,
    @Json(name = "title") var title: String,
    @Json(name = "detail") var detail: Map<String, String> = emptyMap()
)
