/*
 * Label that shows one date, or a range of two date strings, centred with extra line spacing.
 * setDates stores the values and calls updateDisplay, which builds the text in three passes:
 * buildRangeText colours the day numbers, applyTypefaceSpans bolds the second token of each date,
 * and applySizeSpans resizes it. Each pass rereads the view's current text, so spans from earlier
 * passes are kept and the order matters. The last two passes find their ranges by searching that
 * text for tokens of firstDate and secondDate.
 */
package com.capgemini.oscar.ui.date

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.capgemini.oscar.R
import app.ui.bindings.TypefaceSpan
import app.ui.bindings.getColorCompat
import app.ui.util.addColorSpans

class SaveTheDateLabelCompact : AppCompatTextView {

    var firstDate: String? = null
    var secondDate: String? = null
    /**
     * Placed on both sides of the dash between the two dates. It is set through setDates before
     * the text is built.
     */
    var separator: String = "\n"

    // default style resource
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.style.SaveTheDateLabel)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER
        setLineSpacing(0f, 1.3f)
        typeface = ResourcesCompat.getFont(context, R.font.oscar_regular_font)
    }

    fun buildRangeText(firstDate: String, secondDate: String?): SpannableString {

        return if (secondDate !=null) {
            val firstDayNumber = firstDate.split(" ")[0]
            val secondDayNumber = secondDate.split(" ")[0]

            // With the default separator, "12 Jan" and "15 Feb" become "12 Jan\n-\n15 Feb", and
            // the colour spans go on "12" and "15".
            val fullText = "$firstDate$separator-$separator$secondDate"

            fullText.addColorSpans(
                color = getColorCompat(R.color.loginLogoo, context),
                subStrings = arrayOf(firstDayNumber, secondDayNumber)
            )
        } else {
            SpannableString(firstDate).apply {
                // A single date is split on spaces and newlines and coloured up to where its
                // second token starts. For "12 Jan" the token is "Jan" at index 3, so "12 " is
                // coloured. At least two tokens are needed.
                val textColor = firstDate.split(" ", "\n")[1]
                val indexOfColoredText = firstDate.indexOf(textColor)
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.loginLogoo)),
                    0,
                    indexOfColoredText,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

    fun applyTypefaceSpans(): SpannableString {
        val spannable = SpannableString(text)
        val typefaceBold = ResourcesCompat.getFont(context, R.font.oscar_regular_bold_font)

        typefaceBold?.let { boldTypeface ->
            if (secondDate.isNullOrEmpty()) {
                // With one date, everything from index 3 to the end is bolded, whatever the length
                // of the first token.
                spannable.setSpan(
                    TypefaceSpan(boldTypeface),
                    3,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                listOf(firstDate, secondDate).forEachIndexed { i, date ->
                    date?.let {
                        // Each date needs a second space-separated token. The first date is searched
                        // from the start, the second from where it begins at the end of the combined
                        // text. A missing token gives -1, which setSpan rejects.
                        val dateText = it.split(" ")[1]
                        val startIndex = if (i == 0) text.indexOf(dateText) else text.indexOf(dateText, text.length - it.length)
                        val endIndex = startIndex + dateText.length
                        spannable.setSpan(
                            TypefaceSpan(boldTypeface),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
        return spannable
    }

    fun applySizeSpans(): SpannableString {
        val spannable = SpannableString(text)
        if (secondDate.isNullOrEmpty()) {
            val textSizeLarge = resources.getDimensionPixelSize(R.dimen.small_text)
            val textSizeDefault = resources.getDimensionPixelSize(R.dimen.normal_text)
            // A first date that contains a dash gets the small_text size for its tail, and any
            // other gets normal_text. The elvis binds before the comparison, so a null date
            // compares 0 > 1 and gets normal_text.
            val separatorSize = if (firstDate?.split("-")?.size ?: 0 > 1) textSizeLarge else textSizeDefault

            val yearText = firstDate
            // The size span starts at the second space- or newline-separated token, so for "12
            // Jan" it covers "Jan" from index 3. A null first date starts the span at 0.
            val yearStartIndex = yearText?.let {
                val year = yearText.split(" ", "\n")[1]
                yearText.indexOf(year)
            } ?: 0

            spannable.setSpan(
                AbsoluteSizeSpan(separatorSize),
                yearStartIndex,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

        } else {
            val largeTextSize = resources.getDimensionPixelSize(R.dimen.small_text)
            listOf(firstDate, secondDate).forEachIndexed { i, date ->
                date?.let {
                    val dateText = it.split(" ")[1]
                    // The same search as in the typeface pass.
                    val startIndex = if (i == 0) text.indexOf(dateText) else text.indexOf(dateText, text.length - it.length)
                    val endIndex = startIndex + dateText.length
                    spannable.setSpan(
                        AbsoluteSizeSpan(largeTextSize),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return spannable
    }

    fun setDates(firstDate: String?, secondDate: String?, separator: String =  "\n") {
        this.firstDate = firstDate
        this.secondDate = secondDate
        this.separator = separator
        updateDisplay()
    }

    fun updateDisplay() {
        when {
            // no date
            firstDate.isNullOrEmpty() && secondDate.isNullOrEmpty() -> {
                typeface = ResourcesCompat.getFont(context, R.font.oscar_regular_bold_font)
                setText(R.string.job_details_date_not_set)
            }
            // at least one date
            else -> {
                // When only secondDate is set, the function returns here and the previous text
                // stays on screen.
                val firstDateToShow = firstDate?.takeIf { it.isNotEmpty() } ?: return
                setText(buildRangeText(firstDateToShow,secondDate))
                // applyTypefaceSpans and applySizeSpans each read the text set on the line before,
                // so this order keeps the colour spans under the font and size spans.
                setText(applyTypefaceSpans())
                setText(applySizeSpans())
            }
        }
    }
}
