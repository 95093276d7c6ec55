/*
 * DialogFragment base that implements BaseContracts.View by finding the hosting BaseActivity
 * through its context chain and forwarding context, error dialog and custom dialog calls to it.
 * AdapterView item clicks are passed on to a listener by position. When no BaseActivity is found,
 * the dialog calls do nothing and getActivityContext returns null.
 */
package com.cyritra.app.BaseActivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment

@SuppressLint("Registered")
abstract class BaseDialogFragment : DialogFragment(), AdapterView.OnItemClickListener, BaseContracts.View {

    /**
     * Must be set before any item click arrives, because onItemClick dereferences it with !!.
     */
    var mListener: OnListItemClickedListener? = null

    fun setOnListItemSelectedListener(listener: OnListItemClickedListener) {
        this.mListener = listener
    }

    val baseActivity: BaseActivity?
        get() {
            // Unwraps ContextWrapper layers until a BaseActivity is found. Returns null when the
            // fragment is not attached (context is null) or when the chain ends without one.
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is BaseActivity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }

    val mScreenWidth: Int
        get() = baseActivity?.windowManager?.defaultDisplay?.width!!
    val mScreenHeight: Int
        get() = baseActivity?.windowManager?.defaultDisplay?.height!!

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        mListener!!.onListItemClick(position)
    }

    override fun getActivityContext(): Context? {
        return baseActivity
    }

    override fun showErrorDialog(error: String?) {
        baseActivity?.showErrorDialog(error)

    }

    override fun showCustomDialog(string: String, icon: Drawable?) {
        baseActivity?.showCustomDialog(string, icon)
    }

    private var statusBarHeight = 0

    fun setStatusBarHeight(height: Int) {
        statusBarHeight = height
    }

    fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform status_bar_height dimension by name and returns 0 when the id is
        // 0. The statusBarHeight field set above is not read here.
        val resourceId =resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
