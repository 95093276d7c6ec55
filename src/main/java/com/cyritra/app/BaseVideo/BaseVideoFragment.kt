/*
 * Binds a fragment's lifecycle to the optional basePresenter: view creation triggers onCreate,
 * resume, pause and destroy are forwarded, and event-error alerts go to loadAlertError.
 */
package com.cyritra.app.BaseVideo

import android.os.Bundle
import com.cyritra.app.BaseActivity.BaseFragment

abstract class BaseVideoFragment: BaseFragment(), BaseVideoContracts.View {

    var basePresenter: BaseVideoContracts.Presenter? = null

    override fun onResume() {
        super.onResume()
        basePresenter?.onResume()
    }

    override fun onPause() {
        basePresenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        basePresenter?.onDestroy()
        basePresenter = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view exists, because BaseVideoPresenter reads the view's
        // activityContext in onCreate to build its router.
        basePresenter?.onCreate()
    }

    override fun showAlertForEventError(string: String) {
        basePresenter?.loadAlertError(string)
    }


}
