/*
 * Robolectric tests of the live tab: the day pager, each day's event list, the competition filter,
 * and the interactor that loads a day's events. openLive starts the main screen, switches to the
 * live tab and waits until the page has its pager adapter. eventsOn moves the pager to a day,
 * waits for the server to log that day's schedule request for a group, settles the answers and
 * reads the card titles. The index named today comes from the page's router, so offsets such as
 * today + 5 name days relative to the current date.
 */
package com.cyritra.app

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyritra.app.Commons.Translation
import com.cyritra.app.LiveDay.LiveDayContracts
import com.cyritra.app.LiveDay.LiveDayInteractor
import com.cyritra.app.LiveDay.View.LiveDayFragment
import com.cyritra.app.LiveHome.View.LiveHomeFragment
import com.cyritra.app.MainModule.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garberix.jakub.view.SimpleStatefulLayout
import com.cyritra.app.ViewModel.WidgetViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LiveTest : AppTest() {

    private lateinit var main: MainActivity
    private lateinit var live: LiveHomeFragment

    private fun openLive() {
        main = mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.live
        // The safe cast keeps the wait going while another tab's page is still shown or the
        // adapter is not yet set.
        waitFor { (main.shownPage() as? LiveHomeFragment)?.adapter != null }
        live = main.shownPage() as LiveHomeFragment
    }

    private val pager get() = live.requireView().findViewById<ViewPager>(R.id.viewpager)
    /**
     * The second value of the router's pair is used as the pager index of today's page.
     */
    private val today get() = live.router().liveDayFragments.second
    private fun LiveHomeFragment.router() = (presenter as com.cyritra.app.LiveHome.LiveHomePresenter).router!!

    /** The titles of the events on day page [index] for the group, once loaded; empty for the empty state. */
    private fun eventsOn(index: Int, group: String = "0"): List<String> {
        val day = live.adapter!!.fragments.elementAt(index)
        // The date is formatted with Locale.ROOT, so its digits do not depend on the app's
        // language.
        val path = "/schedule/mobile/" + SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.date!!)
        pager.currentItem = index
        waitFor { day.view != null }
        // The page first shows what it holds, then what the server answers.
        waitFor { server.requests().any { it.contains(path) && it.contains("group=$group&") } }
        settleAnswers()
        val stateful = day.requireView() as SimpleStatefulLayout
        val rows = day.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // An empty day shows the stateful layout's empty view, and its list is then not read at
        // all.
        if (stateful.emptyView.visibility == View.VISIBLE) return emptyList()
        // A day's events sit in the card list of its first row.
        val cards = rows.cardsOfRow(0)
        return (0 until cards.adapter!!.itemCount).map {
            cards.itemAt(it).findViewById<TextView>(R.id.vod_title).text.toString()
        }
    }

    private fun emptyText(index: Int): String {
        val day = live.adapter!!.fragments.elementAt(index)
        return (day.requireView() as SimpleStatefulLayout).emptyView.findViewById<TextView>(R.id.emptyText).text.toString()
    }

    @Test
    fun theLiveTabShowsTheDaysWithTodaySelectedAndTodaysEvents() {
        openLive()
        assertEquals("Calendario", live.requireView().findViewById<TextView>(R.id.appBarLogo).text.toString())
        val month = SimpleDateFormat("MMMM", Locale.ITALIAN).format(Date())
        // The month name comes from the device date in Italian, with its first letter raised to
        // match the title.
        assertEquals(month.replaceFirstChar { it.uppercase() }, live.requireView().findViewById<TextView>(R.id.monthTitle).text.toString())
        val days = live.requireView().findViewById<TabLayout>(R.id.tabsDays)
        assertEquals(90, days.tabCount)
        // Today's tab is selected after the tabs are built, hence the wait rather than a direct
        // check.
        waitFor { days.selectedTabPosition == today }
        assertEquals(listOf("Milano - Roma in diretta", "Napoli - Torino"), eventsOn(today))
    }

    @Test
    fun anotherDayShowsItsEventsOrTheTranslatedEmptyText() {
        openLive()
        assertEquals(listOf("Bologna - Milano basket"), eventsOn(today + 1))
        assertEquals(emptyList<String>(), eventsOn(today + 5))
        assertEquals("Nessun evento programmato per questa data", emptyText(today + 5))
    }

    @Test
    fun aGroupChosenInTheFilterShowsOnlyItsEventsOnEveryDay() {
        openLive()
        val button = live.requireView().findViewById<TextView>(R.id.scheduled)
        button.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        waitFor { dialog.view != null }
        // The list below is still read from the first dialog found.
        button.performClick() // a second tap while the dialog is shown
        settleAnswers()
        // The filter list is found by position, as the first child of the dialog's linear layout.
        val list = dialog.requireView().findViewById<View>(R.id.linear).let { (it as android.view.ViewGroup).getChildAt(0) as ListView }
        assertEquals("Tutte le competizioni", list.adapter.getItem(0).toString())
        val superlega = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Superlega" }
        list.performItemClick(null, superlega, 0)

        assertEquals("Superlega", button.text.toString())
        val chosen = live.filters.first { it.name == "Superlega" }
        // The chosen filter must keep its name and category id through a parcel.
        chosen.throughAParcel().let { assertEquals(listOf("Superlega", chosen.id_category), listOf(it.name, it.id_category)) }
        // Once Superlega is chosen, today's request must carry group=300, and that day has no
        // events.
        assertEquals(emptyList<String>(), eventsOn(today, group = "300"))
        // A day whose page did not exist when the group was chosen.
        assertEquals(listOf("Modena - Perugia"), eventsOn(today + 3, group = "300"))
    }

    @Test
    fun aDayShowsOnlyTheAnswerToItsLatestRequest() {
        openLive()
        val shown = mutableListOf<Int>()
        val interactor = LiveDayInteractor(object : LiveDayContracts.InteractorOutput {
            override fun foundWidgetViewModel(widgetViewModel: WidgetViewModel) { shown += widgetViewModel.widgets.size }
            override fun showLoadingState() {}
            override fun refreshingEvents() {}
            override fun errorFindingLiveEvents(error: Error?) {}
        })
        val date = live.adapter!!.fragments.elementAt(today).date!!
        // All competitions (today: one row), then Superlega (today: nothing), both asked before either answer is handled.
        interactor.findLiveEvents(date, live.filters.first())
        // Both requests go to one interactor, the second asked before either answer is handled.
        interactor.findLiveEvents(date, live.filters.first { it.name == "Superlega" })
        // Cleared after the calls, so only the widget counts delivered during settleAnswers are
        // kept.
        shown.clear()
        settleAnswers()
        // One entry of 0 widgets: only the Superlega answer is delivered, and an answer to the
        // first request would add a second entry.
        assertEquals(listOf(0), shown)
    }

    @Test
    fun tappingAPendingEventSaysItHasNotStarted() {
        openLive()
        eventsOn(today)
        val day: LiveDayFragment = live.adapter!!.fragments.elementAt(today)
        val rows = day.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Today's single row holds the events in order, so card position 1 is the second event.
        val cards = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerview)
        advance(1000)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Napoli - Torino, later today
        assertEquals(main.getString(R.string.eventNotStarted), dialogTitle())
    }

    @Test
    fun inSpanishTheScheduleLoadsToo() {
        // Saved before the main screen starts, so the schedule requests go out with Spanish
        // selected.
        Translation.saveLangCode("es")
        openLive()
        assertEquals(listOf("Milano - Roma in diretta", "Napoli - Torino"), eventsOn(today))
    }
}
