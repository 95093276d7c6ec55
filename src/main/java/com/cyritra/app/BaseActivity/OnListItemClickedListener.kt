package com.cyritra.app.BaseActivity

/**
 * Callback for list taps; receives the resource id of the tapped item.
 */
interface OnListItemClickedListener {
    fun onListItemClick(resourceId: Int)
}
