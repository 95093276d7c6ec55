/*
 * Checks the app's first screens: where the splash leads with and without a stored user, and that
 * a paused splash still opens its next screen only once. It also checks the login form's first
 * state, the rule that enables enter, and the forgot-password path. screenAfterSplash builds
 * SplashActivity and idles the main looper to 2.9 s, checking that nothing has started. It then
 * idles 0.2 s more and returns the class that did start, so the splash delay must fall between 2.9
 * and 3.1 s. Tests that read translated text wait for Translation before building a screen.
 */
package com.cyritra.app

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.Models.User
import com.cyritra.app.ResetPassword.View.ResetPasswordActivity
import com.cyritra.app.Splash.View.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun screenAfterSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutStoredUserTheSplashLeadsToTheLoginForm() {
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for (id in listOf(R.id.emailTextField, R.id.passwordTextField, R.id.remember, R.id.enterButton, R.id.forgotButton)) {
            assertEquals(View.VISIBLE, login.findViewById<View>(id).visibility)
        }
        // The remember box starts unchecked when nothing has been remembered.
        assertFalse(login.findViewById<CheckBox>(R.id.remember).isChecked)
    }

    @Test
    fun withStoredUserTheSplashLeadsToTheMainScreen() {
        UserLocalDataManager.instance.saveLocalUser(User("Ada", "Rossi", 7, "token", "ada@example.com"))
        // The user is saved and currentUser is then cleared, so the splash has only the saved copy
        // to find.
        UserLocalDataManager.instance.currentUser = null

        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun aSplashLeftAndReturnedToWithinItsDelayOpensTheNextScreenOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        advance(1000)
        // Left after 1 s and kept stopped for 3 s, past the delay, the splash must start nothing.
        splash.pause().stop()
        advance(3000)
        assertNull(shadowOf(app).peekNextStartedActivity())
        splash.restart().resume() // restart starts it again
        // Once resumed, the splash must start LoginActivity within 3.1 s, and only once, as the
        // null second nextStartedActivity shows.
        advance(3100)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun enterIsEnabledOnlyForAValidEmailAndAPasswordOfSixCharacters() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val email = login.findViewById<EditText>(R.id.emailTextField)
        val password = login.findViewById<EditText>(R.id.passwordTextField)
        val enter = login.findViewById<View>(R.id.enterButton)

        // A valid password alone keeps enter off, and so does an email without a dot in its
        // domain. A full address enables enter, and the five-character "short" disables it again.
        password.setText("secret1")
        assertFalse(enter.isEnabled)
        email.setText("ada@example")
        assertFalse(enter.isEnabled)
        email.setText("ada@example.com")
        assertTrue(enter.isEnabled)
        password.setText("short")
        assertFalse(enter.isEnabled)
    }

    @Test
    fun forgotPasswordOpensTheResetScreenOnTopOfLogin() {
        waitFor { Translation.getTranslation() != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The buttons ignore taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<View>(R.id.forgotButton).performClick()

        val next = shadowOf(login).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, next.component?.className)
        // The reset screen opens on top, so the login activity must not finish.
        assertFalse(login.isFinishing)
        // The reset activity is built from the very intent login started, so it runs as the app
        // would open it.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        assertEquals("Hai dimenticato la tua password?", reset.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("Continua", reset.findViewById<TextView>(R.id.resetButton).text.toString())
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.emailTextField).visibility)
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.subtitleView).visibility)
    }
}
