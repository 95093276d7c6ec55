package com.cyritra.app

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.BaseActivity.ApiClient
import com.cyritra.app.MainModule.MainActivity
import org.robolectric.Robolectric
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Login.Interactors.LoginInteractor
import com.cyritra.app.Login.Interactors.SingletonRefreshTimer
import com.cyritra.app.Login.LoginPresenter
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import server.StandInServer
import okhttp3.OkHttpClient
import java.nio.file.Paths
import java.time.Duration

/**
 * Base of the app's tests: one stand-in server for the whole run, set as the app's server before
 * any application starts, and the app's process-wide state cleared after each test.
 */
abstract class AppTest {

    companion object {
        val server: StandInServer by lazy {
            StandInServer(Paths.get("stubs/server/data")).apply {
                start(0)
                System.setProperty("cyritra.api.url", "http://127.0.0.1:${port()}")
            }
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.port()
        }
    }

    val app get() = RuntimeEnvironment.getApplication()


    @After
    fun clearProcessState() {
        // Answers still on their way are handled within this test, not the next one.
        settleAnswers()
        SingletonRefreshTimer.instance.stopTimer()
        UserLocalDataManager.instance.deleteLocalUser()
        Translation.selectedLang = ""
        Translation.selectedLangName = ""
        // Each test's application starts with no receivers, as a new process would.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs the main looper task by task until the condition holds: the server answers on its own
     * threads. (Whole idles can spin forever on the loading spinner, which restarts itself.)
     */
    fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(5000) {
            if (condition()) return
            if (looper.isIdle) {
                Thread.sleep(5)
                ShadowSystemClock.advanceBy(Duration.ofMillis(5))
            } else {
                looper.runOneTask()
            }
        }
        throw AssertionError("condition not met in time")
    }

    /**
     * Waits until the app's requests in flight have been answered and their answers handled: a call
     * hands its answer to the main looper before it leaves the client's dispatcher.
     */
    fun settleAnswers() {
        val dispatcher = (ApiClient.client.callFactory() as OkHttpClient).dispatcher
        waitFor { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
        var handled = false
        Handler(Looper.getMainLooper()).post { handled = true }
        waitFor { handled }
    }

    fun refreshes() = server.requests().count { it.contains("/refresh-token/") }

    /** Waits until the start's session check and the refresh timer's first run have both been answered. */
    fun sessionChecked(refreshesBefore: Int) {
        waitFor { refreshes() >= refreshesBefore + 2 }
        settleAnswers()
    }

    /** Logs the stand-in's first user in through the app's own login interactor. */
    fun logIn(email: String = "mario.rossi@example.com", password: String = "forza123") {
        val before = UserLocalDataManager.instance.findConnectedUser()
        LoginInteractor(LoginPresenter(null)).standardLoginWithMail(email, password, false)
        waitFor { UserLocalDataManager.instance.findConnectedUser().let { it != null && it !== before } }
    }

    /** The next screen that the activity starts of the given class, other starts (such as permission requests) passed over. */
    fun started(from: android.app.Activity, screen: Class<*>): android.content.Intent {
        var found: android.content.Intent? = null
        waitFor {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
                ?.let { found = it }
            found != null
        }
        return found!!
    }

    /** Logs in and starts the main screen, once the application's translation has arrived. */
    fun mainScreen(): MainActivity {
        logIn()
        waitFor { Translation.getTranslation() != null }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .also { settleAnswers() } // the pages' first loads, and their reload for the user that the start announces
    }

    /** The screen shown in the main screen's selected tab. */
    fun MainActivity.shownPage(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** The view of item [position] of a list, once the list shows it. */
    fun RecyclerView.itemAt(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The cards of row [row] of a page's list: the row's own list, whatever id its layout gives it. */
    fun RecyclerView.cardsOfRow(row: Int): RecyclerView {
        val view = itemAt(row)
        val cards = listOf(R.id.recyclerViewSlider, R.id.recyclerview, R.id.recycler_view, R.id.view_recycler,
            R.id.rectangular_carousel_recycler_view, R.id.header_carousel, R.id.viewAllPageRecyclerView)
            .firstNotNullOf { view.findViewById<RecyclerView>(it) }
        waitFor { cards.childCount > 0 }
        return cards
    }

    /** The rows of the home page in the main screen's tab. */
    fun MainActivity.homeRows(): RecyclerView {
        val list = shownPage()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Taps card [card] of home row [row]. */
    fun MainActivity.tap(row: Int, card: Int) = homeRows().cardsOfRow(row).tap(card)

    /** Taps card [card] of a row's cards: a slider's card takes the tap on its button. */
    fun RecyclerView.tap(card: Int) {
        val view = itemAt(card)
        advance(1000) // cards ignore taps within a second of the last one, counted from boot
        (view.findViewById<View>(R.id.contentButton) ?: view).performClick()
    }

    /** A copy read back from a parcel, as a bundle handed to another screen gives it. */
    fun <T : android.os.Parcelable> T.throughAParcel(): T {
        val parcel = android.os.Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(javaClass.classLoader)!!.also { parcel.recycle() }
    }

    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The title of the app's modal dialog once it is shown and filled. */
    fun dialogTitle(): String {
        waitFor { shownDialog()?.findViewById<TextView>(R.id.modal_title)?.text?.isNotEmpty() == true }
        return shownDialog()!!.text(R.id.modal_title)
    }
}
