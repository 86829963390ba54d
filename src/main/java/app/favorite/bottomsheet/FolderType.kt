/*
 * Folder kinds; the bottom sheet maps STANDARD to 200 and any other kind to 300.
 */
package app.favorite.bottomsheet

enum class FolderType {
    STANDARD,
    ADD_NEW_ONE
}
