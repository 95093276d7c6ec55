/*
 * Runs a search screen where each edit of the search field asks the presenter for suggestions and
 * for a search starting at offset 0. The presenter answers through loadSuggestions and loadSearch,
 * which fill two RecyclerViews. Results come in pages of 20: the first page builds a new
 * SearchAdapter, and later pages, asked for by the show-more button, add their items to the first
 * widget that adapter already holds. The offset field links these steps: each text change resets
 * it and each button click advances it. The binding is made once and reused, and the presenter's
 * view is attached again each time a view is created.
 */
package com.cyritra.app.Search.View

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Commons.Translation
import com.cyritra.app.R
import com.cyritra.app.Search.SearchContracts
import com.cyritra.app.Search.SearchPresenter
import com.cyritra.app.Search.View.Adapter.SearchAdapter
import com.cyritra.app.Search.View.Adapter.SuggestionAdapter
import com.cyritra.app.databinding.FragmentSearchBinding

import com.cyritra.app.ViewModel.WidgetViewModel

class SearchFragment : BaseVideoFragment(), SearchContracts.View {

    var adapter: SearchAdapter? = null
    var suggestionAdapter: SuggestionAdapter? = null
    private val TAG: String = "SearchFragment"

    var binding: FragmentSearchBinding? = null

    /**
     * Each assignment is copied into the base class's basePresenter, so setting null in onDestroy
     * clears both references.
     */
    var presenter: SearchContracts.Presenter? = null
        set(value) {
            super.basePresenter = value
            field = value
        }

    /**
     * Latest field text, kept so the show-more button repeats the same query for the next page.
     */
    var text: String = ""

    /**
     * Start of the last page requested; it moves only in steps of 20, so any non-zero value is at
     * least 20.
     */
    var offset: Int = 0
    /**
     * Set by updateSearchBar so the text change it causes does not open the suggestion list;
     * onTextChanged clears it once it sees non-blank text.
     */
    var updating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate()")
        presenter = SearchPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so the layout is inflated and the app bar search
        // hidden only on the first call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
            binding?.appBar?.search?.visibility = View.GONE
        }
        // Attached again on each view creation so presenter callbacks reach the current view.
        presenter?.view = this
        return binding?.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Puts the adapter held by the fragment back on the list found by id, so results built
        // earlier stay shown.
        val recycler = requireView().findViewById(R.id.recyclerView) as RecyclerView
        recycler.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retainInstance = true

        presenter!!.view = this
        binding?.closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateSearchBar("")
            }
        })

        binding?.searchBackButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        binding?.searchEditText?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the Enter release is consumed, hiding suggestions; the press and all other
                // keys return false and keep their normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        binding?.suggestionRecycle?.visibility = View.GONE
                        return true
                    }
                }
                return false
            }
        })

        binding?.searchEditText?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    binding?.suggestionRecycle?.visibility = View.GONE
                }
            }
        }

        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stored after the change so a later show-more click uses the field's final text.
                text = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank() || s.toString().isEmpty()) {
                    binding?.suggestionRecycle?.visibility = View.GONE
                } else {
                    // Text set through updateSearchBar shows no suggestions
                    if (updating) {
                        binding?.suggestionRecycle?.visibility = View.GONE
                    } else {
                        binding?.suggestionRecycle?.visibility = View.VISIBLE
                        presenter?.suggest(s.toString())
                    }
                    updating = false
                }
                // Each change is a new query, searched from its first page.
                offset = 0
                // Runs for every change, blank text included, so clearing the field also sends a
                // search.
                presenter?.search(s.toString(), offset)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Same rebind as in onConfigurationChanged, so returning to the screen shows the list held
        // in adapter.
        val recycler = requireView().findViewById(R.id.recyclerView) as RecyclerView
        recycler.adapter = adapter
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        // The presenter is told first, then dropped before the base class runs its own teardown.
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

    override fun searchingVods() {
        binding?.statefulLayout?.showProgress()
    }

    override fun updateSearchBar(string: String) {
        // Must be set before setText, because setText calls the TextWatcher, and onTextChanged
        // reads this flag during that call.
        updating = true
        binding?.searchEditText?.setText(string)
    }

    override fun searchError(string: String) {

    }

    override fun loadSearch(widgetViewModel: WidgetViewModel, isRemoteResult: Boolean, count: String) {
        // Only an empty remote result shows the empty state; an empty non-remote result goes on to
        // the else branch.
        if(isRemoteResult && (widgetViewModel.widgets.isEmpty() || widgetViewModel.widgets.size == 0)) {
            binding?.statefulLayout?.showEmpty()
        }else{
            // The same count is parsed with toInt below, so it has to be plain decimal integer
            // text.
            binding?.searchResult?.text = count + " " + Translation.getWordTranslated("\$t(RESULT FOUND)")
            // With count "45": at offset 0, 20 < 45 shows the button; at offset 20, 40 < 45 still
            // shows it; at offset 40, 60 < 45 is false and the button is hidden.
            if(offset.plus(20) < count.toInt()){
                Log.i("less", "si")
                requireView().findViewById<AppCompatButton>(R.id.showMore)?.visibility = View.VISIBLE
                // The listener is replaced on each load. Each click moves forward one page of 20
                // and searches the stored text.
                binding?.showMore?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        offset += 20
                        presenter?.search(text, offset)
                    }
                })
            }else{
                requireView().findViewById<AppCompatButton>(R.id.showMore)?.visibility = View.GONE
            }

            val context = getActivityContext()
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Offset 0 means a new query: a new adapter replaces the old list, and the list
            // scrolls to the top.
            if (offset == 0) {
                adapter = SearchAdapter(widgetViewModel, presenter!!)
                binding?.recyclerView?.adapter = adapter
                binding?.recyclerView?.layoutManager = layoutManager
                binding?.recyclerView?.apply {
                    adapter = this@SearchFragment.adapter
                    this.layoutManager = layoutManager
                    binding?.statefulLayout?.showContent()
                    scrollToPosition(offset)
                }
            } else {
                if(offset>=20){
                    // Later pages grow the current model in place. With 20 items shown and 20 new
                    // ones, the first widget holds 40, then the whole list is refreshed.
                    widgetViewModel.widgets.first()?.items?.let { adapter!!.widgets.widgets.first().apply { items = items.orEmpty() + it } }
                    adapter?.updated = true
                    adapter!!.notifyDataSetChanged()
                    binding?.statefulLayout?.showContent()
                }
            }
        }
    }

    override fun loadSuggestions(widgetViewModel: WidgetViewModel, isRemoteResult: Boolean) {
        // Works like loadSearch. A non-empty result builds a new SuggestionAdapter each time,
        // replacing the previous list.
        if(isRemoteResult && (widgetViewModel.widgets.isEmpty() || widgetViewModel.widgets.size == 0)) {
            binding?.suggestionRecycle?.visibility = View.GONE
        }else{
            suggestionAdapter = SuggestionAdapter(widgetViewModel, presenter!!)
            val context = getActivityContext()
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.suggestionRecycle?.adapter = suggestionAdapter
            binding?.suggestionRecycle?.layoutManager = layoutManager

            binding?.suggestionRecycle?.apply {
                adapter = suggestionAdapter
                this.layoutManager = layoutManager
            }
        }
    }
}
