package com.cyritra.app.Sports

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class SportsRouter(activity: Activity?) : BaseVideoRouter(activity), SportsContracts.Router
