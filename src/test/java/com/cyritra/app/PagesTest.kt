/*
 * Drives the main activity under Robolectric through the bottom navigation and card taps, then
 * checks the discipline, sport, league, group, view-all and magazines pages against the requests
 * they send. Each test starts with openTab, which stores the activity in main. Every later helper
 * reads the shown fragment through page() and its NavController through nav(). waitForPage gates
 * each step: it returns a page's list only once the destination, the fragment class and its view
 * agree and the adapter holds items, so taps and assertions never hit a half-built page. requested
 * and pullToRefreshReloads check the traffic by reading server.requests().
 */
package com.cyritra.app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.Player.View.PlayerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discipline tab and the pages reached from cards: sports, sport, league, group, view all, magazines. */
@RunWith(RobolectricTestRunner::class)
class PagesTest : AppTest() {

    /**
     * Set by openTab. Every helper below reads it, so a test must call openTab before page(),
     * nav() or waitForPage.
     */
    private lateinit var main: MainActivity

    private fun openTab(tab: Int) {
        main = mainScreen()
        // Setting selectedItemId selects the tab from code, as a tap on it would.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
    }

    /**
     * The !! makes a test fail at once if the main activity shows no page.
     */
    private fun page(): Fragment = main.shownPage()!!
    private fun nav() = NavHostFragment.findNavController(page())

    private fun waitForPage(destination: Int): RecyclerView {
        waitFor {
            val shown = nav().currentDestination
            // The destination id alone is not enough. The fragment shown must also be the class
            // the destination names and must have its view, or the previous page could still be on
            // screen while the controller already points at the new one.
            shown?.id == destination && (shown as FragmentNavigator.Destination).className == page().javaClass.name &&
                page().view != null
        }
        val list = page().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A second wait is needed because the view can exist before the page's rows have arrived.
        // An adapter that is still null counts as zero items.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * Query strings are cut off before matching, so a request that carries parameters still ends
     * with the path.
     */
    private fun requested(path: String) = waitFor { server.requests().any { it.substringBefore('?').endsWith(path) } }

    private fun pullToRefreshReloads(path: String) {
        // Unlike requested, this counts whole request strings. It compares the count after the
        // refresh with the one before, so a page that has already loaded once must load again.
        val before = server.requests().count { it.endsWith(path) }
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly. This triggers the page's refresh without simulating a swipe
        // gesture.
        val swipe = page().requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { server.requests().count { it.endsWith(path) } > before }
    }

    @Test
    fun theDisciplineTabShowsTheSportsAndPullToRefreshReloadsThem() {
        openTab(R.id.discipline)
        val list = waitForPage(R.id.sportsFragment)
        val tiles = list.cardsOfRow(0)
        assertEquals(3, tiles.adapter!!.itemCount)
        val first = tiles.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Calcio", first.findViewById<TextView>(R.id.vod_title).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.vod_image).visibility)
        pullToRefreshReloads("/sports")
        settleAnswers()
        assertEquals(1, list.itemDecorationCount) // the page shown again keeps its one padding
    }

    @Test
    fun aSportOpensItsPageAndBackReturnsToTheGrid() {
        openTab(R.id.discipline)
        waitForPage(R.id.sportsFragment).cardsOfRow(0).tap(0)
        val rows = waitForPage(R.id.sportFragment)
        // The test name says the ids travel in the paths: here the first sport's id, 1, sits
        // before the file name.
        requested("/pages/it/it/1/mobile.sport.json")
        // At least two rows are expected, because row 1 is the leagues row that the next test
        // taps.
        assertTrue(rows.adapter!!.itemCount >= 2)

        // Search opened from the sport page sits above it on the back stack. Each back press must
        // pop one level: from search to the sport page, then to the sports grid.
        page().requireView().findViewById<View>(R.id.search).performClick()
        waitFor { nav().currentDestination?.id == R.id.searchFragment }
        main.onBackPressed()
        waitFor { nav().currentDestination?.id == R.id.sportFragment }
        main.onBackPressed()
        waitFor { nav().currentDestination?.id == R.id.sportsFragment }
    }

    @Test
    fun aLeagueAndThenAGroupOpenWithTheirIdsInTheRequests() {
        openTab(R.id.discipline)
        waitForPage(R.id.sportsFragment).cardsOfRow(0).tap(0)
        waitForPage(R.id.sportFragment).cardsOfRow(1).tap(0) // the leagues row: Serie A
        waitForPage(R.id.leagueFragment)
        // The league request nests the league id, 10, under the sport id, 1. The group request
        // below adds the group id, 100.
        requested("/pages/it/it/1/10/mobile.category.json")

        // waitForPage is called again so the list is re-read from the page now shown before the
        // tap.
        waitForPage(R.id.leagueFragment).cardsOfRow(0).tap(0) // the groups row
        val rows = waitForPage(R.id.groupPageFragment)
        requested("/pages/it/it/1/10/100/mobile.group.json")
        pullToRefreshReloads("/pages/it/it/1/10/100/mobile.group.json")
        settleAnswers()
        // The row count after the refresh is the baseline for the reload that follows the user
        // change.
        val shown = rows.adapter!!.itemCount
        // Another user reloads the page in place of the one shown.
        val loads = server.requests().count { it.endsWith("mobile.group.json") }
        logIn("giulia.bianchi@example.com", "canestro9")
        // The UserStatusChanged notification is posted after logIn. The group page must answer it
        // with one more mobile.group.json request, which the count then has to show.
        ObservableCenter.postNotification(main, NotificationType.UserStatusChanged, null)
        waitFor { server.requests().count { it.endsWith("mobile.group.json") } > loads }
        settleAnswers()
        // The reloaded page must show as many rows as before, not the old rows plus the new ones.
        assertEquals(shown, rows.adapter!!.itemCount)
    }

    @Test
    fun viewAllShowsTheListForItsUrlAndOpensAVideo() {
        openTab(R.id.home)
        val home = waitForPage(R.id.homeFragment)
        home.cardsOfRow(1)
        // A second passes before the click, because taps within a second of the last one are
        // ignored.
        advance(1000)
        home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_all).performClick()
        val grid = waitForPage(R.id.viewAllFragment)
        requested("/api/v1/it/list")
        assertTrue(server.requests().isNotEmpty())
        assertEquals("Ultimi video", page().requireView().findViewById<TextView>(R.id.headerTitle).text.toString())
        val cards = grid.cardsOfRow(0)
        assertEquals(6, cards.adapter!!.itemCount) // every video of the catalogue, newest first
        cards.tap(0)
        // A video card tap must start PlayerActivity with that card's stream address in the
        // urlAddress extra.
        assertEquals("https://stream.example/201/master.m3u8", started(main, PlayerActivity::class.java).getStringExtra("urlAddress"))
    }

    @Test
    fun theMagazinesDestinationShowsTheMagazinesPage() {
        openTab(R.id.home)
        waitForPage(R.id.homeFragment)
        // No tab leads to magazines here, so the test navigates there directly through the home
        // page's NavController.
        nav().navigate(R.id.magazinesFragment)
        val rows = waitForPage(R.id.magazinesFragment)
        requested("/pages/it/it/mobile.magazines.json")
        assertEquals(2, rows.cardsOfRow(0).adapter!!.itemCount)
    }
}
