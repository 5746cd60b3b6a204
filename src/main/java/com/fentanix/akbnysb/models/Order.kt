package com.fentanix.akbnysb.models

import java.io.Serializable

/**
 * A member's order. status: "20" waiting, "30" accepted, "40" cancelled, "50" finished.
 */
data class Order(
    val id: String?,
    val orderNo: String?,
    val vipId: String?,
    val vipName: String?,
    val serviceName: String?,
    val amount: String?,
    val status: String?,
    val statusLabel: String?,
    val createDate: String?,
    val reason: String?,
    val refundAmount: String?
) : Serializable

/**
 * Pushed order counts ("code" is "order").
 */
data class OrderNum(val code: String?, val waitReceiveNum: Int?, val receivedNum: Int?)
