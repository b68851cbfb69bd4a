/*
 * Names the banner kinds whose decorators are stored and read one type at a time.
 */
package com.cyratro.sdk.core.types

/**
 *
 * Banner types whose decorators are saved and looked up by DecoratorManager
 *
 */

enum class BannerType {
    ANDROID_STANDARD,
    ANDROID_FULLSCREEN
}
