/*
 * Hosts the game in an OpenGL ES 2.0 view and feeds it touch and accelerometer input. Input and
 * surface-loss callbacks arrive on the UI thread and never call the renderer directly; they wrap
 * the work in a Runnable handed to queueEvent, so MyRenderer and the native game see it on the GL
 * thread. Pause and resume pair sensor unregistration and registration with the renderer's own
 * pause and resume. Surface destruction and detachment tell the game to drop its textures and to
 * shut down.
 */
package com.telroRix.montecarlo;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class MyGLSurfaceView extends GLSurfaceView implements SensorEventListener{
    private MyRenderer mRenderer;
    private SensorManager mSensorManager = null;
    private Sensor mAccelerometer = null;

    public MyGLSurfaceView(Context context, String path) {
        super(context);

        // If the sensor service or the accelerometer is missing, mAccelerometer stays null and
        // onPause and onResume skip the listener.
        mSensorManager=(SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // Requests an ES 2.0 context with 8 bits for each of red, green, blue and alpha, a 16-bit
        // depth buffer and no stencil buffer.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8,8,8,8,16,0);

        // The renderer must exist before setRenderer, which starts the GL thread that will call
        // it.
        mRenderer=new MyRenderer(path);
        setRenderer(mRenderer);

        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // MotionEvent reports input details from the touch screen
        // and other input controls. The framework reuses it once this returns, so the
        // position is read here.
        final int x=(int)event.getX();
        final int y=(int)event.getY();
        // Only ACTION_DOWN, ACTION_MOVE and ACTION_UP are forwarded; getAction is compared
        // unmasked, so other actions, such as a second pointer going down, reach no branch and are
        // dropped.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            queueEvent(new Runnable() {
                public void run() {
                    mRenderer.penDown(x, y);
                    }
                });
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            queueEvent(new Runnable() {
                public void run() {
                    mRenderer.penMove(x, y);
                    }
                });
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            queueEvent(new Runnable() {
            public void run() {
                mRenderer.penUp(x, y);
                }
            });
        }
        // Returning true for every action keeps the view receiving the later events of the
        // gesture.
        return true;
    }

    public boolean onKeyEvent(final KeyEvent event){
        return false;
    }
    public void onPause(){
        super.onPause();
        // Unregisters only when onResume could have registered, that is when both the service and
        // the sensor exist.
        if(mSensorManager!=null&&mAccelerometer!=null){
            mSensorManager.unregisterListener(this);
        }

        // The renderer is paused directly on the UI thread, after super.onPause has paused the GL
        // thread.
        mRenderer.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        if(mSensorManager!=null&&mAccelerometer!=null){
            // SENSOR_DELAY_GAME sets how often onSensorChanged is delivered.
            mSensorManager.registerListener(this, mAccelerometer,
                                            SensorManager.SENSOR_DELAY_GAME);
        }

        mRenderer.onResume();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The game's textures go with the surface; a later onSurfaceChanged restores them.
        queueEvent(new Runnable() {
            public void run() {
                mRenderer.onSurfaceLost();
            }
        });
        super.surfaceDestroyed(holder);
    }

    @Override
    protected void onDetachedFromWindow() {
        // super ends the GL thread; the game ends with it.
        super.onDetachedFromWindow();
        // Called directly instead of through queueEvent, because once super returns no GL thread
        // remains to run a queued event.
        mRenderer.onSurfaceDestroy();
    }

        /////accelerometer
    public void onAccuracyChanged(Sensor sensor, int accuracy){

    }
    public void onSensorChanged(final SensorEvent event){
        // The framework reuses the event and its values, so they are copied here.
        final float[] values=event.values.clone();
        queueEvent(new Runnable() {
            public void run() {
                if(mRenderer != null){
                    // scale readings relative to a quarter of the sensor's range
                    float scale=mAccelerometer.getMaximumRange()/4.0f;
                    mRenderer.onSensorChanged(values[0]/scale, values[1]/scale, values[2]/scale);
                }
            }
        });
    }
}
