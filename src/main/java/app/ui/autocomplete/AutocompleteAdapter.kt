/*
 * Shows a list of suggestions, each with the first case-insensitive match of the current query in
 * bold. The filter does no filtering of its own: it only stores the typed constraint as the query
 * and then redraws the rows. Rows come from the `suggestions` property rather than ArrayAdapter's
 * own list, and `getView` reads `query` every time it binds a row. `getView` inflates the row
 * layout, wires the click callback, and sets the text padding from the view's margins.
 */
package app.ui.autocomplete

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.core.view.MarginLayoutParamsCompat

import com.facebook.stetho.R

import app.ui.bindings.dpToPx
import app.ui.util.unwrap

import java.util.Locale

class AutocompleteAdapter constructor(
        context: Context,
        private val layoutResId: Int,
        padding: Int = 0
) : ArrayAdapter<AutocompleteAdapter.Suggestion>(context, layoutResId) {

    /**
     * Assigning a new list refreshes the list view right away; while it is null the adapter
     * reports zero rows.
     */
    var suggestions: List<Suggestion>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var query: String? = null
    var onItemClick: ((Suggestion?) -> Unit)? = null

    override fun getItem(position: Int) = suggestions?.get(position)
    override fun getCount() = suggestions?.size ?: 0

    private val extraPadding = padding.dpToPx(context)

    /**
     * Bolds the first place where the lowercased query appears in the lowercased text; for
     * example, query "ap" in "Apple" gives start 0 and end 2, so "Ap" is bold. When there is no
     * match, the text is returned without bold.
     */
    private fun highlightMatch(query: String, text: String): SpannableStringBuilder {
        val tb = SpannableStringBuilder(text)
        val start = text.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()))
        if (start != -1) {
            var end = start + query.length
            // Lowercasing can change the length of a string, so end is clamped to keep the span
            // inside the text.
            if (end > text.length) {
                end = text.length
            }
            tb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return tb
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults? {
                // A null constraint leaves the previous query in place.
                constraint?.let { query = it.toString() }
                return null
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        if (v == null) {
            val ctx = context
            val inflater = ctx.unwrap().layoutInflater
            v = inflater.inflate(layoutResId, parent, false)
        }
        val item = getItem(position)
        // Row views are reused, so the listener is set again on every bind to deliver the item now
        // shown.
        v?.setOnClickListener {
            onItemClick?.invoke(item)
        }
        val text = v?.findViewById<View>(R.id.text) as TextView
        val lp = text.layoutParams
        // Only the start side gets the extra dp padding on top of the start margin; the other
        // sides copy their margins, or use 0 when the params have no margins.
        val start = extraPadding + if (lp is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(lp) else 0
        val top = (text.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        val end = (text.layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
        val bottom = (text.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        text.setPadding(start, top, end, bottom)
        text.text = if (query != null && item != null) highlightMatch(query!!, item.text) else item?.text
        return v!!
    }

    data class Suggestion(val text: String, val type: Any)

}
