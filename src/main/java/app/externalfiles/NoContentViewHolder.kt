package app.externalfiles

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import app.ui.binding.TextViewBinding as CellGtmToolsNoContentBinding

class NoContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = CellGtmToolsNoContentBinding.bind(view)

    fun setPlaceholderTitle(title: String) {
        binding.textPlaceHolder.apply {
            val longString = itemView.context.getString(R.string.external_files_placeholder, title)
            val ss = SpannableString(longString)
            // Colour the inserted title inside the placeholder text
            // The title stands where the template holds %s, so words of the template that equal
            // it stay uncoloured; the span covers title.length characters from there.
            val wordToSpan = itemView.context.getString(R.string.external_files_placeholder).indexOf("%s")
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.external_files_term
                    )
                ), wordToSpan, wordToSpan + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = ss
        }

    }
}
