/*
 * Screen where the user types an email to request a password reset. It translates its labels and
 * sends the field text to the presenter for validation on every change and on every resume. It
 * then enables and fades the reset button according to the presenter's formValidationStatus reply.
 * The presenter is created in onCreate, receives each lifecycle event and is released in
 * onDestroy. The back and reset buttons share one click timestamp.
 */
package com.cyritra.app.ResetPassword.View

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log

import androidx.databinding.DataBindingUtil

import com.cyritra.app.BaseActivity.BaseActivity
import com.cyritra.app.Commons.Translation
import com.cyritra.app.R
import com.cyritra.app.ResetPassword.ResetPasswordContracts.Presenter
import com.cyritra.app.ResetPassword.ResetPasswordContracts.View
import com.cyritra.app.ResetPassword.ResetPasswordPresenter
import com.cyritra.app.databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : BaseActivity(), View {
    final val TAG = "ResetPasswordActivity"
    var presenter: Presenter? = null
    /**
     * Shared debounce for both buttons. Example: back tapped at 5000 ms, then reset at 5600 ms;
     * 600 < 1000, so the reset tap is ignored.
     */
    private var mLastClickTime: Long = 0
    var binding: ActivityResetPasswordBinding? = null

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Revalidates on each resume so the button state matches whatever text the field holds
        // after returning.
        presenter?.validateForm(binding?.emailTextField?.text.toString())
    }


    override fun onPause() {
        presenter?.onPause()
        // The presenter is paused before the activity, the reverse of onResume's order.
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // Dropping the reference means any later view callback to presenter becomes a no-op
        // through the safe calls.
        presenter = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
        *  Set Content
        */
        if (binding == null) {
            // Setup runs only while binding is null, so listeners and labels are attached once per
            // activity instance.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)

            binding?.back?.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                this.onBackPressed()
            }

            // The watcher is attached before the presenter exists; any text event before then is
            // dropped by the null-safe call.
            textChangeWatch()

            //TRANSLATION
            binding?.textView?.text =
                Translation.getWordTranslated("\$t(HAI DIMENTICATO LA TUA PASSWORD?)")

            // The escaped \$ stops Kotlin string templating, so the literal "$t(...)" key reaches
            // Translation unchanged.
            binding?.subtitleView?.text =
                Translation.getWordTranslated("\$t(RICEVERAI UNA E-MAIL PER IMPOSTARNE UNA NUOVA)")

            binding?.emailTextField?.hint =
                Translation.getWordTranslated("\$t(Indirizzo e-mail)")

            binding?.resetButton?.text = Translation.getWordTranslated(
                "\$t(Continua)"
            )

            binding?.resetButton?.setOnClickListener {
                Log.i(TAG, "resetButton()")
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // The click is not blocked by validation here; it relies on the button being
                // disabled by formValidationStatus.
                presenter?.recoveryPassword(
                    binding?.emailTextField?.text.toString()
                )
            }
        }


        //init presenter
        if (presenter == null) {
            presenter = ResetPasswordPresenter(this)
            presenter?.view = this
        }
        // intent.extras may be null when the activity starts without extras.
        presenter?.onCreate(intent.extras)

    }


    override fun formValidationStatus(status: Boolean) {
        // ofFloat with one value animates from the current alpha. Example: status false disables
        // the button and fades it to 0.5 over 1000 ms.
        binding?.resetButton?.isEnabled = status
        val animator = ObjectAnimator.ofFloat(
            binding?.resetButton,
            "alpha",
            if (status) 1f else 0.5f
        )
        animator.duration = 1000
        animator.start()
    }


    fun textChangeWatch() {

        binding?.emailTextField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The whole field text is read from the binding rather than from s, so the presenter
            // always validates the complete current value.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter?.validateForm(
                    binding?.emailTextField?.text.toString()
                )
            }
        })


    }


}
