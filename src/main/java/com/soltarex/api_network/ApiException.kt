/*
 * Exception that carries a numeric error code and passes its message on to Exception.
 */
package com.soltarex.api_network

data class ApiException(
    val code: Int,
    override val message: String
) : Exception(message)
