/*
 * Loads an image into this view from a URL through a request manager tied to the view, with a
 * spinning progress drawable while loading and a fallback drawable on failure or when the URL is
 * null. Callers register callbacks that run after every load that succeeds or fails; they are kept
 * in loadCallbacks and never removed, so each later load runs all callbacks added so far.
 * Assigning imageUrl, directly or via setImageUrl, starts the load, so animated must be set
 * beforehand to take effect.
 */
package com.capgemini.oscar.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.capgemini.oscar.R

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import app.coroutines.ViewRequestManagers
import app.core.ui.UserManager
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.image.ImageViewBase

import javax.inject.Inject

class Image @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageViewBase(context, attrs, defStyleAttr), UniverseAware {

    @Inject
    lateinit var userManager: UserManager

    override var universe: Universe = Universe.CULTURE

    @DrawableRes
    var placeholderIfFailResource: Int? = null
    var animated = false
    private val loadCallbacks = ArrayList<(() -> Unit)>()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Image)

        // getResourceId returns the -1 default when the attribute is absent, which marks it as
        // unset here.
        val attrResId = ta.getResourceId(R.styleable.Image_placeholderIfFailResource, -1)
        if (attrResId != -1) {
            placeholderIfFailResource = attrResId
        }
        ta.recycle()
        if (placeholderIfFailResource == null) {
            placeholderIfFailResource = R.drawable.ic_place_holder_xxl
        }
    }

    fun addLoadCallback(f: (() -> Unit)) {
        loadCallbacks.add(f)
    }

    fun onLoaded(f: () -> Unit) = addLoadCallback(f)

    fun setOnAnimationEnd(f: () -> Unit) = addLoadCallback(f)

    var imageUrl: String? = null
        /**
         * Named assignImageUrl on the JVM so this setter does not clash with the setImageUrl
         * function below.
         */
        @JvmName("assignImageUrl") set(value) {
            field = value
            if (value == null) {
                // A null URL shows the fallback drawable directly, with no spinner, listener or
                // callbacks.
                ViewRequestManagers.getRequestManager(this)
                    .load(placeholderIfFailResource)
                    .into(this)
            } else {
                // A new spinner is built for each load and must be started for its arc to animate.
                val circularProgressDrawable = CircularProgressDrawable(context)
                circularProgressDrawable.apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                }
                circularProgressDrawable.start()

                ViewRequestManagers.getRequestManager(this)
                    .load(value)
                    .apply {
                        // Error is set only when the id is present and not the -1 marker.
                        placeholderIfFailResource?.takeIf { it != -1 }?.let { id ->
                            error(id)
                        }
                    }
                    .placeholder(circularProgressDrawable)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            for (callback in loadCallbacks) {
                                callback()
                            }
                            // Returning false lets the request go on to show the error drawable in
                            // this view.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any?, target: Target<Drawable>?,
                            dataSource: DataSource?, isFirstResource: Boolean
                        ): Boolean {
                            setGif(resource is GifDrawable || isGifModel(model))
                            for (callback in loadCallbacks) {
                                callback()
                            }
                            // Returning false lets the request place the loaded drawable into this
                            // view as usual.
                            return false
                        }
                    }).let { builder ->
                        // Animated images are loaded without transitions and transformations
                        if (animated) {
                            builder.dontAnimate().dontTransform()
                        } else builder
                    }
                    .into(this)
            }
        }

    fun setImageUrl(url: String?) {
        imageUrl = url
    }

    fun isGifModel(model: Any?): Boolean {
        // Only a String model ending in lowercase .gif matches: a.gif is true, while a.GIF or
        // a.gif?x=1 is false.
        return (model is String && model.endsWith(".gif"))
    }

    fun setGif(isGif: Boolean) {
    }

}
