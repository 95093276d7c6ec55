package com.cyritra.app.Player.Track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.TrackSelectionView

/**
 * One page of the track selection dialog: the tracks of one type.
 */
class TrackSelectionViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TrackSelectionView(inflater.context)
}
