/*
 * Collects UI and threading helpers used across the app. It looks up or creates the print preview
 * fragment and exposes the shared printer spec provider. It queries the GPU's maximum texture size
 * through a throwaway EGL context, renders a view into a width-scaled bitmap, dims disabled views,
 * and launches work on the IO or Main dispatcher.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.opengl.EGL14
import android.opengl.GLES10
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UiUtils {
    var appContext: Context? = null

    // The fallback instance is created even when a matching fragment exists.
    fun findFragmentOrNew(fragmentManager: FragmentManager): Fragment =
        fragmentManager.fragments.stream()
            .filter { it::class.java == PrintPreviewFragment::class.java }
            .findFirst()
            .orElse(PrintPreviewFragment::class.java.getDeclaredConstructor().newInstance())

    /**
     * Each read returns the same lazily created PrinterSpecProvider instance.
     */
    val printerProvider: PrinterSpecProvider
        get() = PrinterSpecProvider.lazyInstance

    @JvmStatic
    val maxTextureSize: Int
        get() {
            // Each read builds a full temporary EGL display, config, 64x64 pbuffer surface and
            // GLES 1 context just to read one integer, then tears it all down, so it is costly to
            // call repeatedly.
            val egl = EGLContext.getEGL() as EGL10
            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            egl.eglInitialize(display, version)
            val configAttribs = intArrayOf(
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
            )
            val eglConfig = arrayOfNulls<EGLConfig>(1)
            val numConfig = IntArray(1)
            egl.eglChooseConfig(display, configAttribs, eglConfig, 1, numConfig)

            val surfaceAttribs =
                intArrayOf(EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE)
            val eglSurface = egl.eglCreatePbufferSurface(display, eglConfig[0], surfaceAttribs)
            val attributes =
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE)
            val context = egl.eglCreateContext(
                display, eglConfig[0],
                EGL10.EGL_NO_CONTEXT, attributes
            )
            // glGetIntegerv only answers for the context current on the calling thread, so the
            // temporary context must be bound first.
            egl.eglMakeCurrent(display, eglSurface, eglSurface, context)

            val maxSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)

            // The context is unbound before the surface and context are destroyed and the display
            // is terminated.
            egl.eglMakeCurrent(
                display,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl.eglDestroySurface(display, eglSurface)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)
            // A zero result means the query returned nothing usable, so 4096 is used instead.
            return if (maxSize[0] == 0) {
                4096
            } else {
                maxSize[0]
            }
        }

    fun runOnIoThread(method: () -> Unit) {
        // Each call creates a fresh scope that is never cancelled or tied to a lifecycle, so the
        // work outlives any screen that started it.
        CoroutineScope(Dispatchers.IO).launch { method() }
    }

    /**
     * Here index is the target width in pixels, and the height keeps the view's aspect ratio; a
     * view that is not laid out yet gives a 1x1 transparent bitmap, which scales to index by
     * index.
     */
    fun captureScaledBitmap(index: Int, view: View): Bitmap {
        val width = view.width
        val height = view.height
        val bitmap = if (width != 0 && height != 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Filling with white first makes transparent parts of the view print as white.
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            bitmap
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val w = index
        // The height is truncated; for example, a 200x100 view with index 384 gives 384 * 0.5 =
        // 192.
        val h = (w * (bitmap.height / bitmap.width.toFloat())).toInt()
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.apply {
            if (enabled) {
                alpha = 1.0f
            } else {
                // Disabled views are dimmed to 40% opacity as well as made non-interactive.
                alpha = 0.4f
            }
            isEnabled = enabled
        }
    }

    fun runOnUiThread(method: () -> Unit) {
        // Dispatchers.Main posts the block rather than running it inline, so even a call made on
        // the main thread runs the method later.
        CoroutineScope(Dispatchers.Main).launch { method() }
    }
}
