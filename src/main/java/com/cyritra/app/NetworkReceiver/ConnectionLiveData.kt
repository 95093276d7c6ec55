/*
 * Reports whether the device has a usable network as a LiveData<Boolean>, watching connectivity
 * only while the LiveData has active observers. onActive first posts the state read from the
 * active network, then registers the listener its API level supports; onInactive removes it again.
 * On N and later the default-network callback is used, on M and L a callback tied to a
 * cellular-or-Wi-Fi request, and below L a connectivity broadcast receiver. Every update goes
 * through postValue, so it can come from callback threads and still reach observers on the main
 * thread.
 */
package com.cyritra.app.NetworkReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData

class ConnectionLiveData(val context: Context) : LiveData<Boolean>() {
    private val TAG = "ConnectionLiveData"
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Listing both transports lets the request match a network using either cellular or Wi-Fi. A
     * fresh request is built from it at each registration.
     */
    private val networkRequestBuilder: NetworkRequest.Builder = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    /**
     * Posting the current state before registering gives observers a value without waiting for the
     * first callback.
     */
    override fun onActive() {
        super.onActive()
        updateConnection()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(getConnectivityMarshmallowManagerCallback())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            marshmallowNetworkAvailableRequest()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lollipopNetworkAvailableRequest()
        } else {
            context.registerReceiver(
                networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

    }

    /**
     * connectivityManagerCallback is lateinit and set only by the get...Callback methods that
     * onActive calls, so onInactive must follow an onActive. Each onActive replaces the field with
     * a new callback object, and this unregisters the latest one.
     */
    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } else {
            context.unregisterReceiver(networkReceiver)
        }
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }

    /**
     * Update a conexao
     */
    private fun updateConnection() {
        Log.i(TAG, "updateConnection()")

        // With no active network the safe call gives null, and the comparison with true then posts
        // false.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        Log.i(TAG, "tomas activeNetwork ${activeNetwork} | ${activeNetwork?.type}")

        postValue(activeNetwork?.isConnected == true)
    }

    /**
     * Registra um callback de rede para redes celulares e wifi
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun lollipopNetworkAvailableRequest() {
        connectivityManager.registerNetworkCallback(
            networkRequestBuilder.build(),
            getConnectivityLollipopManagerCallback()
        )
    }

    /**
     * Method to register the Marshmallow callback for cellular and wifi networks
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun marshmallowNetworkAvailableRequest() {
        connectivityManager.registerNetworkCallback(
            networkRequestBuilder.build(),
            getConnectivityMarshmallowManagerCallback()
        )
    }

    /**
     * Method to get and store connectivity manager LOLLIPOP callback
     *
     * @return ConnectivityManager.NetworkCallback
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getConnectivityLollipopManagerCallback(): ConnectivityManager.NetworkCallback {
        // Throws rather than building a callback on a level older than the method's @RequiresApi.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            throw IllegalAccessError("Accessing wrong API version")
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.i(TAG, "tomas getConnectivityLollipopManagerCallback network ${network}")
                // Posts true as soon as a matching cellular or Wi-Fi network appears, without
                // checking that it reaches the internet.
                postValue(true)
            }

            override fun onLost(network: Network) {
                // Losing any one matching network posts false, even if another is still up.
                postValue(false)
            }
        }

        return connectivityManagerCallback
    }

    /**
     * Method to get and store connectivity manager Marshmallow callback
     *
     * @return ConnectivityManager.NetworkCallback
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getConnectivityMarshmallowManagerCallback(): ConnectivityManager.NetworkCallback {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            throw IllegalAccessError("Accessing wrong API version")
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Counts as connected only when the network has internet capability and is also
                // validated. Other capability updates post nothing, so the previous value stands
                // until onLost posts false.
                val unmatched =
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                val matched =
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                if(matched && unmatched){
                    Log.i(TAG, "tomas getConnectivityMarshmallowManagerCallback network $network | capabilities $networkCapabilities")
                    postValue(true)
                }
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }

        return connectivityManagerCallback
    }
}
