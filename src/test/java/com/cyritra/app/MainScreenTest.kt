/*
 * Robolectric tests of the main screen: its bottom navigation and tabs, the home page's rows and
 * cards, how cells bind again, what tapping a card does, and what reloads the home page. Most
 * tests start from mainScreen, which logs in and settles the first loads. They then act on views
 * and wait either on the server's logged requests or on the navigation controller of the tab's
 * shown page, which the tab extension finds. Home reloads are counted as logged requests ending in
 * mobile.home.json.
 */
package com.cyritra.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.Account.View.AccountFragment
import com.cyritra.app.Home.View.HomeFragment
import com.cyritra.app.LiveHome.View.LiveHomeFragment
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.Player.View.PlayerActivity
import com.cyritra.app.Sports.View.SportsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.UXClasses.Layout.Champions.ChampionCell
import com.cyritra.app.UXClasses.Layout.ContentPlayer.ContentPlayerCell
import com.cyritra.app.UXClasses.Layout.Grid.GridCarousel
import com.cyritra.app.UXClasses.Layout.Header.HeadersCell
import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularsCell
import com.cyritra.app.Models.ViewAll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    @Test
    fun theFourTabsEachShowTheirOwnStartScreen() {
        val main = mainScreen()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Four menu items, one for each tab the loop below visits.
        assertEquals(4, nav.menu.size())
        // Calling onConfigurationChanged with the current configuration acts as a rotation; the
        // screen must ask for portrait again.
        main.onConfigurationChanged(main.resources.configuration) // a rotation asks again
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertTrue(main.shownPage() is HomeFragment)

        val home = main.shownPage()!!
        home.requireView().findViewById<View>(R.id.search).performClick()
        // Waits both for the search destination and for the home page's view to be destroyed, so
        // that the reload below happens without a view.
        waitFor { main.tab().currentDestination?.id == R.id.searchFragment && home.view == null }
        // The home page reloads while search covers it, and takes its answer without a view.
        val loads = server.requests().count { it.endsWith("mobile.home.json") }
        // A LanguageChanged notice makes the home page reload while search covers it.
        ObservableCenter.postNotification(main, NotificationType.LanguageChanged, null)
        waitFor { server.requests().count { it.endsWith("mobile.home.json") } > loads }
        settleAnswers()
        main.onBackPressed()
        waitFor { main.tab().currentDestination?.id == R.id.homeFragment }

        for ((tab, screen) in listOf(R.id.live to LiveHomeFragment::class.java, R.id.discipline to SportsFragment::class.java,
                R.id.more to AccountFragment::class.java, R.id.home to HomeFragment::class.java)) {
            // Each tab is selected in turn and its page must be visible; home comes last, which
            // returns the screen to where it began.
            nav.selectedItemId = tab
            waitFor { screen.isInstance(main.shownPage()) }
            assertTrue(main.shownPage()!!.isVisible)
        }
    }

    @Test
    fun aCellBoundAgainShowsWhatItsNewWidgetOrItemHas() {
        // Cells are inflated outside any activity, and the wrapper applies the app theme so that
        // themed attributes resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        @Suppress("UNCHECKED_CAST")
        fun <T : View> cell(layout: Int) = LayoutInflater.from(context).inflate(layout, null) as T
        val item = ItemWidget().apply { title = "Finale"; description = "Sintesi" }
        val empty = Widget().apply { items = listOf() }
        val full = Widget().apply {
            items = listOf(item)
            viewAll = ViewAll(JsonParser.parseString("""{"url":"videos?category=3"}""").asJsonObject)
        }
        // Binding an empty widget and then a full one checks that the second binding shows again
        // what the empty one hid.
        val section = cell<RectangularsCell>(R.layout.rectangulars_carousel_view).apply { presenter = BaseVideoPresenter(); type = empty; type = full }
        val header = cell<HeadersCell>(R.layout.headers_cell_view).apply { presenter = BaseVideoPresenter(); type = empty; type = full }
        for (view in listOf(section, section.findViewById(R.id.header_title), section.findViewById(R.id.view_all), header,
                header.findViewById<View>(R.id.header_title))) {
            assertEquals(View.VISIBLE, view.visibility)
        }

        val player = cell<ContentPlayerCell>(R.layout.content_player_view)
        // A live item with a date and subtitle, then one without, so a cell that kept the old
        // state fails the checks below.
        player.layoutWithItemWidget(ItemWidget().apply { live = true; date = "12/10"; subtitle = "Serie A" })
        player.layoutWithItemWidget(item)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.description).visibility)
        assertEquals(View.GONE, player.findViewById<View>(R.id.liveLayout).visibility)
        // Empty strings show that the second bind cleared the first item's date and subtitle.
        assertEquals("", player.findViewById<TextView>(R.id.date_title).text.toString())
        assertEquals("", player.findViewById<TextView>(R.id.category_title).text.toString())

        val champion = cell<ChampionCell>(R.layout.champion_carousel_view)
        champion.layoutWithItemWidget(ItemWidget())
        champion.layoutWithItemWidget(item)
        assertEquals(View.VISIBLE, champion.findViewById<View>(R.id.vod_title).visibility)

        // A grid row whose widget has no item list hides itself.
        val grid = cell<GridCarousel>(R.layout.grid_carousel_view).apply { presenter = BaseVideoPresenter(); type = Widget() }
        assertEquals(View.GONE, grid.visibility)
    }

    @Test
    fun theHomePageShowsEveryKindOfRowTheServerSendsWithItsCards() {
        val list = mainScreen().homeRows()
        val types = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }
        // Slider, highlights, champions, rectangulars, content player, grid and header rows, in the
        // stand-in's order, and a second highlights row of upcoming events.
        assertEquals(listOf(5, 7, 16, 14, 12, 15, 6, 7), types)
        // cardsOfRow waits until the row's card list has children, so the header read next is
        // already bound.
        list.cardsOfRow(1)
        assertEquals("Ultimi video", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.header_title).text.toString())
        for (position in listOf(0, 1, 2, 3, 5, 6)) {
            assertTrue("row $position has cards", (list.cardsOfRow(position).adapter?.itemCount ?: 0) > 0)
        }
    }

    @Test
    fun aVideoAskedWithATokenTheServerRefusesLogsTheUserOutToTheLoginScreen() {
        val refreshes = refreshes()
        val main = mainScreen()
        sessionChecked(refreshes)
        val user = UserLocalDataManager.instance.findConnectedUser()!!
        user.setToken(JsonObject().apply {
            // Keeps the token up to its last dot and replaces the last part, so the server refuses
            // it while the refresh token stays valid.
            addProperty("access_token", user.getAccessToken().substringBeforeLast('.') + ".c2lnbmVk") // another signature
            addProperty("refresh_token", user.getRefreshToken())
        })
        // Saved so the app's next video request carries the changed token.
        UserLocalDataManager.instance.saveLocalUser(user)

        main.tap(row = 1, card = 0) // a free video
        assertEquals("ACCESS DENIED. PLEASE LOGIN AGAIN", dialogTitle())
        // The refused token logged the user out: once the in-memory user is cleared, no stored
        // user is found.
        assertNull(UserLocalDataManager.instance.apply { currentUser = null }.findConnectedUser())
        val login = started(main, LoginActivity::class.java)
        assertNotEquals(0, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /**
     * The navigation controller of the tab's shown page, used to read the current destination and
     * its arguments.
     */
    private fun MainActivity.tab() = NavHostFragment.findNavController(shownPage()!!)

    @Test
    fun tappingAVideoCardOpensThePlayerWithItsStreamOrTellsWhyNot() {
        val main = mainScreen()
        main.tap(row = 1, card = 4) // a premium video, and no subscription
        assertEquals("Per vedere questo contenuto devi attivare un pacchetto", dialogTitle())
        // Shown dialogs are dismissed so that dialogTitle reads the next dialog, not one still
        // open.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.tap(row = 7, card = 4) // the earliest upcoming event: free, and not started
        assertEquals(main.getString(R.string.eventNotStarted), dialogTitle())
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        main.tap(row = 1, card = 0)
        // Free, started and allowed, so this tap opens the player instead of a dialog.
        val intent = started(main, PlayerActivity::class.java)
        assertEquals("Bologna - Venezia: gli highlights", intent.getStringExtra("title"))
        assertEquals("https://stream.example/201/master.m3u8", intent.getStringExtra("urlAddress"))
    }

    @Test
    fun pullToRefreshAndLanguageOrUserChangesReloadTheHomePage() {
        val main = mainScreen()
        main.homeRows()
        fun loads() = server.requests().count { it.endsWith("mobile.home.json") }
        var before = loads()
        // Reports a reload and moves the baseline up: with 3 loads logged and before at 2, it
        // returns true and sets before to 3, so the next wait needs a fourth.
        fun reloaded() = (loads() > before).also { if (it) before = loads() }

        val swipe = main.shownPage()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // The pull gesture ends in the layout's refresh listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener, called directly, reloads the page.
        waitFor(::reloaded)
        ObservableCenter.postNotification(main, NotificationType.LanguageChanged, null)
        waitFor(::reloaded)
        // A second user's log-in gives the UserStatusChanged notice a new user to reload for.
        logIn("giulia.bianchi@example.com", "canestro9")
        ObservableCenter.postNotification(main, NotificationType.UserStatusChanged, null)
        waitFor(::reloaded)
    }

    @Test
    fun viewAllAndLeagueOrGroupCardsOpenTheirPagesInTheTab() {
        val main = mainScreen()
        val rows = main.homeRows()
        rows.cardsOfRow(1)
        advance(1000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_all).performClick()
        waitFor { main.tab().currentDestination?.id == R.id.viewAllFragment }
        val viewAll = main.tab().currentBackStackEntry!!.arguments!!
        // The view-all destination receives the row's url and title as its arguments.
        assertEquals("?type=video&order=date.desc", viewAll.getString("url"))
        assertEquals("Ultimi video", viewAll.getString("title"))
        main.onBackPressed()

        main.tap(row = 2, card = 0) // the first league of the champions row
        waitFor { main.tab().currentDestination?.id == R.id.leagueFragment }
        // League and group pages receive the tapped card's id as a long argument.
        assertEquals(10L, main.tab().currentBackStackEntry!!.arguments!!.getLong("id"))
        main.onBackPressed()

        main.tap(row = 3, card = 0) // the group of the rectangulars row
        waitFor { main.tab().currentDestination?.id == R.id.groupPageFragment }
        assertEquals(100L, main.tab().currentBackStackEntry!!.arguments!!.getLong("id"))
    }
}
