/*
 * Top menu feature switches, each off unless set; @Keep stops shrinking from removing or renaming
 * the class.
 */
package com.alvolio.main

import androidx.annotation.Keep

@Keep
data class TopMenuSettings(
    val hasFeedbackFeature: Boolean = false,
    val hasJobsFeature: Boolean = false,
    val hasDealsFeature: Boolean = false,
    val hasFeedbackScreen: Boolean = false,
)
