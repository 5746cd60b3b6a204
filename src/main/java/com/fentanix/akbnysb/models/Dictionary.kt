package com.fentanix.akbnysb.models

/**
 * One entry of a dictionary type: the label shown for a value.
 */
data class Dictionary(val label: String, val value: String)
