/*
 * Converts widget type names between three forms: wire strings, enum constants and small integer
 * codes. The companion's string and integer constants are the one table shared by the four `when`
 * lookups. A new widget kind needs a constant pair plus a branch in stringValue, intValue,
 * getValue and getIntValue before every lookup recognises it. Any string or constant not listed
 * falls through to the highlight carousel, so no lookup throws or returns null.
 */
package com.cyritra.app.Models

/**
 * The order of the constants does not set their integer codes; those come only from the INT_
 * constants through intValue.
 */
enum class WidgetType {
    cardCarousel,
    card,
    videoCard,
    slider,
    header,
    hilightCarousel,
    rectangularCarousel,
    championCarousel,
    matchScheduledEvent,
    circleCarousel,
    longCardCarousel,
    eventCarousel,
    contentPlayerCarousel,
    tabCarousel,
    profile,
    gridCarousel,
    contentData,
    api;

    /**
     * Each constant with its own branch returns its string. hilightCarousel, profile and
     * contentData all reach the else branch and return "HighlightCarousel", so reading that string
     * back with getValue yields hilightCarousel, never profile or contentData.
     */
    val stringValue:String get() {
        return when(this){
            cardCarousel -> TYPE_ITEM_CARD_CAROUSEL
            longCardCarousel -> TYPE_ITEM_LONG_CARD_CAROUSEL
            card -> TYPE_ITEM_CARD
            matchScheduledEvent -> TYPE_ITEM_MATCH_SCHEDULED_EVENT
            videoCard -> TYPE_ITEM_VIDEO_CARD
            slider -> TYPE_ITEM_SLIDER
            header -> TYPE_ITEM_HEADER
            rectangularCarousel -> TYPE_ITEM_RECTANGULAR_CAROUSEL
            championCarousel -> TYPE_ITEM_CHAMPION_CAROUSEL
            gridCarousel -> TYPE_ITEM_GRID_CAROUSEL
            api -> TYPE_ITEM_API
            circleCarousel -> TYPE_ITEM_CIRCLE_CAROUSEL
            eventCarousel -> TYPE_EVENT_CAROUSEL
            contentPlayerCarousel -> TYPE_CONTENT_PLAYER_CAROUSEL
            tabCarousel -> TYPE_TAB_CAROUSEL
            else -> TYPE_ITEM_HILIGHT_CAROUSEL
        }
    }

