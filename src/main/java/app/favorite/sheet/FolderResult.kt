/*
 * Holds an optional error and an optional folder, and both default to null.
 */
package app.favorite.sheet

import app.favorite.bottomsheet.Folder

class FolderResult(val error: FolderError? = null, val folder: Folder? = null)
