/*
 * Shows one file attachment as a text line, a file-type icon and a favorite toggle. The child
 * views are looked up by id on first use, so they must already be inflated into this layout before
 * content, imageType or setFavorite is used. Each setter pushes its value straight to the matching
 * child.
 */
package app.attachment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.capgemini.oscar.R
import com.capgemini.oscar.ui.buttons.favorite.AddToFavoriteFadeIn
import com.capgemini.oscar.ui.image.Image

class FileAttachmentView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  private val favoriteButton by lazy { findViewById<FrameLayout>(R.id.favoriteButton) }
  val addToFavorite by lazy { findViewById<AddToFavoriteFadeIn>(R.id.addToFavorite) }
  val contentTextView by lazy { findViewById<AppCompatTextView>(R.id.contentTextView) }
  val imageView by lazy { findViewById<Image>(R.id.imageView) }

  fun setFavorite(value: Boolean) {
    addToFavorite.updateIcon(value)
  }

  var content: String? = null
    set(value) {
      field = value
      contentTextView.text = value
      // Null hides the text as INVISIBLE, which keeps its space in the layout.
      contentTextView.visibility = if (value == null) View.INVISIBLE else View.VISIBLE
    }

  var imageType: String? = null
    set(value) {
      field = value
      imageView.setImageResource(iconResourceFor(value))
    }

  companion object {
    /**
     * Matching is exact and case-sensitive, so "PDF" or null gives doc_general.
     */
    fun iconResourceFor(type: String?): Int {
      return when (type) {
        "pdf" -> R.drawable.doc_pdf
        "docx", "doc" -> R.drawable.doc_word
        "pptx", "pptm", "ppt", "ppsx" -> R.drawable.doc_powerpoint
        "xlsx", "xlsm", "xlsb" -> R.drawable.doc_excel
        "gif", "mp4", "wmv" -> R.drawable.doc_movie
        else -> R.drawable.doc_general
      }
    }
  }
}
