package gl;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the GL device (a GPU and EGL), which these machines lack, and which Robolectric
 * never drives: registered in robolectric.properties, it calls a GLSurfaceView's renderer as a
 * device's GL thread would. Once the view is laid out: onSurfaceCreated, onSurfaceChanged, then
 * onDrawFrame about 60 times a second until the view is paused or its activity finishes. Its GL10
 * draws nothing.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {

    @RealObject private GLSurfaceView view;
    private volatile boolean paused;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        Thread glThread = new Thread(() -> {
            while (running() && view.getHeight() == 0) pause();
            if (!running()) return;
            renderer.onSurfaceCreated(gl, null);
            renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
            while (running()) {
                renderer.onDrawFrame(gl);
                pause();
            }
        }, "GLThread");
        glThread.setDaemon(true);
        glThread.start();
    }

    @Override
    @Implementation
    protected void onPause() {
        paused = true;
    }

    private boolean running() {
        return !paused && !((Activity) view.getContext()).isFinishing();
    }

    private static void pause() {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
