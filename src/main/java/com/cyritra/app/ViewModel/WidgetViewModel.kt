/*
 * Holds widget lists and checked date strings as plain mutable state. toString reports only
 * widgets and datesChecked.
 */
package com.cyritra.app.ViewModel

import com.cyritra.app.Models.Widget

class WidgetViewModel {
    var check = false
    var widgets: MutableList<Widget> = ArrayList()
    var grid: MutableList<Widget> = ArrayList()
    var datesChecked: List<String> = ArrayList()

    override fun toString(): String {
        return "WidgetViewModel(widgets=$widgets, datesChecked=$datesChecked)"
    }


}
