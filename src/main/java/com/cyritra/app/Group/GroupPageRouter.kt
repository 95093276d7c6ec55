package com.cyritra.app.Group

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class GroupPageRouter(activity: Activity?) : BaseVideoRouter(activity), GroupPageContracts.Router
