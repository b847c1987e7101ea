package glcheck

import android.opengl.GLES20

/**
 * Turns a pending GL error into an exception.
 */
object GlCheck {
    /**
     * Throws a RuntimeException naming op and the error code when glGetError reports one.
     */
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
        }
    }
}
