/*
 * Reasons a folder operation can fail: a duplicate name, an empty field or an unknown error.
 */
package app.favorite.sheet

enum class FolderError {
    FOLDER_ALREADY_EXIST,
    EMPTY_FIELD,
    UNKNOWN_ERROR
}
