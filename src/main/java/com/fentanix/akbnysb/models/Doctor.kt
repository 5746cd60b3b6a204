package com.fentanix.akbnysb.models

data class LoginResp(val token: String?)

/**
 * The logged-in doctor: account, roles and organisation.
 */
data class DoctorResp(
    val id: String?,
    val user: User?,
    val role: List<Role>?,
    val company: Company?
)

// im is the IM sign-in signature of loginName
data class User(
    val id: String?,
    val name: String?,
    val loginName: String?,
    val phone: String?,
    val photo: String?,
    val im: String?
)

data class Role(val name: String?)

data class Company(val name: String?)
