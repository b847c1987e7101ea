package app.gl

import android.opengl.GLES20
import glcheck.GlCheck
import glconst.GlConstants
import glvalue.GlValue

/**
 * Wraps a GL shader handle, and GL calls need a current context on the calling thread.
 */
class Shader(
    private val shaderType: Int,
    private val shaderId: Int
) {

    /**
     * Compiles the given source into a new shader of the given type.
     */
    constructor(type: Int, source: String) :
            this(
                shaderType = type,
                shaderId = ShaderType.compileShader(
                type,
                source
            )
            )

    private object ShaderType {
        /**
         * Compiles a shader of the given type with the given source.
         *
         * Returns a handle to the compiled shader; throws a RuntimeException on failure.
         */
        fun compileShader(shaderType: Int, shaderSource: String): Int {
            val shader = GlValue.of(GLES20.glCreateShader(GlValue.of(shaderType)))
            GlCheck.checkGlError("glCreateShader type=$shaderType")
            GLES20.glShaderSource(shader, shaderSource)
            GLES20.glCompileShader(shader)
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GlConstants.compileStatus(), compiled, 0)
            // A compile status of zero means compilation failed.
            if (compiled[0] == 0) {
                val error = GLES20.glGetShaderInfoLog(shader)
                // The failed shader is deleted before throwing so its handle is not leaked.
                GLES20.glDeleteShader(shader)
                throw RuntimeException(
                    "Could not compile shader $shaderType:" +
                            " '$error' source: $shaderSource"
                )
            }
            return shader
        }
    }

    fun getShaderId() = shaderId;

    /**
     * Deletes the shader.
     */
    fun deleteShader() = GLES20.glDeleteShader(GlValue.of(shaderId))


}
