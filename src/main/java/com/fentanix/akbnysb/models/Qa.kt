package com.fentanix.akbnysb.models

import java.io.Serializable

/**
 * A questionnaire; a member's answered one also carries vipId and the answers.
 */
data class Qa(
    val id: String?,
    val title: String?,
    val typeLabel: String?,
    val vipId: String?,
    val answers: List<Answer>?
) : Serializable {
    // ticked in the questionnaire check list (QaCheckAdapter)
    var isSelected: Boolean = false
}

data class Answer(val no: String?, val problem: String?, val answer: String?) : Serializable
