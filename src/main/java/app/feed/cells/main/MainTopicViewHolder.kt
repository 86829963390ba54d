/*
 * Draws a topic card that loads the same label URL into two image views. One view is turned
 * greyscale; the other is recoloured by a matrix built from the item's Color2, and a separator is
 * painted from that colour's resource. create inflates the card, bind rebuilds both filters on
 * every call, and transitionViews passes the tinted image and title on click.
 */
package app.feed.cells.main

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.navigation.Navigation.TransitionViews as Transitions
import app.topic.items.MainTopicItem
import app.topic.items.MainTopicItem.Color2 as Color
import app.ui.binding.CardImagesBinding as CellMainTopicBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel

class MainTopicViewHolder(view: View, clickListener: (Any, Transitions) -> Unit) : ScaledClickHolder(view, clickListener) {
  private val binding = CellMainTopicBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is MainTopicItem) {
      binding.topicTitle.text = item.title
      binding.topicImageView2.imageUrl = item.label
      binding.topicImageView.imageUrl = item.label
      // A saturation of 0 makes the matrix a pure greyscale transform, which is applied to the
      // second image view.
      var matrix = ColorMatrix()
      matrix.setSaturation(0f)
      binding.topicImageView2.colorFilter = ColorMatrixColorFilter(matrix)
      matrix = buildColorMatrix(item.color)
      binding.topicImageView.colorFilter = ColorMatrixColorFilter(matrix)
      binding.separator.setBackgroundColor(ContextCompat.getColor(itemView.context, item.color.colorRes))
    }
  }

  // Each output channel takes the summed RGB input scaled by the colour's channel, plus a shared offset.
  fun buildColorMatrix(color: Color): ColorMatrix {
    // ColorMatrix starts as the identity, and its array is a row-major 4x5 grid. Indices 0–2 and 4
    // set the red row's RGB weights and offset, 5–7 and 9 the green row, 10–12 and 14 the blue
    // row, and 18 the alpha weight. For example, red 0.5 with offset 10 turns the pixel (100, 50,
    // 30) into a red value of 0.5 × 180 + 10 = 100.
    val matrix = ColorMatrix()
    matrix.array[0] = color.red
    matrix.array[1] = color.red
    matrix.array[2] = color.red
    matrix.array[4] = color.offset
    matrix.array[5] = color.green
    matrix.array[6] = color.green
    matrix.array[7] = color.green
    matrix.array[9] = color.offset
    matrix.array[10] = color.blue
    matrix.array[11] = color.blue
    matrix.array[12] = color.blue
    matrix.array[14] = color.offset
    matrix.array[18] = color.alpha
    return matrix
  }

  override fun transitionViews(): Transitions = Transitions(binding.topicImageView, binding.topicTitle, itemView)

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any, Transitions) -> Unit) =
      MainTopicViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_main_topic, parent, false),
        clickListener
      )
  }
}
