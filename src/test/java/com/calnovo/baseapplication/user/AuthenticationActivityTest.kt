/*
 * Robolectric tests of AuthenticationActivity started with the title Sign in and the source
 * settings. They cover sign-in with wrong and right passwords, field checks, the sign-up and
 * forgot-password paths and the close button. They also cover password visibility kept across
 * recreation, each reset-email outcome and redirects to HomeActivity. Helpers fill the current
 * form through its binding, read the error view's message and wait on the main looper. Account
 * data lives in signin_accounts.json in the app's files directory.
 */
package com.calnovo.baseapplication.user

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationLog
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import ea.Analytics
import fa.AnalyticTracker
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import qd.UserManagerRepository

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow and the initial active network are kept so a test can remove the network and then
     * restore it.
     */
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
    private val users = UserManagerRepository(app)

    /**
     * Returns the controller rather than the activity, so a test can recreate it.
     */
    private fun start() = Robolectric.buildActivity(AuthenticationActivity::class.java,
        AuthenticationActivity.getCallingIntent(app, "Sign in", "settings")).setup()

    private fun waitFor(done: () -> Boolean) {
        // Unlike a quiet timeout, this one fails the test after 500 rounds, about five seconds.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    /**
     * Null when the error view is hidden or has no message text.
     */
    private fun Activity.errorText(): String? = findViewById<View>(R.id.viewstub_error_view).takeIf { it.visibility == View.VISIBLE }
        ?.findViewById<TextView>(R.id.error_message)?.text?.toString()

    /**
     * The fragment now in the container: the sign-in or forgot-password form, or null once the
     * activity has redirected.
     */
    private fun AuthenticationActivity.form() = supportFragmentManager.findFragmentById(R.id.authentication_container)

    private fun AuthenticationActivity.signIn(email: String, password: String) = (form() as SignInFragment).binding.run {
        emailField.setText(email)
        passwordField.setText(password)
        signInButton.performClick()
    }

    @Test
    fun signInFormSignsInAStandInAccountAndMergesTheGuest() {
        val activity = start().get()
        activity.signIn("reader@example.com", "wrong")
        // A wrong password is reported by toast, and the activity stays open.
        waitFor { ShadowToast.getTextOfLatestToast() == "The email or password is incorrect" }
        assertFalse(activity.isFinishing)

        activity.signIn("reader@example.com", "reader123")
        // A successful sign-in finishes with RESULT_OK and stores the email.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("reader@example.com", users.userEmail)
        val data = File(app.filesDir, "signin_accounts.json")
        // The file is written after the activity finishes, so the test waits for it. It must hold
        // an empty guest list and the two entitlements.
        waitFor { data.exists() }
        assertTrue(data.readText().contains("\"guest\":[]"))
        assertTrue(data.readText().contains("\"entitlements\":[\"1049-101\",\"1049-102\"]"))
    }

    @Test
    fun signInChecksTheFieldsAndHandsTheRestToTheHost() {
        val events = mutableListOf<String>()
        Analytics.register(object : AnalyticTracker {
            override fun trackEvent(event: String, params: Map<String, String>) { events += "$event $params" }
            override fun trackScreen(screen: String) = Unit
        })
        val activity = start().get()
        activity.signIn("reader@", "")
        val form = (activity.form() as SignInFragment).binding
        // An incomplete email and an empty password each set their own error on their input
        // layout.
        assertEquals(app.getString(R.string.authentication_password_rules_mismatch), form.passwordTip.error)
        assertEquals(app.getString(R.string.authentication_email_incorrect), form.emailTip.error)

        // Measured unspecified and laid out at 500 by 500 so the options list binds its rows. The
        // first row starts sign-up, is tracked with sourcescreen settings and shows a dialog.
        form.fragmentSigninFormExtraAuthOptionsRv.run { measure(0, 0); layout(0, 0, 500, 500); getChildAt(0).performClick() }
        assertTrue(events.contains("click_sign_up {sourcescreen=settings}"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        form.forgotButton.performClick()
        waitFor { activity.form() is ForgotPasswordFragment }
        // Back from the forgot-password form returns to the sign-in form.
        activity.onBackPressed()
        waitFor { activity.form() is SignInFragment }
        (activity.form() as SignInFragment).binding.closeButton.performClick()
        // The close button finishes the activity with RESULT_CANCELED.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun signInKeepsPasswordVisibilityAcrossRecreation() {
        val controller = start()
        (controller.get().form() as SignInFragment).binding.passwordField.mShowPassword = true
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((controller.get().form() as SignInFragment).binding.passwordField.mShowPassword)
    }

    @Test
    fun forgotPasswordSendsTheResetEmailAndRoutesEachFailure() {
        val activity = start().get()
        (activity.form() as SignInFragment).binding.forgotButton.performClick()
        waitFor { activity.form() is ForgotPasswordFragment }
        val form = (activity.form() as ForgotPasswordFragment).binding
        fun send(email: String) {
            form.emailField.setText(email)
            form.sendButton.performClick()
        }
        send("reader@")
        // An incomplete email is rejected with an error; a valid one clears it and the description
        // turns into the reset message.
        assertEquals(app.getString(R.string.authentication_email_incorrect), form.emailTip.error)
        send("reader@example.com")
        assertEquals(null, form.emailTip.error)
        waitFor { form.forgotPasswordDescription.text.toString() == app.getString(R.string.password_reset_message) }

        // An unknown address and a pending account each give their own toast.
        send("nobody@example.com")
        waitFor { ShadowToast.getTextOfLatestToast() == "There is no account with this email" }
        send("pending@example.com")
        waitFor { ShadowToast.getTextOfLatestToast() == "Account pending registration" }
        // With no active network the error view shows the network error.
        connectivity.setActiveNetworkInfo(null)
        send("reader@example.com")
        waitFor { activity.errorText() == app.getString(R.string.network_error) }
        connectivity.setActiveNetworkInfo(network)
        // Once the network is back, an unparseable accounts file makes the retry end in the
        // unexpected-error message.
        File(app.filesDir, "signin_accounts.json").writeText("{")
        activity.findViewById<View>(R.id.retry_button).performClick()
        waitFor { activity.errorText() == app.getString(R.string.unexpected_error) }
    }

    @Test
    fun authenticationSendsASignedInUserToTheHomeTab() {
        // A stored email makes the activity start HomeActivity and finish during setup, before any
        // form is added.
        users.setUserEmail("reader@example.com")
        val activity = start().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(activity.form() == null)
    }

    @Test
    fun withoutAnFhLoginUrlASignedOutUserLandsOnTheDefaultTab() {
        val activity = start().get()
        // With no login URL available, this call starts HomeActivity and logs that the URL was not
        // found under AuthenticationLog.TAG.
        activity.presenter.goToFhLoginActivity("settings")
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(ShadowLog.getLogsForTag(AuthenticationLog.TAG).any { it.msg == "fhLoginUrl not found" })
    }
}
