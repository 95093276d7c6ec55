/*
 * Holds a user profile filled from a JSON object by its only constructor. That constructor sets
 * just id, birthdate, favourite team and nationality, and the other fields keep their defaults.
 */
package com.cyritra.app.Models

import com.google.gson.JsonObject

class Profile  {

    var id               : Long?           = null


    var activationEmailToken: String?    = null

    var user            : Long?           = null
    var gender          : String?         = null
    var birthdate       : String?        = null
    var address         : String?         = null
    var nationality     : String           = ""
    var foottersID      : Long?            = null
    var foottersMigrated: Boolean?       = null
    var foottersOldPassword : String?    = null

    var favouriteTeamName   : String? = null
    var favouriteTeamId     : Long? = null

    constructor(jsonObject: JsonObject) {
        // get returns null only for an absent key; a JSON null value makes asLong throw.
        if(jsonObject.get("id") != null)                    id                  = jsonObject["id"].asLong

        // Only birthdate is guarded, so a non-string value is logged and leaves the field null.
        if(jsonObject.get("birthdate") != null) {
            try {
               birthdate           = jsonObject["birthdate"].asString
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

        if(jsonObject.get("favourite_team_name") != null)   favouriteTeamName          = jsonObject["favourite_team_name"].asString
        if(jsonObject.get("favourite_team_id") != null)     favouriteTeamId            = jsonObject["favourite_team_id"].asLong

        // Stays an empty string when the key is missing.
        if(jsonObject.has("nationality"))                   nationality                = jsonObject["nationality"].asString

    }
}
