package com.cyritra.app

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each graph its own NavHostFragment in the container and shows the one of the selected
 * item; the menu items' ids are the graphs' ids. Hands back the selected tab's NavController.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hosts = navGraphIds.associate { navGraphId ->
        val tag = "bottomNavigation#$navGraphId"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        host.navController.graph.id to host
    }

    fun select(graphId: Int) {
        val transaction = fragmentManager.beginTransaction()
        hosts.forEach { (id, host) ->
            if (id == graphId) transaction.show(host).setPrimaryNavigationFragment(host) else transaction.hide(host)
        }
        transaction.commitNow()
        selectedNavController.value = hosts.getValue(graphId).navController
        // Views that look the controller up from the container find the selected tab's.
        Navigation.setViewNavController(rootView.findViewById(containerId), hosts.getValue(graphId).navController)
    }

    // A deep link selects the tab whose graph handles it.
    val deepLinked = hosts.entries.firstOrNull { it.value.navController.handleDeepLink(intent) }?.key
    select(deepLinked ?: if (hosts.containsKey(selectedItemId)) selectedItemId else hosts.keys.first())
    selectedItemId = selectedNavController.value!!.graph.id

    setOnNavigationItemSelectedListener { item ->
        hosts.containsKey(item.itemId).also { if (it) select(item.itemId) }
    }
    setOnNavigationItemReselectedListener { item ->
        hosts[item.itemId]?.navController?.let { it.popBackStack(it.graph.startDestination, false) }
    }
    return selectedNavController
}
