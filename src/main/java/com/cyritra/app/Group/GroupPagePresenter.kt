/*
 * Connects the group page view to GroupPageInteractor and tracks whether a load is in progress.
 * loadData remembers the item and starts a fetch, and foundGroupPage later gives the widgets to
 * the view and turns the loading indicator off. A refresh turns the indicator back on and reloads
 * the remembered item, whether the view asked for it or the interactor saw a user change. onCreate
 * needs the view to be set already, because it takes the activity from the view to give the
 * interactor its context and to build the router.
 */
package com.cyritra.app.Group

import android.app.Activity
import android.os.Bundle
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Group.Interactors.GroupPageInteractor
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.ViewModel.WidgetViewModel

class GroupPagePresenter : BaseVideoPresenter(), BaseVideoContracts.Presenter, GroupPageContracts.Presenter, GroupPageContracts.InteractorOutput {

    /**
     * refreshingGroupPage reloads this item, so it needs loadData to have run first.
     */
    private var itemWidget: ItemWidget? = null

    /**
     * Mirrors the value into baseRouter so the base presenter sees the same router.
     */
    var router: GroupPageContracts.Router? = null
        set(value) { baseRouter = value; field = value }

    override var view: GroupPageContracts.View? = null
        set(value) { baseView = value; field = value }

    var interactor: GroupPageContracts.Interactor? = GroupPageInteractor(this)

    /**
     * Starts true, so a view that asks before the first result arrives shows the loading state.
     */
    var isLoadingData: Boolean = true
    val TAG: String = "GroupPagePresenter"

    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)

        (view?.getActivityContext() as? Activity)?.let {
            interactor?.context = it
            router = GroupPageRouter(it)
        }
    }

    override fun onDestroy() {
        // The view is dropped first, so results that arrive late reach no view.
        view = null
        // Removes the user-status observer and clears the interactor's output, so no callback
        // reaches this presenter afterwards.
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    override fun loadData(item: ItemWidget) {
        this.itemWidget = item
        interactor?.retrieveGroup(item)
    }

    override fun isLoadingData() {
        view?.showLoadingData(isLoadingData)
    }

    override fun refreshPage() {
        interactor?.refreshPageInteractor()
    }

    override fun foundGroupPage(widgetViewModel: WidgetViewModel) {
        view?.showGroupPage(widgetViewModel)
        isLoadingData = false
        view?.showLoadingData(isLoadingData)
    }

    override fun refreshingGroupPage() {
        view?.userChangedRefresh()
        isLoadingData = true
        view?.showLoadingData(isLoadingData)
        loadData(itemWidget!!)
    }
}
