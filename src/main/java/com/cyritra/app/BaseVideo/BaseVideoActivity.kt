/*
 * Forwards an activity's resume, pause and destroy to the optional basePresenter, and routes
 * event-error alerts to its loadAlertError.
 */
package com.cyritra.app.BaseVideo

import com.cyritra.app.BaseActivity.BaseActivity

abstract class BaseVideoActivity: BaseActivity(), BaseVideoContracts.View {

    var basePresenter: BaseVideoContracts.Presenter? = null

    override fun onResume() {
        super.onResume()
        basePresenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        basePresenter?.onPause()
    }

    override fun onDestroy() {
        basePresenter?.onDestroy()
        // Cleared before super.onDestroy, so any later call through basePresenter does nothing.
        basePresenter = null
        super.onDestroy()
    }

    override fun showAlertForEventError(string: String) {
        basePresenter?.loadAlertError(string)
    }

}
