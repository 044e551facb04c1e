/*
 * Drives the forgot-password form. It validates the email, shows progress, runs the reset request
 * as a background task and turns the outcome into ForgotPasswordView callbacks. A failed
 * validation stops before any request is made. Errors are sorted by type: CalnovoException
 * subtypes become API, network or unexpected-error callbacks, and GigyaException becomes
 * authentication-failed with its internal code. Anything else is reported as unexpected. The
 * interactor also supplies override texts and an optional success message.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Log
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException
import java.io.IOException
import javax.inject.Inject
import vd.CoroutineDispatchers

class ForgotPasswordPresenterImpl @Inject constructor(
        private val viewContract: ForgotPasswordView,
        private val forgotPasswordInteractor: ForgotPasswordInteractor,
        private val coroutineDispatchers: CoroutineDispatchers)
    : BasePresenter(), ForgotPasswordPresenter {

    /**
     * A null error code or message on ApiError is passed on as an empty string. If reporting it
     * throws IOException, the exception is logged and the view gets the unexpected-error callback
     * instead.
     */
    private fun handleCalnovoException(exception: CalnovoException) {
        when (exception) {
            is CalnovoErrorType.ApiError -> try {
                notifyAuthenticationFailedError(exception.errorCode
                        ?: "", exception.errorMessage ?: "")
            } catch (e: IOException) {
                Log.e(ForgotPasswordLog.TAG, "onError: " + e.message, e)
                notifyUnexpectedError()
            }
            is CalnovoErrorType.NetworkError -> notifyNetworkError()
            else -> notifyUnexpectedError()
        }
    }

    private fun notifyNetworkError() = viewContract.onNetworkError()

    private fun notifyAuthenticationFailedError(code: String, message: String) {
        viewContract.onAuthenticationFailed(code, message)
    }

    private fun notifyUnexpectedError() = viewContract.onUnexpectedError()

    private fun notifyIncorrectEmail() = viewContract.incorrectEmail()

    private fun showProgress() = viewContract.showLoading()

    private fun hideProgress() = viewContract.hideLoading()

    private fun handleSuccess() {
        viewContract.onSuccess()
    }

    /**
     * An invalid email is reported to the view here and returns false, so forgotPasswordProcess
     * neither shows progress nor sends a request.
     */
    private fun validateFields(email: String): Boolean {
        if (!forgotPasswordInteractor.validateEmail(email)) {
            notifyIncorrectEmail()
            return false
        }
        return true
    }

    override fun forgotPasswordProcess(email: String) {
        if (validateFields(email)) {
            showProgress()
            // On success the view is notified before loading is hidden. On error loading is hidden
            // first, so the error callbacks run with the spinner already gone.
            runTask({ forgotPasswordInteractor.forgotPassword(email) }, onSuccess = {
                handleSuccess()
                hideProgress()
            }, onError = { throwable ->
                hideProgress()
                when (throwable) {
                    is CalnovoException -> handleCalnovoException(throwable)
                    is GigyaException -> notifyAuthenticationFailedError(throwable.internalCode, throwable.localizedMessage
                            ?: "")
                    else -> notifyUnexpectedError()
                }
            }, coroutineDispatchers = coroutineDispatchers)
        }
    }

    override fun getTextsToOverride() = forgotPasswordInteractor.overrideTexts()

    /**
     * Uses R.string.password_reset_message whenever the interactor returns no override.
     */
    override fun forgotPasswordSuccessMessage() = forgotPasswordInteractor.overridePasswordSuccessMessage() ?: R.string.password_reset_message

    /**
     * Hides loading first and then calls BasePresenter.onDestroy.
     */
    override fun onLoadingCancelled() {
        hideProgress()
        onDestroy()
    }
}
