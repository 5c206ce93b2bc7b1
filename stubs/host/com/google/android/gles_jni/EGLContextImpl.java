/*
 * Stand-in (test side), part of the GPU stand-in in javax/microedition/khronos/egl/EGLContext.java:
 * android-all's EGL10 makes its EGL_NO_CONTEXT from this class, whose copy there opens a native
 * GL. This one, first on the test classpath, is the bare handle.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }
}
