/*
 * Supplies track-selection fragments to a view pager, one page per entry of the sparse array in
 * index order. Page titles come from the track type at the same position: audio, video and text
 * are named, and any other type throws IllegalArgumentException. Both collections must line up by
 * position.
 */
package com.cyritra.app.Player.Track

import android.content.Context
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.exoplayer2.C

/**
 * A null fm throws NullPointerException from the !! before the adapter is built.
 */
class FragmentAdapter(fm: FragmentManager?, context: Context, tabFragments: SparseArray<TrackSelectionViewFragment>, tabTrackTypes: ArrayList<Int>) : FragmentPagerAdapter(fm!!) {
    private val tabFragments : SparseArray<TrackSelectionViewFragment>
    private val context : Context
    private val tabTrackTypes : ArrayList<Int>

    /**
     * valueAt goes by index, in ascending key order, not by key.
     */
    override fun getItem(position: Int): Fragment {
        return this.tabFragments.valueAt(position)
    }

    /**
     * tabTrackTypes needs at least this many entries, or getPageTitle fails on its index.
     */
    override fun getCount(): Int {
        return this.tabFragments.size()
    }

    override fun getPageTitle(position: Int): CharSequence {
        val trackType = this.tabTrackTypes[position]
        return when (trackType) {
            C.TRACK_TYPE_AUDIO -> "Audio"
            C.TRACK_TYPE_VIDEO -> "Video"
            C.TRACK_TYPE_TEXT -> "Matn"
            else -> throw IllegalArgumentException()
        }
    }

    init {
        this.tabFragments = tabFragments
        this.tabTrackTypes = tabTrackTypes
        this.context = context.applicationContext
    }
}
