package com.alvolio.webservice

/**
 * An unsuccessful HTTP answer whose error body parsed: the message is the HTTP status code, the
 * parsed body rides along.
 */
class LceWebException(message: String, val lceResponse: LceResponse) : Exception(message)
