// Stand-in for VTM's GLMatrix (org.oscim.renderer.GLMatrix, VTM 0.23.0), whose matrix math is
// native (vtm-jni) and does not load on the JVM under Robolectric. The same 4x4 column-major
// matrix (OpenGL layout) in plain Java, so the viewport can project and unproject (screen points
// to map coordinates and back) headless. setAsUniform hands the matrix to GL as the real one does.
package org.oscim.renderer;

import org.oscim.backend.GLAdapter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLMatrix {

    private final float[] m = new float[16];
    private final float[] tmp = new float[16];

    public GLMatrix() {
        setIdentity();
    }

    public void set(float[] values) {
        System.arraycopy(values, 0, m, 0, 16);
    }

    public void get(float[] out) {
        System.arraycopy(m, 0, out, 0, 16);
    }

    public void copy(GLMatrix other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    /**
     * Projects the point vec[0..2] (w = 1) in place, divided by w.
     */
    public void prj(float[] vec) {
        project(vec, 0, vec, 0, vec[2]);
        vec[2] = lastZ;
    }

    /** z of the last projected point. */
    private float lastZ;

    /**
     * Projects length points of three floats from offset, in place.
     */
    public void prj3D(float[] vec, int offset, int length) {
        for (int i = 0; i < length; i++) {
            int o = offset + i * 3;
            project(vec, o, vec, o, vec[o + 2]);
            vec[o + 2] = lastZ;
        }
    }

    /**
     * Projects length points of two floats (z = 0) from offset, in place.
     */
    public void prj2D(float[] vec, int offset, int length) {
        prj2D(vec, offset, vec, offset, length);
    }

    public void prj2D(float[] src, int srcOffset, float[] dst, int dstOffset, int length) {
        for (int i = 0; i < length; i++) {
            project(src, srcOffset + i * 2, dst, dstOffset + i * 2, 0);
        }
    }

    private void project(float[] src, int s, float[] dst, int d, float z) {
        float x = src[s], y = src[s + 1];
        float w = x * m[3] + y * m[7] + z * m[11] + m[15];
        float invW = 1f / w;
        float px = (x * m[0] + y * m[4] + z * m[8] + m[12]) * invW;
        float py = (x * m[1] + y * m[5] + z * m[9] + m[13]) * invW;
        lastZ = (x * m[2] + y * m[6] + z * m[10] + m[14]) * invW;
        dst[d] = px;
        dst[d + 1] = py;
    }

    /** this = this * rhs */
    public void multiplyRhs(GLMatrix rhs) {
        mul(tmp, m, rhs.m);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    /** this = lhs * this */
    public void multiplyLhs(GLMatrix lhs) {
        mul(tmp, lhs.m, m);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    /** this = lhs * rhs */
    public void multiplyMM(GLMatrix lhs, GLMatrix rhs) {
        mul(tmp, lhs.m, rhs.m);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    private static void mul(float[] r, float[] a, float[] b) {
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += a[k * 4 + row] * b[col * 4 + k];
                }
                r[col * 4 + row] = sum;
            }
        }
    }

    public void transposeM(GLMatrix mat) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                tmp[i * 4 + j] = mat.m[j * 4 + i];
            }
        }
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    /**
     * Rotation by a degrees about the axis (x, y, z).
     */
    public void setRotation(float a, float x, float y, float z) {
        android.opengl.Matrix.setRotateM(m, 0, a, x, y, z);
    }

    public void setTranslation(float x, float y, float z) {
        setIdentity();
        m[12] = x;
        m[13] = y;
        m[14] = z;
    }

    public void setScale(float x, float y, float z) {
        setIdentity();
        m[0] = x;
        m[5] = y;
        m[10] = z;
    }

    /**
     * Translation (tx, ty) with x and y scaled by scale.
     */
    public void setTransScale(float tx, float ty, float scale) {
        setIdentity();
        m[0] = scale;
        m[5] = scale;
        m[12] = tx;
        m[13] = ty;
    }

    public void setAsUniform(int location) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(m).flip();
        GLAdapter.gl.uniformMatrix4fv(location, 1, false, buffer);
    }

    public void setValue(int pos, float value) {
        m[pos] = value;
    }

    /**
     * Pushes depth a little, delta steps of 1/2048, as the native version does.
     */
    public void addDepthOffset(int delta) {
        m[10] *= 1.0f + delta / 2048f;
    }

    public void setIdentity() {
        android.opengl.Matrix.setIdentityM(m, 0);
    }

    public static void frustumM(float[] m, int offset, float left, float right, float bottom, float top, float near, float far) {
        android.opengl.Matrix.frustumM(m, offset, left, right, bottom, top, near, far);
    }

    public static boolean invertM(float[] mInv, int mInvOffset, float[] m, int mOffset) {
        return android.opengl.Matrix.invertM(mInv, mInvOffset, m, mOffset);
    }

    public static void lookAt(float[] rm, int rmOffset, float eyeX, float eyeY, float eyeZ, float centerX,
                              float centerY, float centerZ, float upX, float upY, float upZ) {
        android.opengl.Matrix.setLookAtM(rm, rmOffset, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public static void orthoM(float[] m, int mOffset, float left, float right, float bottom, float top, float near, float far) {
        android.opengl.Matrix.orthoM(m, mOffset, left, right, bottom, top, near, far);
    }
}
