package store

import flow.DataFlow

// Stored preferences: a flow of their current value, and an atomic update of it. Kotlin, because
// the update takes a suspend function.
interface PreferenceStore {
    fun getData(): DataFlow

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
