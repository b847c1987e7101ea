package glconst

import android.opengl.GLES20

/**
 * GL parameter names used by the shader code.
 */
object GlConstants {
    fun compileStatus(): Int = GLES20.GL_COMPILE_STATUS
}
