/*
 * Exercises the main activity's search page: typing with its debounce and two-character minimum,
 * result counts and the empty state, paging with show more, suggestions, clearing, leaving, and
 * opening a result. The @Before step opens the main screen, waits for the home list to fill and
 * taps the search button, so every test starts on a SearchFragment that has its view. Tests type
 * through type(), which sets the field and moves the clock past the debounce. They read the cards
 * from the nested list in the first row of the results list.
 */
package com.cyritra.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.Player.View.PlayerActivity
import com.cyritra.app.Search.View.SearchFragment
import cz.garberix.jakub.view.SimpleStatefulLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {

    /**
     * Set in openSearch before each test.
     */
    private lateinit var main: MainActivity

    private fun page(): Fragment = main.shownPage()!!
    private fun nav() = NavHostFragment.findNavController(page())
    private fun view(id: Int): View = page().requireView().findViewById(id)
    /**
     * This is a getter, not a stored field, so it finds the field in whichever page is shown at
     * each use.
     */
    private val field get() = view(R.id.searchEditText) as EditText

    @Before
    fun openSearch() {
        main = mainScreen()
        waitFor { page().view != null }
        // Search opens from the home page once it has loaded.
        waitFor { ((view(R.id.recyclerView) as RecyclerView).adapter?.itemCount ?: 0) > 0 }
        view(R.id.search).performClick()
        // The id changes as soon as the controller navigates. The class and view checks make sure
        // the SearchFragment itself is on screen before a test touches its views.
        waitFor { nav().currentDestination?.id == R.id.searchFragment && page() is SearchFragment && page().view != null }
    }

    /** The result cards: the first page row of the results list. */
    private fun results(): RecyclerView {
        val list = view(R.id.recyclerView) as RecyclerView
        val cards = list.itemAt(0).findViewById<RecyclerView>(R.id.searchPageRecyclerView)
        // The child count is checked instead of the adapter count, so the wait ends only once
        // cards are laid out as views.
        waitFor { cards.childCount > 0 }
        return cards
    }

    private fun type(text: String) {
        field.setText(text)
        advance(1100) // past the search's debounce
    }

    private fun resultLine() = (view(R.id.searchResult) as TextView).text.toString()

    @Test
    fun typingSearchesAfterTwoCharactersAndShowsTheCountOrTheEmptyState() {
        // Only /search requests that are not suggestions are counted. The count must not change
        // after one letter, so a single character sends no search.
        val before = server.requests().count { it.contains("/search") && !it.contains("suggest") }
        type("m")
        assertEquals(before, server.requests().count { it.contains("/search") && !it.contains("suggest") })

        type("milano")
        // The result line shows the total from the answer, here four, matching the four cards.
        waitFor { resultLine() == "4 risultati" }
        assertEquals(4, results().adapter!!.itemCount)

        type("nessuna partita")
        val stateful = view(R.id.statefulLayout) as SimpleStatefulLayout
        waitFor { stateful.emptyView.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.no_search_result), stateful.emptyView.findViewById<TextView>(R.id.noSearchResult).text.toString())
    }

    @Test
    fun showMoreAppendsTheNextPageAndANewQueryStartsAgainFromTheFirst() {
        type("archivio")
        // Twenty-two results come back as a first page of 20 cards. Show more must append the
        // other 2, for 22 in all.
        waitFor { resultLine() == "22 risultati" }
        assertEquals(20, results().adapter!!.itemCount)
        val more = view(R.id.showMore)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        advance(1100)
        waitFor { results().adapter!!.itemCount == 22 }

        type("superlega")
        // A new query must replace the list with its own first page of 20, not append to the 22
        // already shown.
        waitFor { resultLine() == "24 risultati" }
        assertEquals(20, results().adapter!!.itemCount)
    }

    @Test
    fun suggestionsShowUnderTheBarAndATapSearchesForIt() {
        // The text is set directly, without type(), because this test reads suggestions rather
        // than results.
        field.setText("bologna")
        val suggestions = view(R.id.suggestionRecycle) as RecyclerView
        val rows = suggestions.itemAt(0).findViewById<RecyclerView>(R.id.suggestionPageRecyclerView)
        waitFor { rows.childCount > 0 }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val title = first.findViewById<TextView>(R.id.suggestion_title).text.toString()
        assertEquals("Bologna - Milano basket", title)
        advance(1000)
        (first.findViewById<View>(R.id.suggestion_card) ?: first).performClick()

        // The tap must copy the suggestion's title into the field. After the debounce, the search
        // for that title yields one result.
        waitFor { field.text.toString() == title }
        advance(1100)
        waitFor { resultLine() == "1 risultati" }
    }

    @Test
    fun clearEmptiesTheFieldAndBackLeavesSearch() {
        field.setText("milano")
        // closeButton must empty the field. searchBackButton then returns to the home page that
        // search was opened from.
        view(R.id.closeButton).performClick()
        assertEquals("", field.text.toString())
        view(R.id.searchBackButton).performClick()
        waitFor { nav().currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun aResultOpensTheVideo() {
        type("roma - napoli")
        waitFor { resultLine() == "1 risultati" }
        // A second passes before the tap, because taps within a second of the last one are
        // ignored.
        advance(1000)
        results().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://stream.example/102/master.m3u8", started(main, PlayerActivity::class.java).getStringExtra("urlAddress"))
    }
}
