/*
 * Stand-in for the device's GPU (test side), with standin/ShadowGLES10.kt and
 * com/google/android/gles_jni/EGLContextImpl.java. Robolectric never loads javax.* into its
 * sandbox, so it can't shadow this class; this copy comes first on the test classpath and
 * replaces android-all's, whose EGL is native. getEGL() hands out an EGL10 that makes plain
 * displays, configs, pbuffers and contexts and keeps which context is current on each thread;
 * the members the app doesn't call throw.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

public abstract class EGLContext {
    private static final ThreadLocal<EGLContext> CURRENT = new ThreadLocal<>();

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
            EGLContext.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetDisplay":
                        return new EGLDisplay() {};
                    case "eglInitialize":
                        // EGL 1.4
                        ((int[]) args[1])[0] = 1;
                        ((int[]) args[1])[1] = 4;
                        return true;
                    case "eglChooseConfig":
                        ((EGLConfig[]) args[2])[0] = new EGLConfig() {};
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglCreatePbufferSurface":
                        return new EGLSurface() {};
                    case "eglCreateContext":
                        return new EGLContext() {};
                    case "eglMakeCurrent":
                        CURRENT.set((EGLContext) args[3]);
                        return true;
                    case "eglGetCurrentContext":
                        return CURRENT.get() == null ? EGL10.EGL_NO_CONTEXT : CURRENT.get();
                    case "eglDestroySurface":
                    case "eglDestroyContext":
                    case "eglTerminate":
                        return true;
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }
}
