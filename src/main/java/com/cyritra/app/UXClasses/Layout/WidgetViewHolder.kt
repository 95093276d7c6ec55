/*
 * Declares an empty WidgetViewHolder class with no members and no supertype beyond Any.
 */
package com.cyritra.app.UXClasses.Layout

class WidgetViewHolder
