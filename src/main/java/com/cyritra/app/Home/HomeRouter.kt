package com.cyritra.app.Home

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class HomeRouter(activity: Activity?) : BaseVideoRouter(activity), HomeContracts.Router