    /**
     * Same mapping as stringValue, but to integer codes. profile and contentData also take the
     * else branch and report 7, the highlight carousel code, so this value cannot tell them apart
     * from it.
     */
    val intValue:Int get() {
        return when(this){
            cardCarousel -> INT_ITEM_CARD_CAROUSEL
            longCardCarousel -> INT_ITEM_LONG_CARD
            card -> INT_ITEM_CARD
            matchScheduledEvent -> INT_ITEM_MATCH_SCHEDULED_EVENT
            videoCard -> INT_ITEM_VIDEO_CARD
            slider -> INT_ITEM_SLIDER
            header -> INT_ITEM_HEADER
            rectangularCarousel -> INT_ITEM_RECTANGULAR_CAROUSEL
            championCarousel -> INT_ITEM_CHAMPION_CAROUSEL
            gridCarousel -> INT_ITEM_GRID_CAROUSEL
            api -> INT_ITEM_API
            circleCarousel -> INT_ITEM_CIRCLE_CAROUSEL
            eventCarousel -> INT_ITEM_EVENT_CAROUSEL
            contentPlayerCarousel -> INT_CONTENT_PLAYER_CAROUSEL
            tabCarousel -> INT_TAB_CAROUSEL
            else -> INT_ITEM_HILIGHT_CAROUSEL
        }
    }
    companion object{
        /**
         * Matching is exact and case-sensitive: "card" or an empty string returns hilightCarousel,
         * while "Card" returns card. "Tab" returns tabCarousel, whichever of the two "Tab"
         * constants produced it.
         */
        fun getValue(value:String):WidgetType{
            return when(value){
                TYPE_ITEM_CARD_CAROUSEL -> cardCarousel
                TYPE_ITEM_LONG_CARD_CAROUSEL -> longCardCarousel
                TYPE_ITEM_CARD -> card
                TYPE_ITEM_MATCH_SCHEDULED_EVENT -> matchScheduledEvent
                TYPE_ITEM_VIDEO_CARD -> videoCard
                TYPE_ITEM_SLIDER -> slider
                TYPE_ITEM_HEADER -> header
                TYPE_ITEM_RECTANGULAR_CAROUSEL -> rectangularCarousel
                TYPE_ITEM_CHAMPION_CAROUSEL -> championCarousel
                TYPE_ITEM_CIRCLE_CAROUSEL -> circleCarousel
                TYPE_ITEM_API -> api
                TYPE_EVENT_CAROUSEL -> eventCarousel
                TYPE_CONTENT_PLAYER_CAROUSEL -> contentPlayerCarousel
                TYPE_TAB_CAROUSEL -> tabCarousel
                TYPE_ITEM_GRID_CAROUSEL -> gridCarousel
                else -> hilightCarousel
            }
        }

        /**
         * Returns the same value as getValue(value).intValue for every input, e.g. "VideoCard"
         * gives 3 and any unlisted name gives 7.
         */
        fun getIntValue(value:String):Int{
            return when(value){
                TYPE_ITEM_CARD_CAROUSEL -> INT_ITEM_CARD_CAROUSEL
                TYPE_ITEM_LONG_CARD_CAROUSEL -> INT_ITEM_LONG_CARD
                TYPE_ITEM_CARD -> INT_ITEM_CARD
                TYPE_ITEM_MATCH_SCHEDULED_EVENT -> INT_ITEM_MATCH_SCHEDULED_EVENT
                TYPE_ITEM_VIDEO_CARD -> INT_ITEM_VIDEO_CARD
                TYPE_ITEM_SLIDER -> INT_ITEM_SLIDER
                TYPE_ITEM_HEADER -> INT_ITEM_HEADER
                TYPE_ITEM_RECTANGULAR_CAROUSEL -> INT_ITEM_RECTANGULAR_CAROUSEL
                TYPE_ITEM_CHAMPION_CAROUSEL -> INT_ITEM_CHAMPION_CAROUSEL
                TYPE_ITEM_CIRCLE_CAROUSEL -> INT_ITEM_CIRCLE_CAROUSEL
                TYPE_ITEM_API -> INT_ITEM_API
                TYPE_EVENT_CAROUSEL -> INT_ITEM_EVENT_CAROUSEL
                TYPE_CONTENT_PLAYER_CAROUSEL -> INT_CONTENT_PLAYER_CAROUSEL
                TYPE_TAB_CAROUSEL -> INT_TAB_CAROUSEL
                TYPE_ITEM_GRID_CAROUSEL -> INT_ITEM_GRID_CAROUSEL
                else -> INT_ITEM_HILIGHT_CAROUSEL
            }
        }


        //tipos INTERNOS
        const val INT_ITEM_CARD_CAROUSEL = 1
        /**
         * With INT_ITEM_CARD_CAROUSEL above, these sixteen codes cover 1 to 16 with no repeats, so
         * each listed kind gets its own number. They are not declared in numeric order, so check
         * the whole block before choosing a new code.
         */
        const val INT_ITEM_CARD = 2
        const val INT_ITEM_VIDEO_CARD = 3
        const val INT_ITEM_MATCH_SCHEDULED_EVENT = 4

        const val INT_ITEM_GRID_CAROUSEL = 15
        const val INT_ITEM_SLIDER = 5
        const val INT_ITEM_HEADER = 6
        const val INT_ITEM_HILIGHT_CAROUSEL = 7
        const val INT_ITEM_RECTANGULAR_CAROUSEL = 14
        const val INT_ITEM_CHAMPION_CAROUSEL = 16
        const val INT_ITEM_API = 8
        const val INT_ITEM_CIRCLE_CAROUSEL = 9
        const val INT_ITEM_LONG_CARD = 10
        const val INT_ITEM_EVENT_CAROUSEL = 11
        const val INT_CONTENT_PLAYER_CAROUSEL = 12
        const val INT_TAB_CAROUSEL = 13

        /**
         * These texts are compared exactly against incoming names, so editing one changes which
         * strings getValue and getIntValue recognise.
         */
        const val TYPE_ITEM_CARD_CAROUSEL = "CardCarousel"

        const val TYPE_ITEM_CARD = "Card"
        const val TYPE_ITEM_VIDEO_CARD = "VideoCard"
        const val TYPE_ITEM_MATCH_SCHEDULED_EVENT = "MatchScheduledEvent"
        const val TYPE_ITEM_SLIDER = "Slider"
        const val TYPE_ITEM_HEADER = "Header"
        const val TYPE_ITEM_HILIGHT_CAROUSEL = "HighlightCarousel"
        const val TYPE_ITEM_RECTANGULAR_CAROUSEL = "RectangularCarousel"
        const val TYPE_ITEM_CHAMPION_CAROUSEL = "ChampionCarousel"
        const val TYPE_ITEM_API = "API"
        const val TYPE_ITEM_CIRCLE_CAROUSEL = "CircleCarousel"
        const val TYPE_ITEM_LONG_CARD_CAROUSEL = "LongCardCarousel"
        const val TYPE_ITEM_GRID_CAROUSEL = "GridCarousel"
        const val TYPE_EVENT_CAROUSEL = "EventCarousel"
        const val TYPE_CONTENT_PLAYER_CAROUSEL = "ContentPlayerCarousel"
        /**
         * TYPE_TAB_CAROUSEL and TYPE_ITEM_TAB hold the same text. Only the first appears in the
         * lookups, yet a string equal to either maps to tabCarousel.
         */
        const val TYPE_TAB_CAROUSEL = "Tab"
        const val TYPE_ITEM_TAB = "Tab"
    }
}
