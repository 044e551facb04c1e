package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales the image to the view's width and keeps its top: what does not fit is cut at the bottom.
 */
class ImageViewCroppedTop(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val width = drawable?.intrinsicWidth ?: 0
        if (width > 0) {
            val scale = (r - l).toFloat() / width
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return super.setFrame(l, t, r, b)
    }
}
