package com.cyritra.app.ViewAll

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class ViewAllRouter(activity: Activity?) : BaseVideoRouter(activity), ViewAllContracts.Router
