package com.cyritra.app.Search

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class SearchRouter(activity: Activity?) : BaseVideoRouter(activity), SearchContracts.Router
