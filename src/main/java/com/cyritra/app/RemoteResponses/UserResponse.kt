/*
 * Mutable holder that the logout call's response body is parsed into.
 */
package com.cyritra.app.RemoteResponses

import com.google.gson.JsonObject

class UserResponse {

    var token:JsonObject? = null

    var user:JsonObject? = null

    var response:String = ""

    var data:String =""

}
