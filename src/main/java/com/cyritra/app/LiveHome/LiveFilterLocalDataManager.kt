/*
 * Holds live filter categories in memory only; nothing is persisted.
 */
package com.cyritra.app.LiveHome

import com.cyritra.app.Models.LiveFilterCategory

// Caché en memoria de las categorías de filtros en directo
class LiveFilterLocalDataManager : LiveHomeContracts.LiveFilterLocalDataManager {

    var liveFilters: Collection<LiveFilterCategory>? = null

    override fun saveFilters(filtersCategories: Collection<LiveFilterCategory>) {
        liveFilters = filtersCategories
    }

    /**
     * Null until saveFilters runs; a saved empty collection still comes back non-null.
     */
    override fun getFilters(): Collection<LiveFilterCategory>? {
        return liveFilters
    }

    override fun unregister() {

    }
}
