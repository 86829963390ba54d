/*
 * Holds a name together with the list of roles attached to it.
 */
package com.capgemini.oscar.api.models.search

data class ClientRole(
    val name: String,
    val roles: List<String>
)
