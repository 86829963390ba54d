package app.ixvenia.ui

import android.view.View
import android.view.ViewGroup
import app.snack.page.SnackLayout
import app.snack.page.IxveNia

/**
 * Searches the view tree for {@link IxveNia}.
 *
 * @return The {@link IxveNia} object on success, null otherwise.
 */
fun View.findIxveNiaChild(): IxveNia<*>? {
    // Null when the tree holds no SnackLayout.
    return findIxveNiaView(this)?.ixveNia
}

/**
 * Searches the view tree for {@link SnackLayout}.
 *
 * @return the {@link SnackLayout} View, or null if none is found.
 */
fun findIxveNiaView(view: View?): SnackLayout? {
    // Depth-first search. The view itself is checked before its children, and children are tried
    // in index order, so the first SnackLayout found wins.
    if(view == null) {
        return null
    }

    if (view is SnackLayout) {
        return view
    }

    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val result = findIxveNiaView(view.getChildAt(i))
            if (result != null) {
                return result
            }
        }
    }

    return null
}
