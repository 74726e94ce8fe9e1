/*
 * Calls MyRenderer's callbacks directly, without a GL context, and checks the native calls
 * recorded in order. The GL argument is passed as null.
 */
package com.telroRix.montecarlo;

import static com.telroRix.montecarlo.MontecarloActivityTest.call;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyRendererTest {
    private MyRenderer mRenderer;

    @Before
    public void setUp() {
        ShadowMyAdapter.calls.clear();
        // The path given here is expected to reach gameCreate unchanged.
        mRenderer = new MyRenderer("/data/app/montecarlo.apk");
    }

    @Test
    public void firstSurfaceCreatesTheGameAndLaterOnesRestoreTextures() {
        // The first onResume records nothing because no game exists yet. The first size, 320 by
        // 480, creates the game. The second size only restores textures and records no
        // gameOrientationChange. The last onResume records gameResume.
        mRenderer.onResume();
        mRenderer.onSurfaceChanged(null, 320, 480);
        mRenderer.onSurfaceChanged(null, 480, 320);
        mRenderer.onDrawFrame(null);
        mRenderer.onResume();
        assertEquals(Arrays.asList(call("gameCreate", 320, 480, "/data/app/montecarlo.apk"),
                call("gameRestoreTextures"), call("gameStep"), call("gameResume")), ShadowMyAdapter.calls);
    }

    @Test
    public void touchEventsAreRouted() {
        // Routing is checked on the renderer alone, with the same mapping the view test expects.
        mRenderer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 7, 0));
        mRenderer.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 11, 13, 0));
        mRenderer.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 17, 19, 0));
        assertEquals(Arrays.asList(call("gamePenDown", 0, 5, 7), call("gamePenMove", 11, 13),
                call("gamePenUp", 0, 17, 19)), ShadowMyAdapter.calls);
    }
}
