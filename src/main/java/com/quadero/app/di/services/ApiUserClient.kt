/*
 * Runtime-retained annotation carrying an ApduErrorCode, readable through reflection.
 */
package com.quadero.app.di.services

import apdu.ApduErrorCode

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiUserClient(val value: ApduErrorCode)
