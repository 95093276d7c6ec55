package com.cyritra.app.BaseActivity

/**
 * Callback for list taps; receives the position of the tapped item.
 */
interface OnListItemClickedListener {
    fun onListItemClick(position: Int)
}
