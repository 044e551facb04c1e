/*
 * Sends the typed email through the presenter, which answers through the AuthFormView callbacks.
 * On success the description is replaced by the presenter's success message. On an authentication
 * failure, a resolved error text goes to the host. Network or unexpected errors ask the host for
 * its error view, with a retry that sends the email field again. Loading uses the activity's
 * progress dialog.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import bb.FragmentForgotPasswordBinding
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.AuthTextElement
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl
import javax.inject.Inject
import va.AppUtils
import wd.hideProgress
import wd.showProgress

/**
 * Sends a password reset email; the host shows the errors and goes back to sign-in.
 */
class ForgotPasswordFragment : BaseBindingFragment<FragmentForgotPasswordBinding>(), ForgotPasswordView, DialogInterface.OnCancelListener {
    /**
     * Injected in BaseBindingFragment.onAttach, which runs before any view callback.
     */
    @Inject lateinit var injectedPresenter: ForgotPasswordPresenterImpl

    override val presenter: ForgotPasswordPresenterImpl
        get() = injectedPresenter

    /**
     * The keys overrideTexts uses to find each view; EmailTip is the same layout that later shows
     * the incorrect-email error.
     */
    override val textViewRefs = mapOf(
        AuthTextElement.ForgotPasswordTitle to R.id.forgot_password_title,
        AuthTextElement.ForgotPasswordDescription to R.id.forgot_password_description,
        AuthTextElement.EmailTip to R.id.email_tip,
        AuthTextElement.SendButton to R.id.send_button
    )

    override fun attachBinding(list: MutableList<FragmentForgotPasswordBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list.add(FragmentForgotPasswordBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter's texts are applied over the layout's defaults before any listener is set.
        overrideTexts(view, presenter.getTextsToOverride())
        // Back goes through the activity; under AuthenticationActivity this pops the back-stack
        // entry and shows sign-in again.
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.sendButton.setOnClickListener { send() }
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showProgress(true)
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideProgress()
    }

    /** Cancelling the progress dialog drops the request. */
    override fun onCancel(dialog: DialogInterface) = presenter.onLoadingCancelled()

    override fun onSuccess() {
        binding.forgotPasswordDescription.setText(presenter.forgotPasswordSuccessMessage())
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        // AppUtils builds the text from the internal code and the message; AuthenticationActivity
        // shows a null text as the generic error.
        onAuthenticationFragmentInteraction?.authenticationError(activity?.let { AppUtils.getErrorFromResource(it, internalError, message) })
    }

    override fun onNetworkError() {
        // The retry reads the email field again, so an edit made in the meantime is what gets
        // sent.
        onAuthenticationFragmentInteraction?.networkError { send() }
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError { send() }
    }

    private fun send() {
        // Clears the last incorrect-email error, so it stays only if the presenter reports it
        // again.
        binding.emailTip.error = null
        presenter.forgotPasswordProcess(binding.emailField.text.toString())
    }
}
