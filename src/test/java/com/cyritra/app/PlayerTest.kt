/*
 * Checks PlayerActivity as it opens from a home card: the stream it loads, the info row and
 * related rows, fullscreen, the live badge, taps on related items, the tablet layout and the
 * expanded cast controls. openFromHome taps a card on a freshly built main screen and takes the
 * intent that tap started. It then builds a real PlayerActivity from that intent, so each test
 * runs the same launch path the app uses. rows() waits for the related content before returning
 * the list. stream() reads the one source set on the player view of the binding.
 */
package com.cyritra.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.Player.ExpandedControlsActivity
import com.cyritra.app.Player.View.PlayerActivity
import com.cyritra.app.databinding.ActivityPlayerBindingSw600dpImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {

    /** The player that a tap on card [card] of home row [row] opens. */
    private fun openFromHome(row: Int, card: Int): PlayerActivity {
        val main = mainScreen()
        main.tap(row, card)
        // started gives the intent the tap produced. player() runs the activity through
        // Robolectric's setup(), which creates, starts and resumes it.
        return player(started(main, PlayerActivity::class.java))
    }

    private fun player(intent: Intent) = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()

    /** The player's rows, once the related content has arrived. */
    private fun PlayerActivity.rows(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // More than one item is required. Item 0 is the video's info row and item 1 the first
        // related row, so a count of one means the related content is still loading.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        return list
    }

    /**
     * single() fails the test unless exactly one source is set on the player.
     */
    private fun PlayerActivity.stream() = binding!!.valsaFenView.player.source.sources.single().src

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aFreeVideoPlaysItsStreamAboveItsInfoAndTheRelatedRows() {
        val player = openFromHome(row = 1, card = 1) // a free video of a sport with more videos
        assertEquals("https://stream.example/101/master.m3u8", player.stream())
        val rows = player.rows()
        val info = rows.itemAt(0)
        assertEquals("Milano - Torino: gli highlights", info.text(R.id.title))
        assertEquals("I gol e le azioni della partita", info.text(R.id.description))
        val twoDaysAgo = Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L) // the stand-in's day of the video
        // The expected date uses the default locale with the pattern for day name, day and short
        // month, followed by the fixed ", 18:00". Deriving it from the test's own clock keeps the
        // check stable whatever day the test runs.
        assertEquals(SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(twoDaysAgo) + ", 18:00", info.text(R.id.date_title))
        // The free video keeps the live badge hidden. aLiveEventShowsTheLiveBadge checks the
        // opposite case.
        assertEquals(View.GONE, info.findViewById<View>(R.id.liveLayout).visibility)
        assertEquals("Correlati", rows.itemAt(1).text(R.id.header_title))
        assertTrue(rows.cardsOfRow(1).adapter!!.itemCount > 0)
    }

    @Test
    fun theFullscreenButtonHidesTheRestAndBringsItBack() {
        val player = openFromHome(row = 1, card = 1)
        val button = player.findViewById<View>(R.id.exo_fullscreen_icon)
        // The first click hides the container below the video and lets the orientation follow the
        // sensor. The second click must bring the container back and lock portrait again.
        button.performClick()
        assertEquals(View.GONE, player.findViewById<View>(R.id.frameLayoutContainer).visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, player.requestedOrientation)
        button.performClick()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.frameLayoutContainer).visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
    }

    @Test
    fun aLiveEventShowsTheLiveBadge() {
        val player = openFromHome(row = 0, card = 0) // the slider's live event
        assertEquals("https://stream.example/401/master.m3u8", player.stream())
        assertEquals(View.VISIBLE, player.rows().itemAt(0).findViewById<View>(R.id.liveLayout).visibility)
    }

    @Test
    fun tappingARelatedItemRestartsThePlayerWithIt() {
        val player = openFromHome(row = 1, card = 1)
        val related = player.rows().cardsOfRow(1)
        val title = related.itemAt(0).text(R.id.vod_title)
        related.tap(0)
        val next = player(started(player, PlayerActivity::class.java))
        // A related tap starts a new PlayerActivity and finishes the current one, rather than
        // swapping the video in place.
        assertTrue(player.isFinishing)
        // itemWidget on the new player must carry the tapped card's title, and its info row must
        // show that title too.
        assertEquals(title, next.itemWidget.title)
        assertEquals(title, next.rows().itemAt(0).text(R.id.title))
    }

    @Test
    fun aRelatedItemThatCannotPlaySaysWhyAndThePlayerStays() {
        val player = openFromHome(row = 1, card = 1)
        // With no subscription, the player must show the package message for this card and stay
        // open.
        player.rows().cardsOfRow(1).tap(1) // a premium video, and no subscription
        assertEquals("Per vedere questo contenuto devi attivare un pacchetto", dialogTitle())
        assertFalse(player.isFinishing)
    }

    @Test
    fun onATabletTheTabletLayoutShowsAndAPlayerWithoutStreamCloses() {
        // Adding +sw600dp makes the smallest-width layout inflate. The binding's Sw600dp
        // implementation class then shows which layout was used.
        RuntimeEnvironment.setQualifiers("+sw600dp")
        val player = openFromHome(row = 1, card = 1)
        assertTrue(player.binding is ActivityPlayerBindingSw600dpImpl)
        assertEquals("Milano - Torino: gli highlights", player.rows().itemAt(0).text(R.id.title))

        for (stream in listOf(null, " ")) {
            // Each intent copies the first player's intent and replaces only urlAddress, once with
            // null and once with a blank string. Both must leave the new player finishing right
            // after setup.
            val intent = Intent(player.intent).putExtra("urlAddress", stream)
            assertTrue(player(intent).isFinishing)
        }
    }

    @Test
    fun theExpandedCastControlsOpenWithTheirToolbarAndRouteButton() {
        val controls = Robolectric.buildActivity(ExpandedControlsActivity::class.java).setup().get()
        assertNotNull(controls.supportActionBar)
        // The toolbar is found by walking the decor view tree with toolbar() below. Its route item
        // must carry a MediaRouteActionProvider.
        val route = controls.window.decorView.toolbar()!!.menu.findItem(R.id.media_route_menu_item)
        assertTrue(MenuItemCompat.getActionProvider(route) is MediaRouteActionProvider)
    }

    /**
     * This is a depth-first search. It returns this view if it is a Toolbar, otherwise the first
     * Toolbar found among the children in order, or null when there is none.
     */
    private fun View.toolbar(): Toolbar? =
        this as? Toolbar ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).toolbar() } }
}
