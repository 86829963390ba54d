/*
 * Pairs a definition's title with its content text.
 */
package ui.definition

data class DefinitionViewState(
    val title: String,
    val content: String
)
