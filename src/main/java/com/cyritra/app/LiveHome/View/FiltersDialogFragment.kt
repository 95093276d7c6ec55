/*
 * Shows a dialog listing the Parcelable filters passed in the "filters" argument and reports which
 * row the user taps. onViewCreated builds a ListView at runtime inside the inflated layout and
 * binds it with an ArrayAdapter, which renders each item through its toString. It also wires a
 * close button that dismisses the dialog, and row taps reach onItemClick, which hands the position
 * to mListener.
 */
package com.cyritra.app.LiveHome.View

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import com.cyritra.app.BaseActivity.BaseDialogFragment
import com.cyritra.app.R

class FiltersDialogFragment : BaseDialogFragment(), AdapterView.OnItemClickListener {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.filters_dialog, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
		val linLayout = view.findViewById(R.id.linear) as LinearLayout

		val listView = ListView(view.context)
		linLayout.addView(listView)
		// The "filters" argument is required: a missing bundle or key throws here. The adapter
		// holds this same list, so positions in onItemClick index straight into it.
		var filters: ArrayList<Parcelable> = arguments?.getParcelableArrayList<Parcelable>("filters")!!

		val adapter =
			ArrayAdapter<Parcelable>(view.context, R.layout.list_item, filters)
		listView.setAdapter(adapter)
		listView.onItemClickListener=this
		view.findViewById<AppCompatImageView>(R.id.btn_close).setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View?) {
				// handle cancel
				Log.i(TAG,"btn clicked")
				this@FiltersDialogFragment.dismiss()
			}
		})
	}

	companion object {
		val TAG = "FiltersDialogFragment"
	}

	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		// Only the position is forwarded; mListener must be non-null by the time a row is tapped,
		// or the !! throws.
		mListener!!.onListItemClick(position)
	}



}
