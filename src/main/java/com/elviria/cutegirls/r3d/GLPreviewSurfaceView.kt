package com.elviria.cutegirls.r3d

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

/**
 * The surface the 3D skin preview is drawn on.
 */
class GLPreviewSurfaceView(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs) {

    /**
     * Asks for an OpenGL ES 2 context and starts rendering with renderer.
     */
    fun setup(renderer: Renderer, density: Float) {
        setEGLContextClientVersion(2)
        setRenderer(renderer)
    }
}
