/*
 * Lists the layout variants a LayoutAdapter passes on to grid carousels.
 */
package com.cyritra.app.UXClasses.Layout

enum class LayoutAdapterType {
    layoutDefault,
    layoutMagazines,
    layoutMagazine,
    layoutSport,
    layoutSports
}
