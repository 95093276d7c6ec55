/*
 * Holds the fields of a token response parsed from a Gson JSON object. User.setToken builds one of
 * these and then decodes its access token.
 */
package com.cyritra.app.Models

import com.google.gson.JsonObject

class Token {

    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var refreshExpiresIn: Long? = null
    var expiresIn: Long? = null
    var notBeforePolicy: Long? = null
    var sessionState: String? = null
    var scope: String? = null

    /**
     * get returns null only for an absent key, so an absent key leaves its field null. A key
     * present with a JSON null value passes the check, and its asString or asLong call then
     * throws. The numeric keys must hold numbers or numeric strings.
     */
    constructor(jsonObject: JsonObject){
        if (jsonObject.get("access_token") != null) {
            accessToken = jsonObject.get("access_token").asString
        }
        if (jsonObject.get("refresh_token") != null) {
            refreshToken = jsonObject.get("refresh_token").asString
        }
        if (jsonObject.get("token_type") != null) {
            tokenType = jsonObject.get("token_type").asString
        }
        if (jsonObject.get("refresh_expires_in") != null) {
            refreshExpiresIn = jsonObject.get("refresh_expires_in").asLong
        }
        if (jsonObject.get("expires_in") != null) {
            expiresIn = jsonObject.get("expires_in").asLong
        }
        if (jsonObject.get("session_state") != null) {
            sessionState = jsonObject.get("session_state").asString
        }
        if (jsonObject.get("not-before-policy") != null) {
            notBeforePolicy = jsonObject.get("not-before-policy").asLong
        }
        if (jsonObject.get("scope") != null) {
            scope = jsonObject.get("scope").asString
        }
    }

}
