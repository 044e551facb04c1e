/*
 * On first creation, either hands the user to the presenter's FH login route or shows the sign-in
 * form. After that, it acts as the listener for both forms. A failed sign-in shows a toast, and
 * network or unexpected failures fill the shared error view with the form's retry. A success
 * merges the guest user and returns RESULT_OK. The source screen from the intent is passed to the
 * sign-in form, the FH login route and the guest merge alike.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.OnAuthenticationFragmentInteractionListener
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.signin.SignInService
import javax.inject.Inject
import od.ConfigurationRepository
import qd.UserManagerRepository

/**
 * Hosts the sign-in and forgot-password forms and answers with RESULT_OK once signed in. A user
 * already signed in, or an app that signs in on its FH login page, is routed by the presenter.
 */
class AuthenticationActivity : BaseActivity(), OnAuthenticationFragmentInteractionListener {
    /**
     * The injected fields are set in BaseActivity.onCreate, so nothing may read them before
     * super.onCreate returns.
     */
    @Inject lateinit var authenticationPresenter: AuthenticationPresenter
    @Inject lateinit var userManagerRepository: UserManagerRepository
    @Inject lateinit var configurationRepository: ConfigurationRepository
    @Inject lateinit var signInService: SignInService

    override val presenter: AuthenticationPresenter
        get() = authenticationPresenter

    /**
     * Read again on each access; an intent without the extra gives an empty string, never null.
     */
    private val sourceScreen get() = intent.getStringExtra(EXTRA_SOURCE_SCREEN) ?: ""

    /**
     * Looked up on each access, so it only works after setContentView; one view serves both
     * network and unexpected errors.
     */
    private val errorView: View get() = findViewById(R.id.viewstub_error_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        title = intent.getStringExtra(EXTRA_TITLE)
        errorView.setBackgroundColor(Color.WHITE)
        // After a recreation the fragment manager restores the current form, so adding one again
        // would stack a second copy; the login check is skipped too.
        if (savedInstanceState != null) return
        // Any non-empty FH login URL routes away even when nobody is signed in; only an empty URL
        // with no signed-in user shows the local form.
        if (userManagerRepository.isUserLogged() || configurationRepository.fhLoginUrl.isNotEmpty()) {
            presenter.goToFhLoginActivity(sourceScreen)
        } else {
            val arguments = Bundle().apply { putString(SignInFragment.SIGN_IN_SOURCESCREEN, sourceScreen) }
            // Not added to the back stack, so pressing back on sign-in leaves the activity.
            showForm(SignInFragment().apply { this.arguments = arguments })
        }
    }

    override fun authenticationError(message: String?) {
        // A null message falls back to the generic unexpected-error text.
        Toast.makeText(this, message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG).show()
    }

    override fun networkError(retry: () -> Unit) = showNetworkErrorView(errorView, retry)

    override fun unexpectedError(retry: () -> Unit) = showUnexpectedErrorView(errorView, retry)

    /** The guest's entitlements go to the new account while the caller gets RESULT_OK. */
    override fun authenticationSuccess() {
        presenter.mergeGuestUser(sourceScreen)
        setResult(RESULT_OK)
        finish()
    }

    override fun closeAuthenticationScreen() = finish()

    /**
     * Put on the back stack, so back returns to the sign-in form.
     */
    override fun goToForgotPasswordFragment() = showForm(ForgotPasswordFragment(), true)

    override fun goToSignUpFormFragment() = signInService.showSignUp(this)

    private fun showForm(fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.authentication_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"

        /**
         * Both extras are read back here: the title in onCreate and the source screen through
         * sourceScreen.
         */
        fun getCallingIntent(context: Context, title: String, sourceScreen: String): Intent =
            Intent(context, AuthenticationActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
    }
}
