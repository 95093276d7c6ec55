/*
 * Shows the Cast expanded controller screen with slide-up entry and slide-down exit animations, a
 * Cast route button in its menu, and the third control slot handed to a custom controller.
 * onCreate binds that slot's image view through uiMediaController, so every media status update
 * reaches MyCustomUIController, which hides the view.
 */
package com.cyritra.app.Player

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View

import com.cyritra.app.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.uicontroller.UIController
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class ExpandedControlsActivity : ExpandedControllerActivity() {
    private val TAG = "ExpandedControlsActivit"

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate so the entry animation applies when the screen
        // first opens; onStart sets the same pair again when the screen comes back.
        overridePendingTransition(R.anim.slide_up, R.anim.no_slide)
        super.onCreate(savedInstanceState)
        Log.i(TAG," onCreate ")
        // binding the third button's imageView with the custom UIController,
        // which hides the imageView when the player state changes.
        val imageView = getButtonImageViewAt(2)
        val controller =
            MyCustomUIController(
                imageView
            )
        Log.i(TAG, imageView.toString() )
        Log.i(TAG, controller.toString() )
        uiMediaController.bindViewToUIController(imageView, controller)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        Log.i(TAG," onCreateOptionsMenu ")
        // Attaches the Cast route button to the media_route_menu_item entry of the menu inflated
        // just above, so the inflate call must come first.
        CastButtonFactory.setUpMediaRouteButton(
            this,
            menu!!,
            R.id.media_route_menu_item
        )
        return true
    }

    override fun onPause() {
        // Reverses the entry animation: this screen slides down while the one underneath stays
        // still.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_down)
        super.onPause()
    }

    override fun onStart() {
        overridePendingTransition(R.anim.slide_up, R.anim.no_slide)
        super.onStart()
    }

    /**
     * Sets the bound view to GONE on every media status update; nothing in this class makes it
     * visible again.
     */
    class MyCustomUIController(private var mView: View) : UIController() {

        // Called when the media status changes.
        override fun onMediaStatusUpdated() {
            super.onMediaStatusUpdated()
            Log.i("TAG", "MyCustomUIController onMediaStatusUpdated()")
            mView.visibility = View.GONE //to hide the bound view
        }

    }

}
