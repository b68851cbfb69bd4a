/*
 * Runs DecoratorManager under Robolectric with the app's own flow. It saves three decorator
 * objects shaped like server data, one after another. After each save it prints the close and
 * border lookups for every BannerType. It then decodes the two built-in base64 images and prints
 * their sizes. The third object reuses ANDROID_STANDARD with active false, so its printout shows
 * what happens to the entry stored by the first object.
 */
package com.cyratro.sdk.example

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import com.cyratro.sdk.core.decorators.DecoratorManager
import com.cyratro.sdk.core.types.BannerType
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 *
 * The app's part: saves decorators as the server sends them, looks them up and shows the default
 * icons. Not a test: run it with mvn test -Dtest=DecoratorExample
 *
 */

@RunWith(RobolectricTestRunner::class)
class DecoratorExample {

    @Test
    fun run() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Order matters: every object is saved into the same preferences, so each printout
        // reflects all saves made so far.
        val decorators = listOf(
            JSONObject("""{"bannerType": "ANDROID_STANDARD", "active": true, "close": "standardClose", "border": "standardBorder"}"""),
            JSONObject("""{"bannerType": "ANDROID_FULLSCREEN", "active": true, "close": "fullscreenClose", "border": "fullscreenBorder"}"""),
            JSONObject("""{"bannerType": "ANDROID_STANDARD", "active": false, "close": "", "border": ""}""")
        )
        for (decorator in decorators) {
            DecoratorManager.saveDecorator(context, decorator)
            println("saved $decorator")
            // Every type is printed, not only the one just saved, so any effect on the other type
            // shows up.
            for (type in BannerType.values()) {
                val close = DecoratorManager.getDecoratorCloseByBannerType(context, type)
                val border = DecoratorManager.getDecoratorBorderByBannerType(context, type)
                println("  $type: close=\"$close\" border=\"$border\"")
            }
        }
        for ((name, image) in listOf("infoImage" to DecoratorManager.infoImage, "closeButtonImage" to DecoratorManager.closeButtonImage)) {
            // Each image is a base64 string; it becomes bytes and then a Bitmap only so its pixel
            // size can be reported.
            val bytes = Base64.decode(image, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            println("$name: ${bitmap.width}x${bitmap.height}")
        }
    }
}
