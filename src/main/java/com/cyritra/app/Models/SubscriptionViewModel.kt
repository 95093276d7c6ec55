package com.cyritra.app.Models

class SubscriptionViewModel {
    var user: User? = null
    /**
     * Subscription does not override equals, so the set tells items apart by identity only.
     */
    var subscriptions: MutableSet<Subscription> = mutableSetOf()

    @JvmName("getUserFn") fun getUser() = user
    @JvmName("setUserFn") fun setUser(user: User?) { this.user = user }
    @JvmName("getSubscriptionsFn") fun getSubscriptions() = subscriptions
}
