/*
 * Runs the sign-in screen. It reads the email and password the user enters and passes them to an
 * injected presenter. The presenter answers through the view callbacks: field errors, loading,
 * success, failure and network errors. Each answer either updates the form or is sent to the host
 * through onAuthenticationFragmentInteraction. onViewCreated sets up the listeners, restores saved
 * state and fills in the arguments, then asks the presenter whether to show the extra sign-up
 * option. The network and unexpected error handlers pass signInProcess to the host as a retry
 * action.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bb.FragmentSigninFormBinding
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.AuthTextElement
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsClickListener
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import dd.AuthOptionsAdapter
import ea.Analytics
import javax.inject.Inject
import va.AppUtils
import wd.ProgressDialogs
import wd.ViewUtils

class SignInFragment : BaseBindingFragment<FragmentSigninFormBinding>(), SignInView, View.OnClickListener, AuthOptionsClickListener {
    @Inject lateinit var injectedPresenter: SignInPresenter
    /**
     * Stays null until showZenithSignUp builds the adapter.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null
    /**
     * Stays empty unless the arguments carry SIGN_IN_SOURCESCREEN. It is sent to analytics on
     * sign-up clicks and passed to the adapter.
     */
    private var sourceScreen = ""

    override val presenter: SignInPresenter
        get() = injectedPresenter

    /**
     * overrideTexts uses these view ids to put each presenter-supplied text into its matching
     * view.
     */
    override val textViewRefs: Map<AuthTextElement, Int> = mapOf(
        AuthTextElement.SignInTitle to R.id.sign_in_title,
        AuthTextElement.SignInDescription to R.id.sign_in_description,
        AuthTextElement.SignInButton to R.id.sign_in_button,
        AuthTextElement.EmailTip to R.id.email_tip,
        AuthTextElement.PasswordTip to R.id.password_tip,
        AuthTextElement.ForgotButton to R.id.forgot_button
    )

    override fun getSourceScreen(): String = sourceScreen

    /**
     * trackScreen runs on every inflation, so the screen is reported again each time the view is
     * recreated.
     */
    override fun attachBinding(list: MutableList<FragmentSigninFormBinding>, inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list.add(FragmentSigninFormBinding.inflate(inflater, container, attachToRoot))
        trackScreen()
    }

    override fun emptyPassword() {
        binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let { ProgressDialogs.hide(it) }
    }

    override fun hideZenithSignUp() {
        ViewUtils.hide(binding.fragmentSigninFormExtraAuthOptionsRv)
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    /**
     * If the fragment has no activity, authenticationError receives null instead of a resolved
     * message.
     */
    override fun onAuthenticationFailed(internalError: String, message: String) {
        onAuthenticationFragmentInteraction?.authenticationError(
            activity?.let { AppUtils.getErrorFromResource(it, internalError, message) }
        )
    }

    /**
     * The sourceScreen parameter is ignored here, and navigateToSignUpForm reports the fragment's
     * own field instead.
     */
    override fun onAuthOptionClicked(sourceScreen: String) = navigateToSignUpForm()

    override fun onClick(v: View) {
        // The keyboard is closed before the click is dispatched, even for ids the when below does
        // not handle.
        activity?.let { AppUtils.closeKeyBoard(it, v) }
        when (v.id) {
            R.id.close_button -> closeAuthenticationScreen()
            R.id.forgot_button -> navigateToForgotPassword()
            R.id.sign_in_button -> signInProcess()
        }
    }

    override fun onNetworkError() {
        // The retry reads the fields again when it runs, so edits made after the error are
        // submitted.
        onAuthenticationFragmentInteraction?.networkError { signInProcess() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // unsafeBinding is used because the view may already be gone when state is saved. In that
        // case visibility is stored as false.
        val passwordVisibility = unsafeBinding?.passwordField?.mShowPassword ?: false
        outState.putBoolean(KEY_PASSWORD_VISIBILITY, passwordVisibility)
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError{ signInProcess() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsListeners()

        savedInstanceState?.let {
            // The saved visibility is only applied when the key was saved, so the field otherwise
            // keeps its default.
            if (it.containsKey(KEY_PASSWORD_VISIBILITY)) {
                binding.passwordField.mShowPassword = it.getBoolean(KEY_PASSWORD_VISIBILITY)
            }
        }

        arguments?.let {
            if (it.containsKey(SIGN_IN_SOURCESCREEN)) {
                // The !! throws if the key is present but holds a null string.
                sourceScreen = it.getString(SIGN_IN_SOURCESCREEN)!!
            }

            if (it.containsKey(EMAIL_SIGN_IN)) {
                binding.emailField.setText(it.getString(EMAIL_SIGN_IN))
            }
        }

        // On tablets the close button is hidden, so the screen can only be left through other
        // navigation.
        if (UIUtilsSDK.isTablet(context)) {
            ViewUtils.hide(binding.closeButton)
        }

        setTexts()

        // This call comes last so that sourceScreen is already set when showZenithSignUp passes it
        // to the adapter.
        presenter.checkIsAllowedZenithSignUp()
    }

    override fun overrideTexts(view: View, textsToOverride: Map<AuthTextElement, Int>) {
        super<SignInView>.overrideTexts(view, textsToOverride)
    }

    override fun showLoading() {
        showLoading(true)
    }

    override fun showLoading(isCancelable: Boolean) {
        (activity as? AppCompatActivity)?.let { ProgressDialogs.show(it) }
    }

    override fun showZenithSignUp() {
        withBinding {
            val recycler = fragmentSigninFormExtraAuthOptionsRv
            // Passing the fragment as the listener means adapter clicks come back through
            // onAuthOptionClicked.
            authOptionsAdapter = AuthOptionsAdapter(recycler.context, presenter.signUpOption, this@SignInFragment, sourceScreen)
            recycler.adapter = authOptionsAdapter
            recycler.layoutManager = LinearLayoutManager(activity)
            ViewUtils.show(fragmentSigninFormExtraAuthOptionsRv)
        }
    }

    override fun trackScreen(vararg params: String) {
        val source = getString(R.string.an_authentication)
        val screen = getString(R.string.an_sign_in)
        Analytics.trackScreen(source, screen)
    }

    private fun clearInputFieldsError() {
        binding.emailTip.error = null
        binding.passwordTip.error = null
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    private fun navigateToSignUpForm() {
        val anParams = HashMap<String, String>()
        // With no source argument, the event is sent with an empty source value.
        anParams[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
        Analytics.trackEvent(getString(R.string.an_click_sign_up), anParams)
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }

    private fun setTexts() {
        view?.let { overrideTexts(it, presenter.textsToOverride) }
    }

    private fun setViewsListeners() {
        withBinding {
            closeButton.setOnClickListener(this@SignInFragment)
            forgotButton.setOnClickListener(this@SignInFragment)
            signInButton.setOnClickListener(this@SignInFragment)
            // The keyboard's "done" action submits the form like the sign-in button
            passwordField.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> signInButton.performClick()
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs after the click.
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Old errors are cleared before validation, so emptyPassword or incorrectEmail show only the
     * result of this attempt.
     */
    private fun signInProcess() {
        clearInputFieldsError()
        Analytics.trackAction(getString(R.string.an_click_sign_in))
        // The current text of both fields is read at call time, so a retry submits whatever the
        // fields then hold.
        presenter.signInProcess(binding.emailField.text.toString(), binding.passwordField.text.toString())
        activity?.let { AppUtils.closeKeyBoard(it, binding.signInButton) }
    }

    companion object {
        /**
         * Bundle key for the password-visibility flag, written in onSaveInstanceState and read
         * back in onViewCreated.
         */
        private const val KEY_PASSWORD_VISIBILITY = "KEY_PASSWORD_VISIBILITY"
        /**
         * Argument key for the source screen. It is public so callers can build the fragment's
         * arguments.
         */
        const val SIGN_IN_SOURCESCREEN = "SIGN_IN_SOURCESCREEN"
        /**
         * Argument key for an email used to prefill the email field.
         */
        private const val EMAIL_SIGN_IN = "email_sign_in"
    }
}
