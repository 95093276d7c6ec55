/*
 * Maps a badge's style class string to one of two colours.
 */
package com.cyritra.app.Models

public enum class BadgeType {
    RED, BLUE;

    companion object {
        public const val TYPE_RED_CLASS = "bg-red"
        public const val TYPE_BLU_CLASS = "bg-blue"


        /**
         * Only "bg-blue" gives BLUE. "bg-red" and every other string give RED.
         */
        public fun getValue(value: String): BadgeType {
            when (value) {
                TYPE_BLU_CLASS -> return BLUE

                TYPE_RED_CLASS -> return RED

                else -> return RED
            }


        }

    }


}
