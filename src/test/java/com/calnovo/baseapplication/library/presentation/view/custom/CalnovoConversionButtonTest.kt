/*
 * Robolectric tests for the conversion button inflated from the empty-library binding. They switch
 * it between its secondary and primary styles and check the text colour and background drawable
 * each time. They also check ContrastUtils's white-label test on fixed colours at the edge of its
 * threshold.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import bb.EmptyLibraryBinding
import com.audiencemedia.app1049.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import va.ContrastUtils

/** The conversion button's text colour by contrast and its two backgrounds. */
@RunWith(RobolectricTestRunner::class)
class CalnovoConversionButtonTest {

    @Test
    fun textColourFollowsTheBackground() {
        // Wrapping the application in AppTheme lets the layout's theme attributes resolve when it
        // is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val button = EmptyLibraryBinding.inflate(LayoutInflater.from(context)).buttonCtaEmptyLibrary
        // empty_library marks it primary: white text on the accent colour.
        assertEquals(Color.WHITE, button.currentTextColor)

        // The secondary style gives black text and the secondary solid background;
        // createdFromResId tells which resource the drawable was loaded from.
        button.setButtonAsSecondary(context)
        assertEquals(Color.BLACK, button.currentTextColor)
        assertEquals(R.drawable.button_solid_secondary_background, shadowOf(button.background).createdFromResId)

        button.setButtonAsPrimary(context)
        assertEquals(Color.WHITE, button.currentTextColor)
        assertEquals(R.drawable.button_solid_primary_background, shadowOf(button.background).createdFromResId)
        // A text colour set by hand on the primary button does not last: changing the text brings
        // white back, so the button reapplies its colour when its text changes.
        button.setTextColor(Color.BLACK)
        button.text = "Read"
        assertEquals(Color.WHITE, button.currentTextColor)
    }

    @Test
    fun whiteLabelNeedsWcagContrast() {
        assertTrue(ContrastUtils.isVisibleWithWhiteLabel(Color.BLACK))
        // Yellow is too light for a white label; black passes.
        assertFalse(ContrastUtils.isVisibleWithWhiteLabel(Color.YELLOW))
        // #767676 is the lightest grey with a 4.5:1 ratio against white.
        assertTrue(ContrastUtils.isVisibleWithWhiteLabel(0xFF767676.toInt()))
        // One step lighter in each channel than the passing grey already fails, so the threshold
        // lies between these two values.
        assertFalse(ContrastUtils.isVisibleWithWhiteLabel(0xFF777777.toInt()))
    }
}
