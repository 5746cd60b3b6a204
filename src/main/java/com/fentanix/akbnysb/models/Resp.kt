package com.fentanix.akbnysb.models

/**
 * The backend's answer: code "200" carries result, any other code a message.
 */
data class Resp<T>(val code: String, var message: String, val result: T)

/**
 * One page of a list and the total count over all pages.
 */
data class Page<T>(val list: List<T>?, val count: Int?)
