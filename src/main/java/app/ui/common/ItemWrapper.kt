/*
 * Mutable holder of a type code, an optional item and a group id defaulting to "none".
 */
package app.ui.common

data class ItemWrapper<T>(var type: Int, var item: T? = null, var groupId: String = "none")
