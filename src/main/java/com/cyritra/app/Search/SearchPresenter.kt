/*
 * Controls the search screen. It debounces search queries on the main thread, passes them to the
 * interactor, and forwards results or errors to the view. The view and router setters copy each
 * value into the base presenter. That keeps the base class and this class pointing at the same
 * objects until onDestroy clears them.
 */
package com.cyritra.app.Search

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.ViewModel.WidgetViewModel

class SearchPresenter: BaseVideoPresenter(), SearchContracts.Presenter, SearchContracts.InteractorOutput {
    var router: SearchContracts.Router? = null
        set(value) {
            // This keeps the base presenter's router in step with this one.
            super.baseRouter = value
            field = value
        }

    val minimumTextToSearch = 2

    override var view: SearchContracts.View? = null
        set(value) {
            super.baseView = value
            field = value
        }

    /**
     * This is created eagerly, with this presenter as its output.
     */
    var interactor: SearchContracts.Interactor? = SearchInteractor(this)
    var timer: Runnable? = null
    /**
     * Because the handler uses the main looper, the delayed query runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())


    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)

        (view?.activityContext as? Activity)?.let {
            router = SearchRouter(it)
        }
    }

    override fun onDestroy() {
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    override fun search(text: String, offset: Int) {
        // A query shorter than two characters cancels any pending search and sends nothing. For
        // example, typing "ab" then deleting to "a" drops the scheduled "ab" request.
        if (text.length < minimumTextToSearch){
            timer?.let { handler.removeCallbacks(it) }
            return
        }

        // Debounce: only the last request within one second is sent
        timer?.let { handler.removeCallbacks(it) }
        view?.searchingVods()
        // The runnable captures this call's text and offset, so a later call cannot change them.
        timer = Runnable {
            interactor?.findSearchElements(query = text, offset = offset)
        }
        handler.postDelayed(timer!!, 1000)
    }

    override fun suggest(text: String) {
        // Unlike search, suggestions are requested at once, with no length check or delay.
        interactor?.findSearchSuggestions(query = text)
    }

    override fun updateSearchBar(string: String) {
        view?.updateSearchBar(string)
    }

    override fun errorFindingVods(errorString: String) {
        view?.showErrorDialog(errorString)
    }

    override fun foundElements(widgetViewModel: WidgetViewModel, count: String) {
        view?.loadSearch(widgetViewModel, true, count)
    }

    override fun foundSuggestions(widgetViewModel: WidgetViewModel) {
        view?.loadSuggestions(widgetViewModel, true)
    }

}
