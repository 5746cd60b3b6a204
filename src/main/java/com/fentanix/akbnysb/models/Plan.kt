package com.fentanix.akbnysb.models

import java.io.Serializable

/**
 * An intervention plan, with its studies. startDate and status are set when the plan was sent to
 * a member (status "1" not done, "2" low, "3" middle, "4" high execution). isSelected is local.
 */
data class InterventionPlan(
    val id: String?,
    val title: String?,
    val content: String?,
    val startDate: String?,
    val status: String?,
    val signInterventionStudies: List<InterventionProject>?
) : Serializable {
    var isSelected: Boolean = false
}

/**
 * One study of a plan, on day `day` of week `week`; type "0" is a dated study.
 */
data class InterventionProject(
    val id: String?,
    val name: String?,
    val content: String?,
    val type: String?,
    val week: Int,
    val day: Int,
    val startDate: String?
) : Serializable

/**
 * The studies of one day of a plan, under a title such as "第3天".
 */
data class PlanDetail(val title: String, val projects: List<InterventionProject>?)

/**
 * Pushed counts of members by plan execution ("code" is "interventionPlan").
 */
data class PlanNum(val code: String?, val undoNum: Int?, val lowNum: Int?, val middleNum: Int?)

/**
 * One day's execution rates in percent: not done, low, middle.
 */
data class ExecutiveSurvey(val undo: Float?, val low: Float?, val middle: Float?)
