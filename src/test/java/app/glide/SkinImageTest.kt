/*
 * Robolectric tests, with native graphics, of how a skin image becomes a front-view figure. The
 * first test launches the main screen and compares the first grid cell's picture with that cell's
 * skin asset. The next three paint synthetic skins part by part with fill and the companion
 * colours, then check pixels of the result of d.p.a.i or the value of d.p.a.L. The last drives
 * AssetBitmapFetcher with an asset that does not exist. resetSingletons runs after each test so
 * none inherits another's state.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import app.entities
import app.launchMain
import app.resetSingletons
import app.visibleGrid
import app.waitUntil
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkinImageTest {
    @After
    fun tearDown() = resetSingletons()

    @Test
    fun aGridCellShowsTheFrontViewOfItsSkin() {
        val activity = launchMain().get()
        // A lambda rather than a value: the grid and its first cell only exist after loading, so
        // each call looks them up again and yields null until then.
        val cover = { (visibleGrid(activity)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ImageView }
        waitUntil { cover()?.drawable is BitmapDrawable }
        val shown = (cover()!!.drawable as BitmapDrawable).bitmap
        val skin = RuntimeEnvironment.getApplication().assets.open(visibleGrid(activity)!!.entities()[0].fileName)
            .use { BitmapFactory.decodeStream(it) }
        // The figure is twice as tall as wide: its body is at the centre, its corners are empty.
        assertEquals(2f, shown.height.toFloat() / shown.width, 0.1f)
        // Skin pixel (20,20) is the top-left of the body front, the 8 by 12 block at x 20-27, y
        // 20-31 that the next test fills with BODY, and the middle of the cell's image must match
        // it.
        assertEquals(skin.getPixel(20, 20), shown.getPixel(shown.width / 2, shown.height / 2))
        // Alpha 0 at the top-left corner, beside the head, shows the space around the figure is
        // left transparent.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)))
    }

    @Test
    fun theFrontViewPutsEachPartOfA64x64SkinInItsPlaceWithItsOverlayOnTop() {
        // Each part's front face gets its own colour at its place in a 64 by 64 skin; the single
        // HAT and JACKET pixels mark the top-left of the head and body overlays and are expected
        // to win over HEAD and BODY at front (4,0) and (4,8).
        val skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        fill(skin, 8, 8, 8, 8, HEAD)
        skin.setPixel(40, 8, HAT)
        fill(skin, 20, 20, 8, 12, BODY)
        skin.setPixel(20, 36, JACKET)
        fill(skin, 44, 20, 4, 12, RIGHT_ARM)
        fill(skin, 4, 20, 4, 12, RIGHT_LEG)
        fill(skin, 36, 52, 4, 12, LEFT_ARM)
        fill(skin, 20, 52, 4, 12, LEFT_LEG)
        val front = d.p.a.i(skin)
        // 16 by 32 fits the parts: width 4 + 8 + 4 for arm, body, arm, and height 8 + 12 + 12 for
        // head, body, legs, so the probes at x 1 and 13 fall in the arms, x 5 and 10 in the two
        // legs, y 14 in the body row and y 26 in the leg row.
        assertEquals(16, front.width)
        assertEquals(32, front.height)
        assertEquals(HAT, front.getPixel(4, 0))
        assertEquals(HEAD, front.getPixel(8, 4))
        assertEquals(JACKET, front.getPixel(4, 8))
        assertEquals(BODY, front.getPixel(8, 14))
        assertEquals(RIGHT_ARM, front.getPixel(1, 14))
        assertEquals(LEFT_ARM, front.getPixel(13, 14))
        assertEquals(RIGHT_LEG, front.getPixel(5, 26))
        assertEquals(LEFT_LEG, front.getPixel(10, 26))
        assertEquals(0, Color.alpha(front.getPixel(0, 0)))
    }

    @Test
    fun aLegacySkinsLeftLimbsMirrorItsRightOnes() {
        val skin = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)
        fill(skin, 8, 8, 8, 8, HEAD)
        fill(skin, 20, 20, 8, 12, BODY)
        fill(skin, 44, 20, 4, 12, RIGHT_ARM)
        // HAT and JACKET mark column 0 of the right arm and right leg, so a mirror can be told
        // from a plain copy: mirrored, that column lands on the opposite edge of the left limb.
        skin.setPixel(44, 20, HAT)
        fill(skin, 4, 20, 4, 12, RIGHT_LEG)
        skin.setPixel(4, 20, JACKET)
        val front = d.p.a.i(skin)
        assertEquals(HEAD, front.getPixel(8, 4))
        assertEquals(BODY, front.getPixel(8, 14))
        assertEquals(HAT, front.getPixel(0, 8))
        // Right arm x 0-3 against left arm x 12-15: the marked column 0 appears at x 0 and,
        // mirrored, at x 15, while unmarked column 3 appears at x 12.
        assertEquals(HAT, front.getPixel(15, 8))
        assertEquals(RIGHT_ARM, front.getPixel(12, 8))
        assertEquals(JACKET, front.getPixel(4, 20))
        // Likewise right leg x 4-7 mirrors onto left leg x 8-11: the marker at x 4 reappears at x
        // 11, and x 8 shows plain RIGHT_LEG.
        assertEquals(JACKET, front.getPixel(11, 20))
        assertEquals(RIGHT_LEG, front.getPixel(8, 20))
    }

    @Test
    fun onlyA64x64SkinWithThreePixelArmsIsSlim() {
        // classic is opaque everywhere; slim differs only by the transparent 2 by 12 block at x
        // 54-55, y 20-31, and an all-transparent 64 by 32 bitmap is expected to give false as
        // well.
        val classic = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        fill(classic, 0, 0, 64, 64, BODY)
        // The copy must be requested mutable, or the setPixel calls in fill would throw on it.
        val slim = classic.copy(Bitmap.Config.ARGB_8888, true)
        fill(slim, 54, 20, 2, 12, Color.TRANSPARENT)
        assertTrue(d.p.a.L(slim))
        assertFalse(d.p.a.L(classic))
        assertFalse(d.p.a.L(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aMissingAssetReachesTheFailureCallback() {
        var failure: Exception? = null
        // The assertion follows loadData directly, so the failure must be reported before loadData
        // returns; onDataReady throws so a delivered bitmap fails the test.
        AssetBitmapFetcher(RuntimeEnvironment.getApplication().assets, "missing.png")
            .loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Bitmap> {
                override fun onDataReady(data: Bitmap?) = throw AssertionError("no data expected")
                override fun onLoadFailed(e: Exception) {
                    failure = e
                }
            })
        assertTrue(failure is IOException)
    }

    /**
     * Paints width by height pixels starting at (x, y); zero width or height paints nothing, and a
     * pixel outside the bitmap makes setPixel throw.
     */
    private fun fill(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int, color: Int) {
        for (dx in 0 until width) for (dy in 0 until height) bitmap.setPixel(x + dx, y + dy, color)
    }

    /**
     * Distinct opaque colours, one per part, so any probed pixel names the part it came from;
     * Color.rgb sets alpha to 255.
     */
    companion object {
        val HEAD = Color.rgb(200, 0, 0)
        val HAT = Color.rgb(0, 200, 0)
        val BODY = Color.rgb(0, 0, 200)
        val JACKET = Color.rgb(200, 200, 0)
        val RIGHT_ARM = Color.rgb(0, 200, 200)
        val LEFT_ARM = Color.rgb(200, 0, 200)
        val RIGHT_LEG = Color.rgb(100, 50, 0)
        val LEFT_LEG = Color.rgb(0, 50, 100)
    }
}
