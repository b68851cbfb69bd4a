/*
 * Wraps one private SharedPreferences file for reading, writing and removing strings. Every call
 * reopens the file by name from the given context, so this object holds no state of its own.
 */
package com.cyratro.sdk.utils

import android.content.Context

/**
 *
 * Keeps the library's values in its own private SharedPreferences file
 *
 */

object PreferencesHelper {

    private const val PREFERENCES_NAME = "com.cyratro.sdk"

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns the stored string, or defaultValue when the key is absent.
     */
    fun getString(context: Context, key: String, defaultValue: String?): String? {
        return preferences(context).getString(key, defaultValue)
    }

    fun putString(context: Context, key: String, value: String) {
        // apply() writes to disk in the background, but later getString calls see the new value at
        // once.
        preferences(context).edit().putString(key, value).apply()
    }

    fun remove(context: Context, key: String) {
        preferences(context).edit().remove(key).apply()
    }
}
