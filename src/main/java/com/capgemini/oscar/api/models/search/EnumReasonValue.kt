/*
 * Pairs each reason with the lowercase string used as its value.
 */
package com.capgemini.oscar.api.models.search

enum class EnumReasonValue(val value: String) {
    MEETING("meeting"),
    ANSWER("answer"),
    EXPLANATION("explanation")
}
