/*
 * Abstract activity that implements BaseContracts.View. It supplies itself as the context, wraps
 * its base context with ViewPump, and offers margin, size and dp helpers. It manages three
 * dialogs: a lazily created spinner for loading and two modal dialogs built from
 * R.layout.modal_view. showErrorDialog and showCustomDialog both go through createCustomDialog,
 * which maps a few known message strings to display text before filling the modal. onResume and
 * onPause notify MyApplication, and onPause also dismisses the spinner.
 */
package com.cyritra.app.BaseActivity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.cyritra.app.Commons.API
import com.cyritra.app.R
import dmax.dialog.SpotsDialog
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), BaseContracts.View {
    /**
     * Created on the first loadingDialogShow call and reused afterwards. loadingDialogHide only
     * hides it, and onPause dismisses it.
     */
    private var spotDialog: SpotsDialog? = null         // loading dialog
    /**
     * Holds the last error dialog. Each showErrorDialog call dismisses the previous one before
     * creating a new one, so at most one stays open.
     */
    var dialog: Dialog? = null                // general error dialog
    /**
     * Same replace-and-dismiss rule as dialog, but driven by showCustomDialog.
     */
    var customDialog: Dialog? = null          // custom dialog

    var loginCallBack: BaseOnActivityResult? = null


    override fun getActivityContext(): Context {
        return this
    }

    override fun onResume() {
        super.onResume()
        MyApplication.activityResumed()
    }

    override fun onPause() {
        // Dismissed before the activity pauses, so a spinner left showing does not remain on
        // screen. The SpotsDialog object is kept, so loadingDialogShow can show it again.
        spotDialog?.dismiss()
        super.onPause()
        MyApplication.activityPaused()
    }

    /**
     * Recomputed in pixels on each access from the default display. The !! throws if windowManager
     * or the display is null.
     */
    val mScreenWidth: Int
        get() = windowManager?.defaultDisplay?.width!!
    val mScreenHeight: Int
        get() = windowManager?.defaultDisplay?.height!!


    override fun attachBaseContext(newBase: Context?) {
        try {
            // newBase!! throws on a null context, and that exception is caught and printed below.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // basic view manipulation
    fun setTopMarginForLayout(layout: View, topMargin: Int?) {
        // The cast throws ClassCastException if the parent does not use MarginLayoutParams, and a
        // null topMargin throws at the !!. Assigning layoutParams back is what requests a new
        // layout.
        val marginParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.topMargin = topMargin!!
        layout.layoutParams = marginParams
    }

    fun setLateralMarginsForLayout(layout: View, margin: Int?) {
        val marginParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        // One value is applied to both left and right, for example 16 px on each side.
        marginParams.leftMargin = margin!!
        marginParams.rightMargin = margin
        layout.layoutParams = marginParams
    }

    fun setHeight(layout: FrameLayout, height: Int?) {
        // Only height is changed, but the cast still requires MarginLayoutParams.
        val heightParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        heightParams.height = height!!
        layout.layoutParams = heightParams
    }

    fun dpToPixel(dp: Int): Int {
        val r = resources
        // applyDimension multiplies by display density and toInt truncates: 10 dp at density 1.5
        // gives 15 px, and 3 dp at density 1.33 gives 3.99, which becomes 3 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
    }

    fun createCustomDialog(title: String, description: String?, img: Drawable?): Dialog {

        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.modal_view, null)
        builder.setView(dialogView)
        val alert = builder.create()
        var msg = title
        var dsc = description
        // Only exact string matches are replaced, and any other title is shown as is. For the
        // credentials message the description is replaced too, so its text row stays visible even
        // when no description was passed.
        when (title) {
            "access denied" -> msg = "ACCESS DENIED. PLEASE LOGIN AGAIN"
            "SUBSCRIPTION_NEEDED" -> msg = "Per vedere questo contenuto devi attivare un pacchetto"
            "java.lang.Error: user does not exists" -> msg = "USER DOES NOT EXIST"
            "Unable to log in with provided credentials" -> {
                msg = "ERRORE"
                dsc = "Verifica che i dati inseriti siano corretti. Se non hai ancora un account, registrati subito!"
            }
        }
        Log.i("TAG", "msg $description")
        // The views are filled in only when the dialog is shown, using the msg and dsc values
        // captured above.
        alert.setOnShowListener {
            val dialogTitle = dialogView.findViewById<TextView>(R.id.modal_title)
            val text = dialogView.findViewById<TextView>(R.id.modal_description)
            val icon = dialogView.findViewById<AppCompatImageView>(R.id.modal_icon)
            val positiveButton = dialogView.findViewById<AppCompatButton>(R.id.modal_button)
            val negativeBTN = dialogView.findViewById<AppCompatButton>(R.id.modal_close_button)

            dialogTitle.text = msg
            text.text = dsc

            try {
                dialogTitle.typeface = API.getTypefaceBold()
                text.typeface = API.getTypefaceRegular()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

            // The description row is hidden only when both are null. Since dsc starts equal to
            // description, this happens for a null description unless the title matched the
            // credentials case.
            if (description == null && dsc == null) {
                text.visibility = View.GONE
            }
            // The icon is only made visible here and is never hidden, so without img it keeps the
            // visibility set in the layout.
            if (img != null) {
                icon.background = img
                icon.visibility = View.VISIBLE
            }
            // Both buttons simply cancel the dialog, and no other action is wired.
            positiveButton.setOnClickListener { alert.cancel() }
            negativeBTN.setOnClickListener { alert.cancel() }
        }
        return alert
    }

    override fun showErrorDialog(error: String?) {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        // A null error falls back to the UnknownError string resource.
        val message = error ?: getString(R.string.UnknownError)
        try {
            dialog = createCustomDialog(message, null, null)
            dialog?.show()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showCustomDialog(string: String, icon: Drawable?) {
        if (customDialog != null) {
            customDialog!!.dismiss()
        }
        try {
            customDialog = createCustomDialog(string, null, icon)
            customDialog?.show()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun loadingDialogShow() {
        // runOnUiThread lets background callers use this. It runs at once if the caller is already
        // on the UI thread.
        runOnUiThread {
            if (spotDialog == null) {
                spotDialog = SpotsDialog(this@BaseActivity)
            }

            try {
                spotDialog?.show()
            }
            catch (e: Exception) {
                Log.e("BaseActivity", "exception $e")
            }
        }
    }

    fun loadingDialogHide() {
        runOnUiThread {
            if (spotDialog != null) {
                if (spotDialog!!.isShowing) {
                    // hide keeps the dialog object for reuse by loadingDialogShow, and the
                    // isShowing check makes repeated calls harmless.
                    spotDialog!!.hide()
                }
            }
        }
    }
}
