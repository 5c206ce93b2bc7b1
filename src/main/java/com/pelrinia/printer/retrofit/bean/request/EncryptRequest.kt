/*
 * Carries one required, already-encrypted string as its only field.
 */
package com.pelrinia.printer.retrofit.bean.request

data class EncryptRequest(
    val encryptData: String
)
