/*
 * Turns navigation requests from the video module into Android screen changes, using the activity
 * it holds. Login and home are started as new activities with flags that clear the existing task,
 * and the player is started with the widget and its fields as intent extras. Sport,
 * category-group, league, search and view-all pages are instead fragment destinations reached
 * through the NavController of the activity's nav_host_container view. For those, a plain Intent
 * serves only to build the argument Bundle read back from intent.extras. Most methods catch any
 * exception and print it, so a navigation failure does not reach the caller.
 */
package com.cyritra.app.BaseVideo

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.navigation.Navigation
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Player.View.PlayerActivity
import com.cyritra.app.R

/**
 * Base player module router view
 * Used to navigate to other activities and fragments
 */
open class BaseVideoRouter (override var activity: Activity?) : BaseVideoContracts.Router {
    private val TAGV = "BaseVideoRouter"
    /**
     * Drops the activity reference; the fragment navigation methods then fail on activity!! inside
     * their try blocks and only print the exception.
     */
    override fun unregister() {
        activity =  null
    }

    override fun presentLoginView() {
        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the current task, so login becomes its only activity and
        // Back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity?.startActivity(intent)
    }

    override fun presentPlayerFor(itemWidget: ItemWidget) {
        try {
            val intent = Intent(activity, PlayerActivity::class.java)
            // The whole widget is sent under "itemWidget" and its fields again as separate extras,
            // so the player can read either form.
            intent.putExtra("itemWidget", itemWidget)
            intent.putExtra("title", itemWidget.title)
            intent.putExtra("date", itemWidget.date)
            intent.putExtra("id", itemWidget.id)
            intent.putExtra("category", itemWidget.subtitle)
            intent.putExtra("description", itemWidget.description)
            intent.putExtra("overtitle", itemWidget.overtitle)
            intent.putExtra("urlAddress", itemWidget.urlAddress)
            intent.putExtra("image", itemWidget.image)
            intent.putExtra("live", itemWidget.live)
            intent.putExtra("id_video", itemWidget.id_video)

            activity?.startActivity(intent)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun presentEmptyPlayer(itemWidget: ItemWidget, error: Error) {
    }


    override fun presentCookies() {

    }

    override fun presentPrivacy() {

    }

    override fun presentSupport() {

    }

    override fun presentTos() {
    }
    override fun presentSportPage(itemWidget: ItemWidget) {
        try {
            // Without an id nothing happens and no error is raised.
            if (itemWidget.id != null) {
                Log.i(TAGV, "presented presentSportPage")
                // Fails with an exception, caught below, when the activity's layout has no
                // nav_host_container hosting a navigation graph.
                val navController = Navigation.findNavController(activity!!.findViewById(R.id.nav_host_container))
                // The Intent only collects extras; intent.extras hands them to navigate as a
                // Bundle.
                val intent = Intent()
                intent.putExtra("itemWidget", itemWidget)
                navController.navigate(R.id.sportFragment, intent.extras)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
    override fun presentCategoryGroup(itemWidget: ItemWidget) {
        try {
            if (itemWidget.id != null) {
                val navController = Navigation.findNavController(activity!!.findViewById(R.id.nav_host_container))
                val intent = Intent()
                intent.putExtra("itemWidget", itemWidget)
                // Asserted non-null after the id check above.
                intent.putExtra("id", itemWidget.id!!)
                intent.putExtra("id_sport", itemWidget.id_sport)
                intent.putExtra("id_category", itemWidget.id_category)
                intent.putExtra("id_team", itemWidget.id_team)
                intent.putExtra("title", itemWidget.title)
                navController.navigate(R.id.groupPageFragment, intent.extras)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
    override fun presentLeaguePage(itemWidget: ItemWidget) {
        try {
            if (itemWidget.id != null) {
                val navController = Navigation.findNavController(activity!!.findViewById(R.id.nav_host_container))
                val intent = Intent()
                intent.putExtra("id", itemWidget.id!!)
                intent.putExtra("id_sport", itemWidget.id_sport)
                intent.putExtra("id_category", itemWidget.id!!)
                intent.putExtra("id_team", itemWidget.id_team)
                intent.putExtra("title", itemWidget.title)
                // Logs the argument Bundle sent to the league page.
                Log.i("widgetleague",intent.extras.toString())
                navController.navigate(R.id.leagueFragment, intent.extras)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
    override fun presentHome() {
        try {
            val intent = Intent(activity, MainActivity::class.java)
            // Same task-clearing flags as login, so the main screen starts a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity?.startActivity(intent)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
    override fun showSearchModule() {
        try {
            val navController = Navigation.findNavController(activity!!.findViewById(R.id.nav_host_container))
            // Intent().extras is null because nothing was put, so the search destination gets no
            // arguments.
            navController.navigate(R.id.searchFragment, Intent().extras)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun presentViewAll(url: String, title: String) {
        try {
            Log.i("presentViewAll",title)

            val navController = Navigation.findNavController(activity!!.findViewById(R.id.nav_host_container))
            val intent = Intent()
            // The url and title are the only arguments passed to the view-all page.
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            navController.navigate(R.id.viewAllFragment, intent.extras)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
}
