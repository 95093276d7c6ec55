/*
 * Declares the app's HTTP endpoints for Retrofit: each method builds one request from its path,
 * query, header and form arguments and returns a Call for the caller to execute, with bodies typed
 * as Gson JsonObject or JsonArray, or as UserResponse for logout. Relative paths resolve against
 * the Retrofit instance's base URL, while the auth endpoints use absolute URLs on their own host.
 * Every path and query value is marked encoded, so callers must pass values that are already
 * URL-safe.
 */
package com.cyritra.app.RemoteResponses

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestApiInterface {
    /**
     * The lang value fills {langCode} as given; because encoded = true, a slash or space in it is
     * not escaped.
     */
    @GET("api/v1/{langCode}/translation.json")
    fun getTranslation(@Path(value = "langCode", encoded = true) lang: String): Call<JsonObject>

    /**
     * {langCode} appears twice and Retrofit fills both with the same lang, so "it" gives
     * pages/it/it/mobile.home.json.
     */
    @GET("pages/{langCode}/{langCode}/mobile.home.json")
    fun getHome(@Path(value = "langCode", encoded = true) lang: String,@HeaderMap header: Map<String, String> = emptyMap()): Call<JsonArray>

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL,
     * and the language is fixed to en instead of coming from an argument.
     */
    @GET("/api/v1/en/groups")
    fun getLiveFilters(): Call<JsonObject>

    /**
     * date and id_category become path segments, while id_category_group and tz are sent as the
     * group and tz query parameters.
     */
    @GET("api/v1/{langCode}/schedule/mobile/{date}/{id_category}")
    fun liveEvents(@Path(value = "langCode", encoded = true) lang: String, @Path(value = "date", encoded = true) date: String,@Path(value = "id_category", encoded = true) id_category: String, @Query(value = "group", encoded = true) id_category_group: String, @Query(value = "tz", encoded = true) tz: String): Call<JsonArray>

    /**
     * If header is omitted, an empty map is passed and no extra headers are added.
     */
    @GET("api/v1/{langCode}/sports")
    fun getSports(@Path(value = "langCode", encoded = true) lang: String,@HeaderMap header: Map<String, String> =emptyMap()): Call<JsonObject>

    @GET("api/v1/{langCode}/sport/{id_sport}/categories")
    fun getCategoriesBySport(@Path(value = "langCode", encoded = true) lang: String ,@Path(value = "id_sport", encoded = true) id_sport: String): Call<JsonObject>

    @GET("api/v1/{langCode}/content/{content_id}")
    fun getVideo(@Path(value = "langCode", encoded = true) lang: String, @Path(value = "content_id", encoded = true) content_id: String,@HeaderMap header: Map<String, String> = emptyMap()): Call<JsonObject?>

    @GET("pages/{langCode}/{langCode}/{content_id}/mobile.sport.json")
    fun getSport(@Path(value = "langCode", encoded = true) lang: String, @Path(value = "content_id", encoded = true) content_id: String): Call<JsonArray>

    @GET("pages/{langCode}/{langCode}/mobile.magazines.json")
    fun getOriginals(@Path(value = "langCode", encoded = true) lang: String): Call<JsonArray>

    @GET("pages/{langCode}/{langCode}/{content_id}/mobile.magazine.json")
    fun getOriginal(@Path(value = "langCode", encoded = true) lang: String ,@Path(value = "content_id", encoded = true) content_id: String): Call<JsonArray>

    @GET("pages/{langCode}/{langCode}/{content_id}/mobile.content.json")
    fun getContent(@Path(value = "langCode", encoded = true) lang: String, @Path(value = "content_id", encoded = true) content_id: String): Call<JsonArray>

    @GET("pages/{langCode}/{langCode}/{id_sport}/{category_id}/mobile.category.json")
    fun getLeague(@Path(value = "langCode", encoded = true) lang: String, @Path(value = "id_sport", encoded = true) id_sport: String, @Path(value = "category_id", encoded = true) id_category: String): Call<JsonArray>

    @GET("pages/{langCode}/{langCode}/{id_sport}/{id_category}/{id_group}/mobile.group.json")
    fun getGroup(@Path(value = "langCode", encoded = true) lang: String, @Path(value = "id_sport", encoded = true) id_sport: String,@Path(value = "id_category", encoded = true) id_category: String,@Path(value = "id_group", encoded = true) id_group: String): Call<JsonArray>

    /**
     * Each entry of options becomes one query parameter, appended as given because the map is
     * marked encoded.
     */
    @GET("api/v1/{langCode}/list")
    fun getViewAll(@Path(value = "langCode", encoded = true) lang: String, @QueryMap(encoded = true) options: Map<String, String>): Call<JsonObject>

    /**
     * Here offset is a String that defaults to "0"; getSearch takes an Int offset instead.
     */
    @GET("api/v2/{langCode}/search/suggest")
    fun getSuggestions(@Path(value = "langCode", encoded = true) lang: String, @Query(value = "query", encoded = true) querystring: String, @Query(value = "offset", encoded = true) offset: String ="0"): Call<JsonObject>

    /**
     * type defaults to "content" when the caller omits it.
     */
    @GET("api/v2/{langCode}/search")
    fun getSearch(@Path(value = "langCode", encoded = true) lang: String, @Query(value = "query", encoded = true) querystring: String, @Query(value = "offset", encoded = true) offset: Int,@Query(value = "type", encoded = true) type: String ="content"): Call<JsonObject>

    /**
     * This POST has no body, so only the path and the headers carry data.
     */
    @POST("api/v1/{langCode}/payment/info/")
    fun getPaymentMethod(@Path(value = "langCode", encoded = true) lang: String, @HeaderMap header: Map<String, String> = emptyMap()): Call<JsonObject>

    @GET("api/v1/{langCode}/my/subscriptions")
    fun getMySubscriptions(@Path(value = "langCode", encoded = true) lang: String,@HeaderMap header: Map<String, String> = emptyMap()): Call<JsonObject>

    /**
     * This uses the same root-relative form as getLiveFilters, but with the language fixed to it.
     */
    @GET("/api/v1/it/groups")
    fun getGroups(): Call<JsonObject>

    // Auth REST Interface

    @FormUrlEncoded
    @POST("https://api-auth.example/api/auth-login/")
    fun loginUser(@FieldMap params: Map<String, String>):Call<JsonObject>

    /**
     * Unlike the other auth calls, the response body is converted into UserResponse rather than a
     * JSON tree.
     */
    @FormUrlEncoded
    @POST("https://api-auth.example/api/auth-logout/")
    fun logoutUser(@FieldMap params: Map<String, String>):Call<UserResponse>

    @FormUrlEncoded
    @POST("https://api-auth.example/api/auth-reset-password/")
    fun resetPassword(@FieldMap params: Map<String, String>):Call<JsonObject>

    /**
     * The absolute URL still takes {user_id} from the path argument; params become the
     * form-encoded body and header adds request headers.
     */
    @FormUrlEncoded
    @POST("https://api-auth.example/api/user/{user_id}/refresh-token/")
    fun refreshToken(@FieldMap params: Map<String, String>,@HeaderMap header: Map<String, String> = emptyMap(),@Path(value = "user_id", encoded = true) user_id: String):Call<JsonObject>

    @FormUrlEncoded
    @POST("https://api-auth.example/api/user/{user_id}/device/")
    fun sendQRCode(@FieldMap params: Map<String, String>,@Path(value = "user_id", encoded = true) user_id: String,@HeaderMap header: Map<String, String> = emptyMap()):Call<JsonObject>
}
