/*
 * Robolectric tests of PreviewActivity: the stats and back button, the favorite and running
 * toggles, saving the skin to the gallery with and without storage permission, exporting a pack
 * and opening it in the game, and binding a native ad. Each test builds the screen with open,
 * which starts it the way the app does and replays the captured intent. grantStorage and
 * chooseInDialog act as the user granting permissions and picking a button in the dialog the
 * download button shows, and tests that skip grantStorage exercise the permission request.
 */
package com.elviria.cutegirls.ui.screens

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.appDao
import app.awaitValue
import app.databinding.DetailBinding
import app.resetSingletons
import app.waitUntil
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.entities.DataEntity
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Entity id 1 for asset skin1.png; 400, 60 and 45 reappear as the views, downloads and
     * favorites counters in the first test.
     */
    private val skin = DataEntity(1, "skin1.png", 400, 60, 45, false)

    @After
    fun tearDown() = resetSingletons()

    private fun open(entity: DataEntity = skin): PreviewActivity {
        // A plain Activity is only the caller: its shadow captures the intent
        // PreviewActivity.start builds instead of launching it, so the screen is then built from
        // the same extras the app sends.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PreviewActivity.start(caller, entity)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        waitUntil { true }
        return activity
    }

    /**
     * Grants both read and write on the application shadow, either before open or before a pending
     * permission answer is delivered.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun chooseInDialog(id: Int) {
        // Clicks the button with that id in the most recent alert dialog, which the download
        // button has just opened.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(id).performClick()
    }

    @Test
    fun theStatsShowTheSkinsCountersAndBackLeaves() {
        val activity = open()
        val binding = activity.binding as DetailBinding
        assertEquals("400", binding.viewsText.text.toString())
        assertEquals("60", binding.downloadsText.text.toString())
        assertEquals("45", binding.favoritesText.text.toString())
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTogglesStoreTheFavoriteAndSetTheRunningFlag() {
        val activity = open()
        activity.binding.favoriteButton.performClick()
        // The favorite is stored asynchronously, so the test polls the favorites from the DAO
        // until id 1 appears.
        waitUntil { appDao().getFavorites().awaitValue().any { it.id == 1 } }
        // running starts false, and a single click on runningButton sets it on the renderer's
        // character.
        assertFalse(activity.renderer.mCharacter.running)
        activity.binding.runningButton.performClick()
        assertTrue(activity.renderer.mCharacter.running)
    }

    @Test
    fun savingWithPermissionAddsTheImageShowsTheToastAndPostsANotification() {
        grantStorage()
        val activity = open()
        activity.binding.downloadButton.performClick()
        chooseInDialog(R.id.btn_in_gallery)
        val resolver = shadowOf(activity.contentResolver)
        // single() requires exactly one insert, and below exactly one update, which must set
        // IS_PENDING to false.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/Skins/", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals(false, resolver.updateStatements.single().contentValues.getAsBoolean(MediaStore.Images.Media.IS_PENDING))
        assertEquals(app.getString(R.string.skin_saved_gallery), ShadowToast.getTextOfLatestToast())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // android.title is the notification's title extra; it must equal the activity's tempName.
        assertEquals(activity.tempName, notifications.single().extras.getString("android.title"))
    }

    @Test
    fun onApi29TheSaveGoesThroughTheMediaStore() {
        grantStorage()
        val activity = open()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is overwritten for this one call and restored in finally, so later tests see the
        // real level even if the save throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            // Called directly with the activity's bitmap and a file name, without the button or
            // dialog.
            activity.saveToGallery(activity.bitmap, "skin1.png")
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals("Pictures/Skins/", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun withoutPermissionTheSaveAsksAndRunsAgainOnceGranted() {
        val activity = open()
        activity.binding.downloadButton.performClick()
        chooseInDialog(R.id.btn_in_gallery)
        // 43213 is the request code of the storage request; nothing is inserted while the answer
        // is pending.
        assertEquals(43213, shadowOf(activity).lastRequestedPermission.requestCode)
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())
        grantStorage()
        // The answer is delivered by hand with the same code; granting makes the save run again,
        // which the single insert shows.
        activity.onRequestPermissionsResult(43213, arrayOf(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
    }

    @Test
    fun aRefusedPermissionShowsTheError() {
        val activity = open()
        activity.binding.downloadButton.performClick()
        chooseInDialog(R.id.btn_in_game)
        // A denial for the in-game choice must show permission_error and leave no pack file
        // behind.
        activity.onRequestPermissionsResult(43213, arrayOf(), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.getPackFile().exists())
    }

    @Test
    fun exportingWritesThePackAndOpensItInTheGame() {
        grantStorage()
        val activity = open()
        activity.binding.downloadButton.performClick()
        chooseInDialog(R.id.btn_in_game)
        val pack = activity.getPackFile()
        // The pack is named after the skin file: skin1.png gives skin1.mcpack.
        assertEquals("skin1.mcpack", pack.name)
        ZipFile(pack).use { zip ->
            assertEquals(listOf("manifest.json", "skins.json", "texts/languages.json", "texts/ru_RU.lang", "${activity.tempName}.png"),
                zip.entries().toList().map { it.name })
            fun text(name: String) = zip.getInputStream(zip.getEntry(name)).reader().readText()
            assertEquals("skin_pack", JSONObject(text("manifest.json")).getJSONArray("modules").getJSONObject(0).getString("type"))
            val entry = JSONObject(text("skins.json")).getJSONArray("skins").getJSONObject(0)
            assertEquals("geometry.humanoid.custom", entry.getString("geometry"))
            assertEquals("${activity.tempName}.png", entry.getString("texture"))
            assertEquals("[\"ru_RU\"]", text("texts/languages.json"))
            // The language file must begin with the pack-name key skinpack.CustomSkinPack set to
            // Skins for Girls.
            assertTrue(text("texts/ru_RU.lang").startsWith("skinpack.CustomSkinPack=Skins for Girls"))
            // The PNG inside must match the asset byte for byte, so the skin is stored unchanged.
            assertArrayEquals(app.assets.open("skin1.png").readBytes(),
                zip.getInputStream(zip.getEntry("${activity.tempName}.png")).readBytes())
        }
        // The export then views the pack through a URI of the app's FileProvider authority, aimed
        // at the game's package, with read permission granted so the game can open it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.mojang.minecraftpe", intent.`package`)
        assertEquals("${app.packageName}.FileProvider", intent.data!!.authority)
        // A nonzero bitwise and means the read-grant flag is among the intent's flags.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun theNativeAdFillsTheAssetsItHasAndHidesTheOthers() {
        val activity = open()
        val ad = activity.binding.nativeAd
        // The stand-in's ad has only a headline.
        assertEquals(View.VISIBLE, ad.nativeAdView.visibility)
        assertEquals("Test Ad", ad.primaryText.text.toString())
        for (view in listOf(ad.bodyText, ad.callToActionButton, ad.iconImage, ad.ratingBar)) {
            assertEquals(View.GONE, view.visibility)
        }
        // A fresh binder on the same binding receives an ad with every asset; each view must then
        // show its value and turn visible again, so the views hidden for the first ad are
        // restored.
        val icon = ColorDrawable()
        NativeAdBinder(activity.binding, activity).onNativeAdLoaded(object : NativeAd() {
            override fun getHeadline() = "Headline"
            override fun getBody() = "Body"
            override fun getCallToAction() = "Install"
            override fun getIcon() = object : NativeAd.Image() {
                override fun getDrawable() = icon
            }
            override fun getStarRating() = 4.0
            override fun getMediaContent() = object : MediaContent {}
        })
        assertEquals("Headline", ad.primaryText.text.toString())
        assertEquals("Body", ad.bodyText.text.toString())
        assertEquals("Install", (ad.callToActionButton as TextView).text.toString())
        // The icon check passes only for the very drawable the ad returned.
        assertEquals(icon, ad.iconImage.drawable)
        // A rating of 4.0 must reach the bar exactly, hence the zero tolerance.
        assertEquals(4f, ad.ratingBar.rating, 0f)
        for (view in listOf(ad.bodyText, ad.callToActionButton, ad.iconImage, ad.ratingBar)) {
            assertEquals(View.VISIBLE, view.visibility)
        }
    }
}
