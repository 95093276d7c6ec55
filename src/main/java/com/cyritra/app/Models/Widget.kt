/*
 * Turns server JSON into Widget objects, each a section of a screen with a type, a heading and a
 * list of ItemWidget entries. The companion functions handle different response shapes. Most of
 * them build each Widget through the JsonObject constructor. The nested "widgets" key is handed to
 * createWidgetsArray, which flattens each entry's "childs" into a single Widget. Two paths build a
 * Widget directly from a bare item list: search results and string suggestions.
 */
package com.cyritra.app.Models

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Widget {
    var name: String? = null
    /**
     * Resolved through WidgetType.getValue from the "widget" string, and stays null when that key
     * is absent.
     */
    var widget: WidgetType? = null
    var gradient: String? = null
    var heading: String? = null
    var dynamic: String? = null
    var viewAll: ViewAll? = null
    var remote: String? = null
    /**
     * Null when the source had no usable array. The title-based constructor also leaves it null
     * for an empty array.
     */
    var items: Collection<ItemWidget>? = null
    var widgets: Collection<Widget>? = null

    /**
     * Not set by any code here; callers assign these sizes after construction.
     */
    var itemHeight: Int? = null
    var itemWidth: Int? = null

    companion object {
        /**
         * Keeps only objects that have a "widget" key whose value is not "MainSlider" in any
         * letter case. A constructor failure drops that one entry silently and the loop goes on.
         * The JsonObject cast sits outside the try, so a non-object element throws to the caller.
         */
        fun createWidgetsArrayFromJson(array: JsonArray): Collection<Widget> {
            val widgets = mutableListOf<Widget>()
            array.forEach { obj ->
                val jsonObject = obj as JsonObject
                try {
                    if (jsonObject.has("widget")) {
                        val widgetType = jsonObject["widget"].asString
                        if (!widgetType.equals("MainSlider", ignoreCase = true)) {
                            widgets.add(Widget(jsonObject))
                        }
                    }
                } catch (_: Exception) {
                }
            }
            return widgets
        }

        /**
         * Each entry becomes one Widget with that entry's heading. Its type and items come from
         * its "childs" array.
         */
        fun createWidgetsArray(array: JsonArray): Collection<Widget> {
            var widgets = mutableListOf<Widget>()
            array.forEach { obj ->

                val jsonObject = obj as JsonObject
                var item = Widget()

                if (jsonObject.has("heading")) {
                    item.heading = jsonObject["heading"].asString
                }

                if (jsonObject.has("childs")) {
                    try {
                        var element = jsonObject["childs"]

                        // Every child overwrites widget and items, so the last child that has each
                        // key wins. For childs [{widget:A, items:[x]}, {widget:B}], the result has
                        // type B and items [x].
                        for (it in element.asJsonArray) {
                            val childjsonObject = it.asJsonObject

                            if (childjsonObject.has("widget")) {
                                var widgetType = WidgetType.getValue(childjsonObject["widget"].asString)
                                item.widget = widgetType
                            }

                            if (childjsonObject.has("items")) {
                                var items = childjsonObject["items"].asJsonArray
                                item.items = ItemWidget.serializeArray(items)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Widget", "mywidgets createWidgetsArrayFromJson " + e)
                    }
                }

                try {
                    // Entries that end with no items or an empty collection are left out of the
                    // result.
                    if (item.items != null && !item.items.isNullOrEmpty()) {
                        widgets.add(item)
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                    Log.e("Widget", "mywidgets createWidgetsArray " + e)
                }
            }
            return widgets
        }

        fun createWidgetsArrayTeamsFromJson(array: JsonArray): Collection<Widget> {
            var widgets = mutableListOf<Widget>()
            array.forEach { obj ->

                val jsonObject = obj as JsonObject
                // This changes the caller's JsonObject itself, adding "team": true before the
                // constructor reads it. There is no try here, so any parse error propagates.
                jsonObject.addProperty("team", true)

                widgets.add(Widget(jsonObject))
            }
            return widgets
        }

        /**
         * Returns an empty list when "data" is missing. Otherwise it returns exactly one Widget
         * with no type or heading, holding all the results.
         */
        fun createWidgetsArrayFromSearch(jsonObject: JsonObject): List<Widget> {
            var widgets = mutableListOf<Widget>()

            if (jsonObject.has("data")) {
                val myItemsArray = jsonObject.getAsJsonArray("data")

                var item = Widget()
                var items = ItemWidget.serializeArray(myItemsArray)
                item.items = items

                widgets.add(item)
            }
            return widgets
        }

        fun createWidgetsArrayFromJsonSuggestion(array: JsonArray): List<Widget> {

            var widgets = mutableListOf<Widget>()
            // Each array element is read as a string, and one Widget is returned even when the
            // array is empty.
            var items = array.map { ItemWidget.serializeArgSuggestion(it.asString) }

            var item = Widget()
            item.items = items

            widgets.add(item)
            return widgets
        }

        /**
         * Builds a one-item JSON description and runs it through the regular constructor. The
         * result has name "", type from "ContentPlayerCarousel", and a single item from
         * getContentJson.
         */
        fun createContentPlayer(itemWidget: ItemWidget): Widget {
            val jsonObject = JsonObject()
            val myItemsArray = JsonArray()
            jsonObject.addProperty("name", "")
            jsonObject.addProperty("widget", "ContentPlayerCarousel")
            myItemsArray.add(itemWidget.getContentJson())
            jsonObject.add("items", myItemsArray)

            return Widget(jsonObject)
        }
    }

    constructor()

    /**
     * The key checks skip absent fields. Errors while reading scalar fields or "view_all" are not
     * caught here, so the calling method decides whether the whole widget is lost.
     */
    constructor(jsonObject: JsonObject) {
        if (jsonObject["name"] != null) {
            this.name = jsonObject["name"].asString
        }

        if (jsonObject["widget"] != null) {
            this.widget = WidgetType.getValue(jsonObject["widget"].asString)
        }

        if (jsonObject["gradient"] != null) {
            this.gradient = jsonObject["gradient"].asString
        }

        if (jsonObject["heading"] != null) {
            this.heading = jsonObject["heading"].asString
        }

        if (jsonObject.has("dynamic")) {
            this.dynamic = jsonObject["dynamic"].asString
        }

        if (jsonObject["view_all"] != null) {
            val jsonObject = jsonObject["view_all"].asJsonObject
            this.viewAll = ViewAll(jsonObject)
        }

        if (jsonObject["remote"] != null) {
            this.remote = jsonObject["remote"].asString
        }

        if (jsonObject.has("items")) {
            try {
                // A non-array "items" value is ignored and leaves items null, rather than being
                // reported.
                if (jsonObject["items"] is JsonArray) {
                    this.items = ItemWidget.serializeArray(jsonObject["items"].asJsonArray)
                }
            } catch (e: Exception) {
                Log.e("Widget", "items exception " + e)
            }
        }

        if (jsonObject.has("widgets")) {
            try {
                if (jsonObject["widgets"].asJsonArray != null) {
                    // Nested entries go through the "childs" flattening of createWidgetsArray, not
                    // this constructor.
                    this.widgets = createWidgetsArray(jsonObject["widgets"].asJsonArray)
                }
            } catch (e: Exception) {
                Log.e("Widget", "widgets exception " + e)
            }
        }
    }

    /**
     * Only type and items appear. Name, heading and the other fields are left out.
     */
    override fun toString(): String {
        return "Widget(widget=$widget, items=$items)"
    }

    /**
     * Uses the given title as the heading, ignoring any "heading" in the JSON. It does not read
     * "dynamic" or "widgets".
     */
    constructor(jsonObject: JsonObject, title: String) {
        if (jsonObject["name"] != null) {
            this.name = jsonObject["name"].asString
        }
        this.heading = title

        if (jsonObject["widget"] != null) {
            this.widget = WidgetType.getValue(jsonObject["widget"].asString)
        }

        if (jsonObject["gradient"] != null) {
            this.gradient = jsonObject["gradient"].asString
        }

        if (jsonObject["view_all"] != null) {
            val jsonObject = jsonObject["view_all"].asJsonObject
            this.viewAll = ViewAll(jsonObject)
        }

        if (jsonObject["remote"] != null) {
            this.remote = jsonObject["remote"].asString
        }

        if (jsonObject["items"] != null) {
            try {
                // A non-array value makes asJsonArray throw, and that is caught and logged below.
                if (jsonObject["items"].asJsonArray != null) {
                    var myItemsArray = jsonObject["items"].asJsonArray
                    if (myItemsArray.size() > 0) {
                        this.items = ItemWidget.serializeArray(myItemsArray)
                    }
                }
            } catch (e: Exception) {
                Log.e("Widget", "exception " + e)
            }
        }
    }

}
