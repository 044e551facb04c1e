/*
 * Makes a button whose text colour follows its role: white or black, depending on whether white
 * text passes a contrast check against the colour for its current role. The role flag is read from
 * the XML attribute isPrimary in initialize(), or changed later through setButtonAsPrimary or
 * setButtonAsSecondary. Any change of role or text leads to checkBackgroundLuminosity, which
 * recolours the text.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.audiencemedia.app1049.R
import va.ContrastUtils

class CalnovoConversionButton : Button {

    private var isPrimary: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        // With no attribute set, the role flag stays false, so the check uses white.
        checkBackgroundLuminosity(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        // initialize runs before the contrast check, so the check sees the role given in XML.
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    private fun checkBackgroundLuminosity(context: Context) {
        // The check uses the role's colour (colorAccent for primary, white for secondary), not the
        // drawable actually set; for example, a secondary button gets black text unless white
        // counts as visible against white.
        if (ContrastUtils.isVisibleWithWhiteLabel(ContextCompat
                        .getColor(context, if (isPrimary) R.color.colorAccent else android.R.color.white))) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    fun initialize(context: Context?, attrs: AttributeSet?) {
        val styledAttributes = context?.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.CalnovoConversionButton,
                0,
                0
        )

        try {
            // Falls back to false when context is null.
            isPrimary = styledAttributes?.getBoolean(R.styleable.CalnovoConversionButton_isPrimary, false) ?: false
        } finally {
            // Recycling in finally returns the TypedArray even when reading the flag throws.
            styledAttributes?.recycle()
        }
    }

    fun setButtonAsPrimary(context: Context) {
        // The flag is set before the check so the text colour matches the new role.
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Setting text again reapplies the text colour to the current role.
        checkBackgroundLuminosity(context)
    }
}
