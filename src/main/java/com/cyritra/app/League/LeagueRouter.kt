package com.cyritra.app.League

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class LeagueRouter(activity: Activity?) : BaseVideoRouter(activity), LeagueContracts.Router
