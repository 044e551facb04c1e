package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A password field that starts hidden. mShowPassword follows the shown state, also when a
 * TextInputLayout's password toggle changes it.
 */
class PasswordTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    var mShowPassword: Boolean
        get() = transformationMethod !is PasswordTransformationMethod
        set(value) {
            transformationMethod = if (value) null else PasswordTransformationMethod.getInstance()
            setSelection(length())
        }

    init {
        mShowPassword = false
    }
}
