/*
 * Topic item pairing a required title and optional label with a colour preset; only the colour can
 * be reassigned after construction.
 */
package app.topic.items

import androidx.annotation.ColorRes
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.topic.Topic
import com.capgemini.oscar.R

open class MainTopicItem : AbstractViewModel {
    val label: String?
    val title: String
    var color: Color2

    /**
     * Each color carries red, green, blue, alpha and offset values plus a color resource id.
     */
    enum class Color2(val red: Float, val green: Float, val blue: Float, val alpha: Float, val offset: Float, @ColorRes val colorRes: Int) {
        /**
         * The offsets are negative in every preset, from -150 for RED to -100 for BLUE.
         */
        RED(0.88f, 0.35f, 0.35f, 0.6f, -150f, R.color.topic_red),
        BLUE_LIGHT(0.18f, 0.54f, 0.79f, 0.6f, -140f, R.color.topic_blue_light),
        BLUE(0.1f, 0.23f, 0.35f, 0.5f, -100f, R.color.topic_blue);
    }

    /**
     * This is the class's only constructor, so it sets every field and passes the Topic to
     * AbstractViewModel.
     */
    constructor(topic: Topic, label: String?, title: String, color: Color2) : super(topic) {
        this.label = label
        this.title = title
        this.color = color
    }
}
