/*
 * Shows the splash layout and, after a delay, asks its presenter to move on. It points the
 * presenter's router at itself in both onCreate and onStart, so a restarted activity still gives
 * the router a live reference before navigation runs.
 */
package com.cyritra.app.Splash.View

import android.os.Bundle
import android.os.Handler

import com.cyritra.app.BaseActivity.BaseActivity
import com.cyritra.app.R
import com.cyritra.app.Splash.Presenter.SplashPresenter
import com.cyritra.app.Splash.SplashContracts

class SplashActivity : BaseActivity(), SplashContracts.View {

    override var presenter: SplashContracts.Presenter? = SplashPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.supportActionBar?.hide()
        this.presenter?.router?.activity = this

        this.setContentView(R.layout.activity_splash)

    }

    override fun onStart() {
        super.onStart()

        this.presenter?.router?.activity = this

        // Navigation runs 3000 ms after every onStart; onStop removes a callback that has not run yet.
        handler.postDelayed(showApp, 3000)

    }

    /**
     * Handler() with no looper argument binds to the looper of the thread that creates the
     * activity.
     */
    private val handler = Handler()
    /**
     * A single Runnable instance, so removeCallbacks in onStop matches the one that was posted.
     */
    private val showApp = Runnable { this.presenter?.showApp() }

    override fun onStop() {
        handler.removeCallbacks(showApp)
        super.onStop()
    }

}
