/*
 * Robolectric tests of the account page in the main screen's "more" tab. openMore logs in, starts
 * the main screen, waits for the session check, then picks the tab and waits until the page's
 * panels fill. Assertions read texts and visibilities through the shown page's view. Some tests
 * edit the test server's first user in place and put the earlier members back in a finally block,
 * so later tests see the same data. Others cover log-out, a language change and the links sheet,
 * and they use the server's logged requests to tell when answers have arrived.
 */
package com.cyritra.app

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyritra.app.Account.View.AccountFragment
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Login.Interactors.SingletonRefreshTimer
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.MainModule.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cyritra.app.Models.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    private lateinit var main: MainActivity

    private fun openMore(): Fragment {
        // Counted before the main screen starts, so sessionChecked waits for two refresh requests
        // made after this point: the start's check and the timer's first run.
        val refreshes = refreshes()
        main = mainScreen()
        sessionChecked(refreshes)
        // Setting the selected item acts like a tap on the tab and swaps the tab's page.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.more
        // A page can be shown before its view exists, so both are checked before any requireView
        // call.
        waitFor { page() is AccountFragment && page().view != null }
        // The panels fill once both the subscriptions and the payment method have arrived.
        waitFor { text(R.id.emailTextField).isNotEmpty() }
        return page()
    }

    /**
     * The !! fails the test at once if no page is shown in the selected tab.
     */
    private fun page(): Fragment = main.shownPage()!!
    private fun view(id: Int): View = page().requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    @Test
    fun theProfilePanelShowsTheUserTheLanguageAndTheVersion() {
        openMore()
        assertEquals("mario.rossi@example.com", text(R.id.emailTextField))
        assertEquals("Mario", text(R.id.nameTextField))
        assertEquals("Rossi", text(R.id.surnameTextField))
        assertEquals("Profilo", text(R.id.btnProfile))
        // The spinner's items are language names, so the selected item compares directly with a
        // string.
        assertEquals("Italiano", (view(R.id.language_spinner) as Spinner).selectedItem)
        // Only the start and end of the version text are fixed; the middle is left open.
        assertTrue(text(R.id.version).startsWith(main.getString(R.string.powered) + " 1"))
        assertTrue(text(R.id.version).endsWith("VersionName 1.0"))
    }

    @Test
    fun theSubscriptionPanelShowsWhatTheUserHasOrThatThereIsNone() {
        openMore()
        // The subscription button makes its panel visible and the profile panel gone; the profile
        // button, clicked below, swaps them back.
        view(R.id.btnSubscription).performClick()
        assertEquals(View.VISIBLE, view(R.id.subscriptionLayoutId).visibility)
        assertEquals(View.GONE, view(R.id.profileLayoutId).visibility)
        assertEquals("Nessun abbonamento attivo", text(R.id.subscriptionTextField))
        assertEquals("Nessun metodo di pagamento", text(R.id.payment_method))
        view(R.id.btnProfile).performClick()
        assertEquals(View.VISIBLE, view(R.id.profileLayoutId).visibility)
    }

    @Test
    fun aSubscribedUserSeesTheProductItsExpiryAndTheCard() {
        val user = server.users()[0].asJsonObject
        // deepCopy keeps the earlier members; the finally block adds each one back over the edited
        // ones.
        val before = user.deepCopy()
        try {
            // Given by the test alone: the stand-in's users have no subscription.
            user.add("subscriptions", JsonArray().apply {
                add(JsonParser.parseString("""{"name_product":"Pass Calcio","active":true,"expiration":"2030-06-30","id_user":1}"""))
            })
            user.add("payment", JsonParser.parseString("""{"gateway":"stripe","signature":"VISA **** 4242"}"""))
            openMore()
            view(R.id.btnSubscription).performClick()
            assertEquals("Pass Calcio", text(R.id.subscriptionTextField))
            assertEquals("2030-06-30", text(R.id.expiryTextField))
            assertEquals("VISA **** 4242", text(R.id.payment_method))
            assertNotNull((view(R.id.payment_method_image) as ImageView).drawable)
            // The user (no favourite team) and the card survive a parcel, as when handed to another screen.
            assertEquals("Rossi", UserLocalDataManager.instance.findConnectedUser()!!.apply { favTeam = null }.throughAParcel().lastname)
            val card = PaymentMethod(user.getAsJsonObject("payment")).throughAParcel()
            assertEquals(listOf("stripe", "VISA **** 4242"), listOf(card.gateway, card.signature))
        } finally {
            before.entrySet().forEach { (key, value) -> user.add(key, value) }
        }
    }

    @Test
    fun anAnswerWithNoPaymentMethodStillFillsThePanels() {
        val user = server.users()[0].asJsonObject
        val before = user.get("payment")
        try {
            // JsonNull, rather than a missing member, so the page receives an explicit null
            // payment.
            user.add("payment", JsonNull.INSTANCE)
            openMore()
            view(R.id.btnSubscription).performClick()
            // The panel still fills with the no-subscription text, so the null payment did not
            // stop the answer from being handled.
            assertEquals("Nessun abbonamento attivo", text(R.id.subscriptionTextField))
        } finally {
            user.add("payment", before)
        }
    }

    /**
     * Counts every logout the server has logged since it started, so tests compare it with a count
     * taken before acting.
     */
    private fun logouts() = server.requests().count { it.endsWith("/auth-logout/") }

    private fun refreshAccepted(userId: Int, refreshToken: String): Boolean {
        // Asks the server directly, outside the app, whether the refresh token still works; any
        // code other than 200 counts as refused.
        val connection = URL("http://127.0.0.1:${server.port()}/api/user/$userId/refresh-token/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The body is form-style token=value; reading responseCode afterwards sends the POST.
        connection.outputStream.use { it.write("token=$refreshToken".toByteArray()) }
        return connection.responseCode == 200
    }

    @Test
    fun logOutEndsTheSessionForgetsTheUserAndOpensLogin() {
        openMore()
        val refreshToken = UserLocalDataManager.instance.findConnectedUser()!!.getRefreshToken()
        val logouts = logouts()
        advance(1000)
        view(R.id.logoutButton).performClick()

        val login = started(main, LoginActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TASK set, the login screen replaces the task instead of
        // stacking on the main screen.
        assertNotEquals(0, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // currentUser is cleared first, so the lookup cannot answer from the in-memory user.
        assertNull(UserLocalDataManager.instance.apply { currentUser = null }.findConnectedUser())
        waitFor { logouts() > logouts }
        // Retries the token read before log-out until the server refuses it, showing that the
        // server ended the session.
        waitFor { !refreshAccepted(1, refreshToken) }
        // Lets the logout answer reach the app before the started login screens are counted.
        settleAnswers()
        // The server's answer ends the session once more, and only once.
        assertEquals(1, generateSequence { shadowOf(main).nextStartedActivity }.count { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun anotherLanguageIsStoredLoadedAndTheMainScreenRestartsInIt() {
        openMore()
        val spinner = view(R.id.language_spinner) as Spinner
        // English is found by its item text, so the test does not depend on the spinner's order.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "English" })

        // The language code changes as soon as the item is selected; the translated words arrive
        // later, hence the wait.
        assertEquals("en", Translation.getLangCode())
        waitFor { Translation.getWordTranslated("\$t(PROFILO)") == "Profile" }
        val restart = started(main, MainActivity::class.java)
        assertNotEquals(0, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Robolectric does not launch started activities, so the restart intent is built by hand
        // and main then points at the new screen.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        main = again
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.more
        waitFor { page() is AccountFragment && page().view != null }
        assertEquals("Profile", text(R.id.btnProfile))
    }

    @Test
    fun moreOpensTheSheetWhoseLinksOpenTheBrowser() {
        openMore()
        view(R.id.more).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        for ((button, address) in listOf(R.id.faq to "https://vendor.example/faq/", R.id.terms to "https://vendor.example/terms/",
                R.id.privacy to "https://vendor.example/privacy-policy/")) {
            sheet.findViewById<View>(button)!!.performClick()
            // nextStartedActivity takes started screens in order, so each link click must start
            // exactly one.
            val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(address, intent.dataString)
        }
    }

    @Test
    fun loggingInAgainAfterLogOutKeepsTheNewSession() {
        openMore()
        val logouts = logouts()
        advance(1000)
        view(R.id.logoutButton).performClick()
        waitFor { logouts() > logouts }
        // The ended session's refresh timer is gone with it, so the next main screen checks the new session.
        assertNull(SingletonRefreshTimer.instance.timer)

        // logIn waits for a connected user that differs from the one before, here none, since
        // log-out removed it.
        logIn()
        val newSession = UserLocalDataManager.instance.findConnectedUser()!!.getRefreshToken()
        val refreshes = refreshes()
        // A fresh main screen, so its start runs the session check against the new token.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SingletonRefreshTimer.instance.timer != null }
        sessionChecked(refreshes)
        // After both refreshes, the stored refresh token is still the one from this log-in, so the
        // ended session did not overwrite it.
        assertEquals(newSession, UserLocalDataManager.instance.apply { currentUser = null }.findConnectedUser()?.getRefreshToken())
    }
}
