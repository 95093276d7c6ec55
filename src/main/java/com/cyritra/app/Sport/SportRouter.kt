package com.cyritra.app.Sport

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class SportRouter(activity: Activity?) : BaseVideoRouter(activity), SportContracts.Router
