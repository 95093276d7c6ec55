/*
 * Groups an optional user with a mutable set of subscriptions.
 */
package com.cyritra.app.Models

class SubscriptionViewModel {
    var user: User? = null
    var subscriptions: MutableSet<Subscription> = mutableSetOf()
}
