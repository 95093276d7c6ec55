/*
 * Covers signing in through LoginActivity, password reset, translations loaded from the server,
 * the user-status notification and the session refresh done by MainPresenter. enter() fills the
 * form, sets the remember box, moves the clock a second so the enter button accepts the tap, and
 * clicks it. storedUser() resets UserLocalDataManager's currentUser to null before calling
 * findConnectedUser(). MainView is a minimal MainContracts.View over a plain activity, so the
 * presenter runs its real session logic while the test reads which activity it started and what
 * was stored.
 */
package com.cyritra.app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.MainModule.MainContracts
import com.cyritra.app.MainModule.MainPresenter
import com.cyritra.app.Models.User
import com.cyritra.app.ResetPassword.View.ResetPasswordActivity
import com.google.gson.JsonObject
import dmax.dialog.SpotsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    /**
     * These credentials are accepted by the test server. The other addresses and passwords below
     * are expected to be refused.
     */
    private val email = "mario.rossi@example.com"
    private val password = "forza123"

    private fun loginController() = Robolectric.buildActivity(LoginActivity::class.java).setup()
    private fun loginScreen() = loginController().get()

    private fun LoginActivity.enter(mail: String, pwd: String, remember: Boolean = false) {
        findViewById<EditText>(R.id.emailTextField).setText(mail)
        findViewById<EditText>(R.id.passwordTextField).setText(pwd)
        // The box is set every time, to true or false, so it always matches the argument whatever
        // the form loaded with.
        findViewById<CheckBox>(R.id.remember).isChecked = remember
        // One second on the clock first, because the buttons ignore taps within a second of the
        // last one.
        advance(1000)
        findViewById<View>(R.id.enterButton).performClick()
    }

    private fun storedUser() = UserLocalDataManager.instance.apply { currentUser = null }.findConnectedUser()

    @Test
    fun loggingInStoresTheUserOpensTheMainScreenAndRemembersTheCredentials() {
        val controller = loginController()
        val login = controller.get()
        login.enter(email, password, remember = true)
        // A SpotsDialog must be showing while the login request runs.
        assertTrue(shownDialog() is SpotsDialog)

        waitFor { login.isFinishing }
        // The finished login activity is paused, stopped and destroyed before the stored user is
        // read.
        controller.pause().stop().destroy()
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals("Rossi", storedUser()?.lastname)
        assertEquals(1, storedUser()?.id)

        // No value in the Login preferences may equal the plain password, yet the next login form
        // must show it again. The credentials are remembered, but not as that plain string.
        assertFalse(app.getSharedPreferences("Login", Context.MODE_PRIVATE).all.containsValue(password))
        UserLocalDataManager.instance.deleteLocalUser() // as a log out does
        val next = loginScreen()
        assertEquals(email, next.findViewById<EditText>(R.id.emailTextField).text.toString())
        assertEquals(password, next.findViewById<EditText>(R.id.passwordTextField).text.toString())
    }

    @Test
    fun aWrongPasswordShowsTheMappedErrorAndStopsTheSpinner() {
        val login = loginScreen()
        login.enter(email, "wrong-password")

        // A wrong password must give the mapped title ERRORE. It must also leave no SpotsDialog
        // showing, the login screen open and no user stored.
        assertEquals("ERRORE", dialogTitle())
        assertFalse(ShadowDialog.getShownDialogs().any { it is SpotsDialog && it.isShowing })
        assertFalse(login.isFinishing)
        assertNull(storedUser())

        shownDialog()!!.dismiss()
        login.findViewById<EditText>(R.id.emailTextField).setText("nobody@example.com")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the button's second, without idling the spinner
        login.findViewById<View>(R.id.enterButton).performClick()
        // For an unknown address, the server's own message becomes the dialog title.
        assertEquals("User not found", dialogTitle())
        assertFalse(ShadowDialog.getShownDialogs().any { it is SpotsDialog && it.isShowing })
    }

    @Test
    fun resetPasswordConfirmsAKnownAddressAndShowsTheServersMessageForAnUnknownOne() {
        waitFor { Translation.getTranslation() != null }
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val field = reset.findViewById<EditText>(R.id.emailTextField)
        advance(1000)

        field.setText(email)
        reset.findViewById<View>(R.id.resetButton).performClick()
        // A known address gets the Italian confirmation. After the dialog is dismissed and another
        // second passes, an unknown address gets the server's message as it stands.
        assertEquals("Ti abbiamo inviato una e-mail per reimpostare la password", dialogTitle())
        shownDialog()!!.dismiss()

        advance(1000)
        field.setText("nobody@example.com")
        reset.findViewById<View>(R.id.resetButton).performClick()
        assertEquals("No account is registered with this e-mail address", dialogTitle())
    }

    @Test
    fun translationsComeFromTheServerInTheStoredLanguage() {
        // The application loaded Italian, the default language, when it started.
        waitFor { Translation.getWordTranslated("\$t(CONTINUA)") == "Continua" }

        Translation.saveLangCode("en")
        // After en is stored, loadTranslation runs again, so the same key must then read Continue.
        Translation.instance.loadTranslation()
        waitFor { Translation.getWordTranslated("\$t(CONTINUA)") == "Continue" }
    }

    /** A main screen whose presenter and interactor are the app's own. */
    private inner class MainView(val activity: Activity) : MainContracts.View {
        override fun getActivityContext(): Context = activity
        /**
         * Dialogs are dropped, because these tests check the presenter's effects on storage and
         * started activities, not what it shows.
         */
        override fun showErrorDialog(error: String?) {}
        override fun showCustomDialog(string: String, icon: Drawable?) {}
    }

    @Test
    fun theUserThatTheMainScreenFindsIsAnnouncedToTheScreens() {
        var announced = 0
        ObservableCenter.addObserver(app, NotificationType.UserStatusChanged, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced++ }
        })
        // The refresh count is taken before the main screen starts and handed to sessionChecked.
        // The screen must then announce UserStatusChanged exactly once, neither zero times nor
        // twice.
        val refreshes = refreshes()
        mainScreen()
        sessionChecked(refreshes)
        assertEquals(1, announced)
    }

    @Test
    fun theSessionRefreshStoresANewTokenAndEndsARefusedSession() {
        logIn()
        val firstToken = storedUser()!!.getAccessToken()
        Thread.sleep(1000) // the new token's issue time differs by a second
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A fresh presenter runs onCreate and then handleUserState. With a valid refresh token,
        // the stored access token must change and no activity may start.
        MainPresenter(MainView(activity)).apply { onCreate() }.handleUserState()
        waitFor { storedUser()?.getAccessToken().let { it != null && it != firstToken } }
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // The stored user keeps its access token but gets a refresh token the server refuses. The
        // second handleUserState must then open LoginActivity and delete the stored user.
        val refused = storedUser()!!.apply {
            setToken(JsonObject().apply {
                addProperty("access_token", getAccessToken())
                addProperty("refresh_token", "a-token-the-server-never-issued")
            })
        }
        UserLocalDataManager.instance.saveLocalUser(refused)
        MainPresenter(MainView(activity)).apply { onCreate() }.handleUserState()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(storedUser())
        assertNotEquals(0, server.port())
    }
}
