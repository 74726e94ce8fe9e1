/*
 * Drives MontecarloActivity through Robolectric's activity lifecycle and checks, from the calls
 * that ShadowMyAdapter records, what reaches the native game layer. Each test launches the
 * activity, takes the GL view from the main layout and feeds it sensor, touch or surface events.
 * When the game call is expected on the GL thread, the test waits by queueing a latch behind that
 * work.
 */
package com.telroRix.montecarlo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MontecarloActivityTest {
    private ActivityController<MontecarloActivity> mController;
    private SensorManager mSensorManager;

    @Before
    public void setUp() {
        // calls is static and shared by every test, so it is emptied before each one.
        ShadowMyAdapter.calls.clear();
        mController = Robolectric.buildActivity(MontecarloActivity.class);
        // The sensor manager is fetched before setup so a test can register a fake accelerometer
        // before the activity starts.
        mSensorManager = (SensorManager) mController.get().getSystemService(Context.SENSOR_SERVICE);
    }

    private Sensor addAccelerometer() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setMaximumRange(20f);
        shadowOf(mSensorManager).addSensor(sensor);
        return sensor;
    }

    private MyGLSurfaceView launch() {
        mController.setup();
        ViewGroup main = mController.get().findViewById(R.id.main);
        // The GL view is the first child because the activity adds it to the layout before the
        // banner.
        return (MyGLSurfaceView) main.getChildAt(0);
    }

    /**
     * GLSurfaceView runs queued events in order on its GL thread. Once this latch counts down,
     * every event queued before it has run. If that takes longer than 10 seconds, the test fails.
     */
    static void awaitGlThread(GLSurfaceView view) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        view.queueEvent(new Runnable() {
            public void run() {
                latch.countDown();
            }
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    /**
     * Builds one expected entry in the same shape that ShadowMyAdapter.record uses: the name, then
     * the arguments. Lists compare element by element, so boxed types must match: -1f equals a
     * recorded float -1, but -1 would not.
     */
    static List<Object> call(Object... nameAndArgs) {
        return Arrays.asList(nameAndArgs);
    }

    @Test
    public void launchShowsGameAndBannerAndPassesPauseAndResumeOn() {
        addAccelerometer();
        MyGLSurfaceView view = launch();
        ViewGroup main = mController.get().findViewById(R.id.main);
        assertEquals(2, main.getChildCount());
        assertTrue(main.getChildAt(1) instanceof AdView);
        // Once resumed, the view itself is the registered sensor listener.
        assertTrue(shadowOf(mSensorManager).hasListener(view));

        // Pause must remove the listener and resume must add it back.
        mController.pause();
        assertFalse(shadowOf(mSensorManager).hasListener(view));
        mController.resume();
        assertTrue(shadowOf(mSensorManager).hasListener(view));
        // The game was never created, so the resumes reach no gameResume.
        assertEquals(Arrays.asList(call("gamePause")), ShadowMyAdapter.calls);
    }

    @Test
    public void accelerometerReadingIsScaledAndXNegated() throws InterruptedException {
        Sensor sensor = addAccelerometer();
        MyGLSurfaceView view = launch();
        // The reading (5, 10, -2.5) is expected as (-1, 2, -0.5). Each axis is divided by 5 and x
        // is negated: 5 / 5 = 1, which becomes -1.
        shadowOf(mSensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[] {5f, 10f, -2.5f}).build());
        awaitGlThread(view);
        assertEquals(Arrays.asList(call("gameAccelerometer", -1f, 2f, -0.5f)), ShadowMyAdapter.calls);
    }

    @Test
    public void noAccelerometerMeansNoListener() {
        MyGLSurfaceView view = launch();
        mController.pause().resume();
        assertFalse(shadowOf(mSensorManager).hasListener(view));
        // With no accelerometer, nothing at all may be registered, not just this view.
        assertTrue(shadowOf(mSensorManager).getListeners().isEmpty());
    }

    @Test
    public void touchReachesTheGameOnTheGlThread() throws InterruptedException {
        MyGLSurfaceView view = launch();
        // Hold the GL thread while the framework reuses each event after its dispatch.
        final CountDownLatch held = new CountDownLatch(1);
        view.queueEvent(new Runnable() {
            public void run() {
                try {
                    held.await();
                } catch (InterruptedException e) {
                }
            }
        });
        MotionEvent[] events = {MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 7, 0),
                MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 11, 13, 0),
                MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 17, 19, 0)};
        // Each event is moved to (99, 99) right after dispatch while the GL thread is held. The
        // test passes only if the original coordinates, such as (5, 7), reach the game.
        for (MotionEvent event : events) {
            view.dispatchTouchEvent(event);
            event.setLocation(99, 99);
        }
        held.countDown();
        awaitGlThread(view);
        // Down and up carry pointer index 0 before the coordinates, and move carries only the
        // coordinates.
        assertEquals(Arrays.asList(call("gamePenDown", 0, 5, 7), call("gamePenMove", 11, 13),
                call("gamePenUp", 0, 17, 19)), ShadowMyAdapter.calls);
    }

    @Test
    public void surfaceLossAndTeardownReachTheGame() throws InterruptedException {
        MyGLSurfaceView view = launch();
        // Calling surfaceDestroyed directly mimics losing the surface. gameLostTextures is
        // expected to be recorded once the GL thread has run.
        view.surfaceDestroyed(view.getHolder());
        awaitGlThread(view);
        assertEquals(Arrays.asList(call("gameLostTextures")), ShadowMyAdapter.calls);

        ShadowMyAdapter.calls.clear();
        // Teardown must record gamePause and then gameDestroy, in that order.
        mController.pause().stop().destroy();
        assertEquals(Arrays.asList(call("gamePause"), call("gameDestroy")), ShadowMyAdapter.calls);
    }
}
