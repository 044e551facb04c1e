/* Stand-in for the outside sign-in service (accounts, password reset, guest entitlements and its
 * sign-up screen). It answers from res/raw/signin_accounts.json; what it changes is written to the
 * app's files as signin_accounts.json, which is read in its place from then on. */
package com.calnovo.signin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.text.InputType
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app1049.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.exception.GigyaException
import java.io.File
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class SignInService @Inject constructor(private val application: Application) {

    private val file get() = File(application.filesDir, "signin_accounts.json")

    fun signIn(email: String, password: String) {
        val account = account(email)
        if (account?.optString("password") != password) throw CalnovoErrorType.ApiError("403042", "Invalid login ID or password")
        checkRegistered(account)
    }

    fun forgotPassword(email: String) {
        checkRegistered(account(email) ?: throw CalnovoErrorType.ApiError("403047", "Login ID does not exist"))
    }

    /** Moves the device's guest entitlements to the account; true when there were any. */
    fun mergeGuestEntitlements(email: String, sourceScreen: String): Boolean {
        val data = read()
        val guest = data.getJSONArray("guest")
        val entitlements = data.getJSONObject("accounts").optJSONObject(email)?.getJSONArray("entitlements")
        if (entitlements == null || guest.length() == 0) return false
        for (i in 0 until guest.length()) entitlements.put(guest.getString(i))
        file.writeText(data.put("guest", JSONArray()).toString())
        Log.i(TAG, "guest entitlements merged into $email from $sourceScreen")
        return true
    }

    fun syncEntitlements(email: String): List<String> {
        val entitlements = account(email)?.getJSONArray("entitlements") ?: JSONArray()
        return List(entitlements.length()) { entitlements.getString(it) }
    }

    /** The service's sign-up screen: registers the email and password typed in. */
    fun showSignUp(activity: Activity) {
        val email = EditText(activity).apply { setHint(R.string.signin_email) }
        val password = EditText(activity).apply {
            setHint(R.string.signin_password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(password)
        }
        AlertDialog.Builder(activity).setTitle(R.string.signin_sign_up).setView(form)
            .setPositiveButton(R.string.signin_sign_up) { _, _ ->
                val data = load()
                val account = JSONObject().put("password", password.text.toString()).put("entitlements", JSONArray())
                file.writeText(data.put("accounts", data.getJSONObject("accounts").put(email.text.toString(), account)).toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun account(email: String): JSONObject? = read().getJSONObject("accounts").optJSONObject(email)

    /** An account whose registration is not finished is refused by the identity provider. */
    private fun checkRegistered(account: JSONObject) {
        if (account.optBoolean("pending")) throw GigyaException("206001", "Account pending registration")
    }

    @Suppress("DEPRECATION")
    private fun read(): JSONObject {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetworkInfo?.isConnected != true) throw CalnovoErrorType.NetworkError()
        return load()
    }

    private fun load() = JSONObject(
        if (file.exists()) file.readText()
        else application.resources.openRawResource(R.raw.signin_accounts).bufferedReader().use { it.readText() }
    )

    private companion object {
        const val TAG = "SignInService"
    }
}
