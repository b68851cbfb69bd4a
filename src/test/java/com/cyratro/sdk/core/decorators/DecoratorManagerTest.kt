/*
 * Checks DecoratorManager under Robolectric. Decorators are kept per banner type, and the active
 * field chooses between storing and removing. Null arguments change nothing, and type names must
 * match in case. The built-in images must decode to square bitmaps. A lookup that finds nothing is
 * expected to return an empty string, while a lookup with a null context returns null.
 */
package com.cyratro.sdk.core.decorators

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import com.cyratro.sdk.core.types.BannerType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DecoratorManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Passing active = null leaves the active key out entirely, which the second test relies on.
     */
    private fun decorator(bannerType: String, close: String, border: String, active: Boolean? = true) =
        JSONObject().put("bannerType", bannerType).put("close", close).put("border", border)
            .apply { if (active != null) put("active", active) }

    private fun close(type: BannerType) = DecoratorManager.getDecoratorCloseByBannerType(context, type)
    private fun border(type: BannerType) = DecoratorManager.getDecoratorBorderByBannerType(context, type)

    @Test
    fun saveDecoratorKeepsEachTypeApart() {
        DecoratorManager.saveDecorator(context, decorator("ANDROID_STANDARD", "c1", "b1"))
        DecoratorManager.saveDecorator(context, decorator("ANDROID_FULLSCREEN", "c2", "b2"))

        assertEquals(listOf("c1", "b1"), listOf(close(BannerType.ANDROID_STANDARD), border(BannerType.ANDROID_STANDARD)))
        assertEquals(listOf("c2", "b2"), listOf(close(BannerType.ANDROID_FULLSCREEN), border(BannerType.ANDROID_FULLSCREEN)))
    }

    @Test
    fun activeFieldDecidesBetweenStoringAndRemoving() {
        // With no active key the entry is expected to be stored.
        DecoratorManager.saveDecorator(context, decorator("ANDROID_STANDARD", "c", "b", active = null))
        assertEquals(listOf("c", "b"), listOf(close(BannerType.ANDROID_STANDARD), border(BannerType.ANDROID_STANDARD)))

        // The same values with active false are expected to clear the entry, so both lookups fall
        // back to empty strings instead of c and b.
        DecoratorManager.saveDecorator(context, decorator("ANDROID_STANDARD", "c", "b", active = false))
        assertEquals(listOf("", ""), listOf(close(BannerType.ANDROID_STANDARD), border(BannerType.ANDROID_STANDARD)))
    }

    @Test
    fun nullContextOrDecoratorChangesNothing() {
        DecoratorManager.saveDecorator(null, decorator("ANDROID_STANDARD", "c", "b"))
        DecoratorManager.saveDecorator(context, null)

        // An empty result means neither call stored anything; this assumes each test starts with
        // empty preferences.
        assertEquals("", close(BannerType.ANDROID_STANDARD))
        assertNull(DecoratorManager.getDecoratorCloseByBannerType(null, BannerType.ANDROID_STANDARD))
        assertNull(DecoratorManager.getDecoratorBorderByBannerType(null, BannerType.ANDROID_STANDARD))
    }

    @Test
    fun bannerTypeInAnotherCaseIsNotFound() {
        // A lowercase name does not match the enum constant, so nothing should land under
        // ANDROID_STANDARD.
        DecoratorManager.saveDecorator(context, decorator("android_standard", "c", "b"))
        assertEquals("", close(BannerType.ANDROID_STANDARD))
    }

    @Test
    fun builtInImagesDecode() {
        // Each pair holds a base64 image and its expected edge in pixels: 128 for the info image
        // and 64 for the close button.
        for ((image, size) in listOf(DecoratorManager.infoImage to 128, DecoratorManager.closeButtonImage to 64)) {
            val bytes = Base64.decode(image, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            assertEquals(listOf(size, size), listOf(bitmap.width, bitmap.height))
        }
    }
}
