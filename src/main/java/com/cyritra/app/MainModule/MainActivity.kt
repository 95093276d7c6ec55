/*
 * Hosts the app's bottom-tab navigation, a toolbar with a cast button, and some startup chores.
 * onCreate sets the orientation rule before super, then sets the layout and toolbar, and passes
 * the intent extras to the presenter. It also builds navigation when there is no saved state, runs
 * the at-most-daily update check, asks for camera permission and gets the cast context. Navigation
 * is rebuilt on restore and on every resume, and currentNavController feeds up navigation.
 * Permission answers pass through EasyPermissions to the callbacks here. The presenter gets
 * lifecycle events, is dropped in onDestroy, and is asked for the user state on start while the
 * shared refresh timer is unset.
 */
package com.cyritra.app.MainModule

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.preference.PreferenceManager

import com.cyritra.app.BaseActivity.BaseActivity
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Login.Interactors.SingletonRefreshTimer
import com.cyritra.app.R
import com.cyritra.app.setupWithNavController
import com.github.javiersantos.appupdater.AppUpdater
import com.github.javiersantos.appupdater.enums.Display
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.time.Instant

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseActivity(), MainContracts.View,
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    val TAG: String = "MainActivity"
    /**
     * Built when the activity is constructed, before onCreate; after onDestroy nulls it, every
     * presenter?. call does nothing.
     */
    var presenter: MainContracts.Presenter? = MainPresenter(this)
    private var mToolbar: Toolbar? = null
    private var mediaRouteMenuItem: MenuItem? = null
    private var mCastContext: CastContext? = null

    /**
     * Identifies the camera request when EasyPermissions reports the result.
     */
    private val RC_CAMERA_PERM = 123
    /**
     * Preference key holding the epoch second of the last update check.
     */
    private val APP_UPDATER_KEY = "updatetime_cyritra"

    private val singletonRefreshTimer = SingletonRefreshTimer.instance

    private var currentNavController: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        keepDirectionMobile()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupActionBar()

        this.presenter?.onCreate(intent.extras)

        // With saved state, setup waits for onRestoreInstanceState, which runs after onStart.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        } // Else, need to wait for onRestoreInstanceState

        setupAppUpdater()
        // Asked once per screen, not on each start: coming back from the settings screen asks nothing again.
        cameraTask()

        mCastContext = CastContext.getSharedInstance(this)

    }

    //MARK: - Actitivy Lifecycle
    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // On a first launch this runs after the setup in onCreate, so the tabs are built twice.
        setupBottomNavigationBar()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // onStart also runs when returning from the background, so handleUserState is asked on
        // every start for as long as the shared timer is still null.
        Log.i(TAG, "onCreate()")

        // SingletonRefreshTimer is one shared instance, so this check stays the same when
        // the activity is recreated.
        if (singletonRefreshTimer.timer == null) {
            // Call only one time
            this.presenter?.handleUserState();
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // Binds the menu item with that id to the cast route picker and keeps the returned item.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item
        )
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation rule is applied again whenever the activity itself receives a
        // configuration change.
        keepDirectionMobile()
    }

    //MARK: - Setup Toolbar
    private fun setupActionBar() {

        mToolbar = findViewById(R.id.toolbar)

        mToolbar?.setLogo(R.drawable.chromecast)

        // Makes the toolbar the action bar, so the menu from onCreateOptionsMenu appears in it.
        setSupportActionBar(mToolbar)
    }

    //MARK: - Setup Navigation Bar
    private fun setupBottomNavigationBar() {

        // Switch Fragment when selected
        val navGraphIds = listOf(
            R.navigation.home,
            R.navigation.live,
            R.navigation.discipline,
            R.navigation.more
        )

        // There are four graphs, one per tab in that order, all hosted in nav_host_container.
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav)

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )

        // The kept LiveData lets up navigation follow whichever tab's controller is current.
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no controller has been set yet or the LiveData has no value.
        return currentNavController?.value?.navigateUp() ?: false
    }

    //MARK:  EasyPermissions check implementation
    // Forwarding result to EasyPermissions
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "onRequestPermissionsResult: " + requestCode + " :" + permissions + " " + grantResults)
        // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    //MARK: - Methods of EasyPermissions.PermissionCallbacks:
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsGranted: " + requestCode+" :" +perms.size)

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsDenied: " + requestCode +" :" +perms.size)

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This code comes back after the AppSettingsDialog shown from onPermissionsDenied; the
        // toast fills three yes/no slots for camera, location and SMS in that order, and any
        // failure is printed and ignored.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) { // Do something after user returned from app settings screen, like showing a Toast.
            try {
                val yes = getString(R.string.yes)
                val no = getString(R.string.no)
                Toast.makeText(
                    this,
                    (getString(R.string.returned_from_app_settings_to_activity,
                        if (hasCameraPermission()) yes else no,
                        if (hasLocationPermissions()) yes else no,
                        if (hasSmsPermission()) yes else no)),
                    Toast.LENGTH_LONG
                )
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each has-check below tests exactly one permission at the moment it is called.
     */
    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this@MainActivity, Manifest.permission.CAMERA)
    }

    private fun hasLocationPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun hasSmsPermission(): Boolean {
        return EasyPermissions.hasPermissions(this@MainActivity, Manifest.permission.READ_SMS)
    }

    //MARK: - Methods of EasyPermissions.RationaleCallbacks:

    override fun onRationaleDenied(requestCode: Int) {
        Log.d(TAG, "onRationaleDenied:" + requestCode)
    }

    override fun onRationaleAccepted(requestCode: Int) {
        Log.d(TAG, "onRationaleAccepted:" + requestCode)
    }

    // MARK: - Task Privilege
    fun cameraTask() {
        // When granted, nothing more happens. Otherwise EasyPermissions may show the rationale,
        // then asks the system, and the answer returns through onRequestPermissionsResult with
        // RC_CAMERA_PERM.
        if (hasCameraPermission()) { // Have permission, do the thing!
            Log.i(TAG, "hasCameraPermission()")

        } else { // Ask for one permission
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_camera),
                RC_CAMERA_PERM,
                Manifest.permission.CAMERA
            )
        }
    }

    //MARK: - App update Method
    fun setupAppUpdater() {
        try {
            // java.time.Instant is in the platform only from API 26, so older devices skip the
            // update check entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i(TAG, "check appUpdater")

                val pref = PreferenceManager.getDefaultSharedPreferences(activityContext)
                val now: Long  = Instant.now().epochSecond

                // A missing key yields -1, and ofEpochSecond(-1).epochSecond is still -1, so the
                // first-run marker survives.
                val timeLastCheck =
                    Instant.ofEpochSecond(pref.getLong(APP_UPDATER_KEY, -1)).epochSecond

                Log.i(TAG, "check appUpdater -> timeLastCheck " + timeLastCheck + " ")


                // If the last check was at second 1000 and now is 87401, the gap of 86401 exceeds
                // 86400 and the check runs; a gap of exactly 86400 does not.
                if (timeLastCheck == -1L || now - timeLastCheck > (86400
                            ) // number of seconds in one days 24*60*60
                ) // check update every 1 days
                {

                    val appUpdater = AppUpdater(activityContext)
                    appUpdater.setCancelable(false)
                    appUpdater.setDisplay(Display.DIALOG)
                    appUpdater.setUpdateFrom(UpdateFrom.GOOGLE_PLAY)


                    // If a translation is null, the !! throws; the catch below then skips the
                    // dialog and the timestamp, so the check is retried on the next creation.
                    appUpdater.setTitleOnUpdateAvailable(Translation.getWordTranslated("\$t(NUOVO AGGIORNAMENTO DISPONIBILE)")!!)
                    appUpdater.setContentOnUpdateAvailable(Translation.getWordTranslated("\$t(L'ULTIMA VERSIONE DELL'APP È DISPONIBILE SULLO STORE. SCARICALA ORA!)")!!)
                    appUpdater.setButtonUpdate(Translation.getWordTranslated("\$t(VAI ALLO STORE)")!!)
                    appUpdater.setButtonDismiss(Translation.getWordTranslated("\$t(ANNULLA)")!!)
                    appUpdater.setButtonDoNotShowAgain("")
                    appUpdater.showAppUpdated(false)
                    appUpdater.start()

                    Log.i(TAG, "check appUpdater -> appUpdater " + appUpdater + " ")

                    // Saved after start() whatever the user chooses, so the next prompt comes at
                    // least a day later.
                    pref.edit().putLong(APP_UPDATER_KEY, now).apply()

                }
            }
        } catch (e:Exception){
            // Any failure is only logged, and onCreate carries on.
            Log.i(TAG, "error checking app updates | error " + e)
        }
    }


    /**
     * Empties the extras, action, data and flags of the current intent, so later reads such as
     * setupBottomNavigationBar on resume see none of them.
     */
    fun clearIntent(){
        this.getIntent().replaceExtras(Bundle());
        this.getIntent().action = "";
        this.getIntent().setData(null);
        this.getIntent().flags = 0;
    }


    private fun keepDirectionMobile() {
        // The flag comes from resources, so it can differ by device configuration.
        if (resources.getBoolean(R.bool.isTablet)) {
            Log.i("tablet", "rot")
            // Tablets follow the sensor and may rotate freely.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            Log.i("mob", "rot")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            // Portrait is asked last, so it is the rule on phones whatever rotation LOCKED kept.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
