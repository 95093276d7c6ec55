/*
 * Declares the contracts that wire the live home screen. The presenter drives the view and router,
 * and the interactor answers it through InteractorOutput. The interactor in turn uses a local
 * cache and a remote data manager, which answers through LiveFilterRemoteOutputDataManager.
 */
package com.cyritra.app.LiveHome

import android.os.Bundle
import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.LiveDay.View.LiveDayFragment
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.SchedulePagingItem

// Contratos VIPER del módulo LiveHome
object LiveHomeContracts {

    interface View : BaseContracts.View {

        fun showLiveCategories(categories: Collection<LiveFilterCategory>)

        /**
         * The pair holds each day page with its paging item, plus the index of the page to show
         * first.
         */
        fun showFragments(fragments: Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int>)

        fun showLoadingCategories()

        fun showErrorLoadingCategories(error: String)
    }

    interface Interactor : BaseContracts.Interactor {

        fun findLiveFilters()
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {

        fun foundLiveFilters(categories: Collection<LiveFilterCategory>)
    }

    interface Router : BaseVideoContracts.Router {

        /**
         * Built once by createModules and reused by later calls and by filterLiveDay.
         */
        var liveDayFragments: Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int>

        fun createModules(withFilter: LiveFilterCategory?): Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int>

        fun filterLiveDay(withFilter: LiveFilterCategory?)
    }

    interface Presenter : BaseVideoContracts.Presenter {

        fun filterForIndex(index: Int)

        fun loadData()
    }

    interface LiveLocalDataManager : BaseContracts.Interactor {
        
    }

    interface LiveFilterLocalDataManager : BaseContracts.Interactor {

        fun saveFilters(filtersCategories: Collection<LiveFilterCategory>)

        /**
         * Null means nothing was saved yet, which sends the interactor to the remote source.
         */
        fun getFilters() : Collection<LiveFilterCategory>?
    }

    interface LiveFilterRemoteDataManager : BaseContracts.Interactor {

        fun findRemoteLiveFilters()
    }

    interface LiveFilterRemoteOutputDataManager : BaseContracts.InteractorOutput {

        fun foundRemote(liveFilters: Collection<LiveFilterCategory>)

        fun errorFindingRemoteLiveEvents(error: Error)
    }
}
