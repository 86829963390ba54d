/*
 * Holds a navigation target, a reason value and its display text.
 */
package com.capgemini.oscar.api.models.search

class Reason(
    val goTo: EnumNavigation,
    val value: EnumReasonValue,
    val displayValue: String
)
