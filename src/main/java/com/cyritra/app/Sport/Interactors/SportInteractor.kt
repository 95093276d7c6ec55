/*
 * Loads one sport page. retrieveSport opens a fresh DispatchQueue and asks SportRemoteDataManager
 * for the sport's widgets and its finished videos. Their results come back through foundSport and
 * foundVideoWidgets, which append them to a SportLocalDataManager. When the queue reports that
 * every request has left, the collected WidgetViewModel goes to output. Categories pass from the
 * remote manager straight to output and never touch local state.
 */
package com.cyritra.app.Sport.Interactors

import android.content.Context
import android.util.Log

import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Category
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.Sport.SportContracts

import com.cyritra.app.ViewModel.WidgetViewModel

class SportInteractor (var output: SportContracts.InteractorOutput?) : SportContracts.Interactor , SportContracts.RemoteDataManagerOutput {
    
    override var context: Context? = null
    
    override fun unregister() {
        this.output = null
    }
    
    var queue:DispatchQueue? = null
    
    val sportLocalDataManger:SportContracts.LocalDataManager = SportLocalDataManager()
    val remoteDataManger:SportContracts.RemoteDataManager = SportRemoteDataManager(this)
    
    val TAG = "SportInteractor"
    
    override fun retrieveSport(itemWidget: ItemWidget, category: Category?){
        
        // Each call gets its own queue, and both requests below are entered into it, so the notify
        // belongs to this load only.
        queue = DispatchQueue()
        
        Log.i("idsport",itemWidget.toString());
        
        if (itemWidget.id != null) {
            val idSport = itemWidget.id?.toInt()
        
            Log.i(TAG, "category ${category?.id} | ")
            // Old widgets are dropped only when a category is given, so a call without one appends
            // to whatever the store already holds.
            if (category != null) {
                this.sportLocalDataManger.cleanWidgets()
                Log.i(TAG, "category $sportLocalDataManger | ")
            }
            
            
            this.remoteDataManger.findSportData(queue, itemWidget)
            remoteDataManger.findVideo(queue, idSport!!, category?.let { it.id.toString() } ?: "")
        }
            
        
        // Called once all requests entered in the queue have left it
        queue!!.myDispatchNotify = object : DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {

                val widgetViewModel: WidgetViewModel = sportLocalDataManger.retrieveLocalSportPage()

                // Video results land in grid, but the page is reported only when the main widget
                // list has entries, so grid items alone never reach output.
                if(widgetViewModel.widgets.isNotEmpty()){
                    output?.foundSportPage(widgetViewModel)
                }

            }
        }
    }

    override fun refreshData(itemWidget: ItemWidget){
        this.sportLocalDataManger.cleanWidgets()
        this.output?.refreshingData(itemWidget)
    }

    override fun retrieveCategories(itemWidget: ItemWidget) {
        Log.i(TAG, "retrieveCategories itemWidget ${itemWidget} | ${itemWidget.id}")
        if (itemWidget.id != null) {
            val idSport = itemWidget.id?.toInt()
            this.remoteDataManger.findCategoryBySport(idSport!!)
        }

    }

    override fun foundSport(widgets: Collection<Widget>) {
        this.sportLocalDataManger.saveWidgets(widgets)
    }

    override fun foundVideoWidgets(widgets: Collection<Widget>) {
        this.sportLocalDataManger.saveGridWidgets(widgets)
    }

    override fun foundCategories(categories: List<Category>) {
        this.output?.foundCategoriesData(categories)
    }
}
