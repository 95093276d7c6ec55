package com.cyritra.app.Magazines

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter

/**
 * Navigation from this page: every move a page can make is BaseVideoRouter's.
 */
class MagazinesRouter(activity: Activity?) : BaseVideoRouter(activity), MagazinesContracts.Router
