/*
 * Stand-in for the device's GPU (test side), with the EGL in
 * stubs/host/javax/microedition/khronos/egl/EGLContext.java: a Robolectric shadow of GLES10 whose
 * glGetIntegerv answers GL_MAX_TEXTURE_SIZE while one of that EGL's contexts is current on the
 * thread. robolectric.properties registers it for the tests and the start command.
 */
package standin

import android.opengl.GLES10
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GLES10::class)
class ShadowGLES10 {
    companion object {
        /** The largest texture side, in pixels, of the stand-in GPU. */
        const val MAX_TEXTURE_SIZE = 8192

        @JvmStatic
        @Implementation
        fun glGetIntegerv(name: Int, values: IntArray, offset: Int) {
            val egl = EGLContext.getEGL() as EGL10
            if (name == GLES10.GL_MAX_TEXTURE_SIZE && egl.eglGetCurrentContext() != EGL10.EGL_NO_CONTEXT) {
                values[offset] = MAX_TEXTURE_SIZE
            }
        }
    }
}
