/*
 * Pages through a fixed collection of LiveDayFragment instances, each carrying its own presenter.
 * getItem supplies fragments by position. instantiateItem and setPrimaryItem copy the matching
 * collection entry's presenter onto whatever fragment the pager actually shows. setPrimaryItem
 * also moves menu visibility and the user-visible hint to the selected page.
 */
package com.cyritra.app.LiveHome.View

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

import com.cyritra.app.LiveDay.View.LiveDayFragment

import kotlin.collections.elementAt

class LiveDayFragmentPagerAdapter (context: Context, fm: FragmentManager?, fragments: Collection<LiveDayFragment>) : FragmentPagerAdapter (fm!!){

	var fragments:Collection<LiveDayFragment> = fragments
	var context :Context = context
	var fragmentManager: FragmentManager? = fm
	private var mCurTransaction: FragmentTransaction? = null

	private var mCurrentPrimaryItem: Fragment? = null

	override fun getItem(position: Int): Fragment {
		// loadEvents runs only when the fragment is already attached to an activity. elementAt
		// walks the collection, so position must be below getCount.
		if (fragments.elementAt(position).getActivity() != null) {
			fragments.elementAt(position).presenter?.loadEvents()
		}
		return  fragments.elementAt(position)
	}

	override fun getCount(): Int {
		return fragments.count()
	}
	override fun instantiateItem(container: ViewGroup, position: Int):Any {
		// The superclass may return a fragment restored by the FragmentManager instead of the
		// collection's instance, so the collection entry's presenter is copied onto it.
		var fragment = super.instantiateItem(container, position) as LiveDayFragment
		fragment.presenter = fragments.elementAt(position).presenter
		return fragment
	}

	override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
		val fragment = obj as Fragment
		if (fragment !== mCurrentPrimaryItem) {
			if (mCurrentPrimaryItem != null) {
				mCurrentPrimaryItem!!.setMenuVisibility(false)
				mCurrentPrimaryItem!!.setUserVisibleHint(false)
			}

			fragment.setMenuVisibility(true)
			fragment.setUserVisibleHint(true)
			mCurrentPrimaryItem = fragment;
			(fragment as LiveDayFragment).presenter =fragments.elementAt(position).presenter
		}
	}

}
