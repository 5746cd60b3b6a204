package com.fentanix.akbnysb.models

/**
 * An item sorted and indexed by its first letter (LetterComparator).
 */
abstract class Letter {
    abstract val letter: String
}
