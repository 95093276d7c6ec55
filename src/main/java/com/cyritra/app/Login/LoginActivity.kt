/*
 * Login screen that collects email and password, prefilled from UserLocalDataManager, and hands
 * login and password reset to the presenter. The presenter answers through the LoginContracts.View
 * methods, which show or hide the loading dialog and display messages. onCreate binds the layout,
 * forwards the intent extras, wires both buttons and then the text watchers, and onResume
 * revalidates the form. The presenter is released in onDestroy, and every call to it uses a safe
 * call, so once it is null those calls do nothing.
 */
package com.cyritra.app.Login

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox

import androidx.databinding.DataBindingUtil

import com.cyritra.app.BaseActivity.BaseActivity
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.R
import com.cyritra.app.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity(),LoginContracts.View {

	var save:Boolean = false
	var dataBinding: ActivityLoginBinding? = null
	override var presenter: LoginContracts.Presenter? = LoginPresenter(this)
	private val TAG = "LoginActivity"
	/**
	 * Shared by both buttons, so a tap on either one within 1000 ms of the last accepted tap on
	 * either is dropped.
	 */
	private var mLastClickTime: Long = 0

	companion object {
		const val EXTRA_FAILED = "failed"
	}
	var userLocalDataManager : LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		supportActionBar?.hide()
		dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
		presenter?.onCreate(intent.extras)
		dataBinding?.forgotButton?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				Log.i(TAG, "forgotButton clicked ")
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return
				}
				mLastClickTime = SystemClock.elapsedRealtime()
				presenter?.showResetPassword()

				Log.i("routeract", "test")
			}
		})
		dataBinding?.enterButton?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// Preventing multiple clicks, using threshold of 1 second
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return
				}
				mLastClickTime = SystemClock.elapsedRealtime()
				// The remember box is read at tap time and sent as the save flag along with the
				// two field texts.
				val rememberCheckBox = findViewById<CheckBox>(R.id.remember)
				save = rememberCheckBox.isChecked
				presenter?.loginUserWith(dataBinding?.emailTextField?.text.toString(), dataBinding?.passwordTextField?.text.toString(), save)
			}

		})
		textChangeWatch()
	}

	override fun onResume() {
		super.onResume()
		presenter?.onResume()
		presenter?.validateForm( dataBinding?.emailTextField?.text.toString(), dataBinding?.passwordTextField?.text.toString())
	}

	override fun onPause() {
		super.onPause()
		presenter?.onPause()
	}

	override fun onDestroy() {
		presenter?.onDestroy()
		// Cleared after onDestroy so watchers firing later find null and skip their work.
		presenter = null
		super.onDestroy()
	}


	override fun showGettingUser() {
		loadingDialogShow()
	}

	override fun showUserCancelledLogin() {
		loadingDialogHide()
	}

	override fun formValidationStatus(status: Boolean){
		// Fades the enter button to full opacity when valid and half opacity otherwise, over one
		// second; the text watchers handle enabling it separately.
		val anim = ObjectAnimator.ofFloat(dataBinding?.enterButton, "alpha", if (status) 1f else 0.5f)
		anim.duration = 1000
		anim.start()

	}

	override fun showUserFailedToAuth(errorString: String?) {
		loadingDialogHide()
		showErrorDialog(errorString)

	}


	override fun showRecoveryPasswordError(error: String) {
		loadingDialogHide()
		showErrorDialog(error)

	}
	override fun showRecoveryPasswordCompleted(successString: String) {
		loadingDialogHide()
		// Success text is shown through the same dialog used for errors.
		showErrorDialog(successString)

	}

	fun textChangeWatch() {
		// Stored credentials are set before the watchers are attached, so this prefill does not
		// trigger validation; onResume validates instead.
		dataBinding?.emailTextField?.setText(userLocalDataManager.retrieveEmail())
		dataBinding?.passwordTextField?.setText(userLocalDataManager.retrievePassword())
		dataBinding?.emailTextField?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// A null presenter yields false, which leaves the button disabled.
				dataBinding!!.enterButton.setEnabled(presenter?.validateForm(dataBinding?.emailTextField?.text.toString(), dataBinding?.passwordTextField?.text.toString()) ?: false)
			}

			override fun afterTextChanged(s: Editable) {}
		})
		dataBinding?.passwordTextField?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				dataBinding!!.enterButton.setEnabled(presenter?.validateForm(dataBinding?.emailTextField?.text.toString(), dataBinding?.passwordTextField?.text.toString()) ?: false)
			}

			override fun afterTextChanged(s: Editable) {}
		})


	}

}
