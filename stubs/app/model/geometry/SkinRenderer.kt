/*
 * Stand-in for the 3D skin renderer, which is not rebuilt here: it clears the preview surface to
 * the given colour and keeps the character state the preview screen reads and sets.
 */
package app.model.geometry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import androidx.core.content.ContextCompat
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class SkinRenderer(context: Context, bitmap: Bitmap, val isSlim: Boolean, colorRes: Int) : GLSurfaceView.Renderer {

    class Character(val selected_resource: Bitmap) {
        @Volatile
        var running = false
    }

    val mCharacter = Character(bitmap)

    private val color = ContextCompat.getColor(context, colorRes)

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
