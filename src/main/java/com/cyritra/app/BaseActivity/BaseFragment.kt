/*
 * Lets a fragment act as a contract view. It gives its activity, or its context when activity is
 * null, and passes dialog requests to a hosting BaseActivity, dropping them under any other host.
 */
package com.cyritra.app.BaseActivity

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), BaseContracts.View {

    override fun getActivityContext(): Context? {
        return activity ?: context
    }

    override fun showErrorDialog(error: String?) {
        (activity as? BaseActivity)?.showErrorDialog(error)
    }

    override fun showCustomDialog(string: String, icon: Drawable?) {
        (activity as? BaseActivity)?.showCustomDialog(string, icon)
    }
}
