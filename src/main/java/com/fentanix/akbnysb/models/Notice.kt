package com.fentanix.akbnysb.models

import java.io.Serializable

/**
 * A notice to the doctor. content is HTML; mode "1" is an order notice whose remarks hold the
 * order id. readStatus "0" unread, "1" read.
 */
data class Notice(
    val id: String,
    val title: String?,
    val content: String?,
    val mode: String?,
    val remarks: String?,
    val readStatus: String?,
    val updateDate: String?
) : Serializable
