/*
 * Exception that carries only a message string, with no extra fields.
 */
package com.telvania.nssacommons.api

class ApiErrorException(message: String): Exception(message)
