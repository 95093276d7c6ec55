/*
 * Defines the sport screen's roles and the calls between them. The view asks the presenter for
 * data, the presenter asks the interactor, and the interactor answers through InteractorOutput. A
 * local data manager stores, reads and clears widgets. A remote data manager fetches sport data,
 * videos and categories and answers through RemoteDataManagerOutput. Presenter, View and Router
 * extend the base video contracts, and the data managers extend the base interactor.
 */
package com.cyritra.app.Sport

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Category
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

object SportContracts {

    // Presenter
    interface Presenter: BaseVideoContracts.Presenter {

        var view: View?

        fun loadData(itemWidget: ItemWidget)
        /**
         * Returns nothing; the presenter answers by pushing its current loading flag to the view.
         */
        fun isLoadingData()
        fun refreshData(itemWidget: ItemWidget)
        fun loadCategories(itemWidget: ItemWidget)
        fun filterVod(category: Category, itemWidget: ItemWidget)

    }

    // Interactor Output
    interface InteractorOutput: BaseContracts.InteractorOutput {

        fun foundSportPage(widgetViewModel: WidgetViewModel)
        fun refreshingData(itemWidget: ItemWidget)
        fun foundCategoriesData(categories: List<Category>)

    }

    // Interactor Input
    interface Interactor: BaseContracts.Interactor {

        var context: Context?

        fun retrieveSport(itemWidget: ItemWidget, category: Category?)
        fun refreshData(itemWidget: ItemWidget)
        fun retrieveCategories(itemWidget: ItemWidget)

    }

    // View
    interface View: BaseVideoContracts.View {

        fun showPage(widgetViewModel: WidgetViewModel)
        fun showLoadingData(isLoading: Boolean)
        fun showCategory(categories: List<Category>)

    }

    // Router
    interface Router: BaseVideoContracts.Router

    // DataManagerInterface
    interface LocalDataManager: BaseContracts.Interactor {
        fun retrieveLocalSportPage(): WidgetViewModel
        fun saveWidgets(widgets: Collection<Widget>)
        fun saveGridWidgets(widgets: Collection<Widget>)
        fun cleanWidgets()
    }

    interface RemoteDataManager: BaseContracts.Interactor {
        fun findSportData(dispatch: DispatchQueue?, itemWidget: ItemWidget)
        fun findVideo(dispatch: DispatchQueue?, idSport: Int, idCategory: String?)
        fun findCategoryBySport(idSport: Int)
    }

    interface RemoteDataManagerOutput: BaseContracts.InteractorOutput {
        fun foundSport(widgets: Collection<Widget>)
        fun foundVideoWidgets(widgets: Collection<Widget>)
        fun foundCategories(categories: List<Category>)
    }

}
