/*
 * FrameLayout base that implements BaseContracts.View by finding the enclosing BaseActivity
 * through the view's context and forwarding error dialogs to it. The onDestroy, onResume and
 * onPause hooks are empty open methods that subclasses can override.
 */
package com.cyritra.app.BaseActivity

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseViewGroup : FrameLayout, BaseContracts.View {

    /**
     * Both shorter constructors chain to the three-argument one, passing null attrs and default
     * style 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)  : super(context, attrs, defStyleAttr)


    fun getBaseActivity(): BaseActivity? {
        // Unwraps ContextWrapper layers as in BaseDialogFragment. Returns null when the view was
        // inflated with a context not backed by a BaseActivity, in which case showErrorDialog does
        // nothing.
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is BaseActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    override fun getActivityContext(): Context? {
        return getBaseActivity()
    }

    override fun showErrorDialog(message: String?) {
        getBaseActivity()?.showErrorDialog(message)
    }

    open fun onDestroy(){}
    open fun onResume(){}
    open fun onPause(){}
}
