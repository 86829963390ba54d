/*
 * Shows a sub-taxonomy title. setTitle casts the root view to AppCompatTextView, so the inflated
 * layout's root must be one.
 */
package app.externalfiles

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun setTitle(title: String) {
        (view as AppCompatTextView).text = title
    }
}
