/*
 * Drives the sign-in form: it validates the fields, signs in through SignInInteractor behind a
 * loading indicator, and maps each kind of failure to a view callback. It also exposes the texts
 * and sign-up label the form shows, and shows or hides the Zenith sign-up option according to
 * configuration.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException
import javax.inject.Inject
import od.ConfigurationRepository
import vd.CoroutineDispatchers

class SignInPresenter @Inject constructor(
    private val view: SignInView,
    private val signInInteractor: SignInInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * Declared as a getter, so each read asks the interactor for a fresh map.
     */
    val textsToOverride get() = signInInteractor.textsToOverride()

    val signUpOption = R.string.signin_sign_up

    /**
     * An empty password and a malformed email are both reported, and then nothing is sent.
     */
    fun signInProcess(email: String, password: String) {
        val isEmailValid = signInInteractor.validateEmail(email)
        if (password.isEmpty()) view.emptyPassword()
        if (!isEmailValid) view.incorrectEmail()
        if (password.isEmpty() || !isEmailValid) return
        view.showLoading()
        // hideLoading runs on both the success and the failure path before the outcome callback.
        // An API error without a code or message passes empty strings; network errors and all
        // other failures get their own callbacks.
        runTask({ signInInteractor.signIn(email, password) }, onSuccess = {
            view.hideLoading()
            view.onSuccess()
        }, onError = {
            view.hideLoading()
            when (it) {
                is CalnovoErrorType.ApiError -> view.onAuthenticationFailed(it.errorCode ?: "", it.errorMessage ?: "")
                is GigyaException -> view.onAuthenticationFailed(it.internalCode, it.localizedMessage ?: "")
                is CalnovoErrorType.NetworkError -> view.onNetworkError()
                else -> view.onUnexpectedError()
            }
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Each call runs exactly one of the show and hide callbacks, according to the configuration
     * flag.
     */
    fun checkIsAllowedZenithSignUp() {
        if (configurationRepository.isZenithSignUpAllowed()) view.showZenithSignUp() else view.hideZenithSignUp()
    }
}
