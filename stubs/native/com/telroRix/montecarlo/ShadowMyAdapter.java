// Stand-in for the native game and OpenAL libraries, which are built elsewhere and can't be had
// here: a Robolectric shadow of MyAdapter that skips the library loads and records each native call
// with its arguments, in order, for tests to read.
package com.telroRix.montecarlo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(MyAdapter.class)
public class ShadowMyAdapter {
    /** Each call as its name followed by its arguments, e.g. [gamePenDown, 0, 5, 7]. */
    public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<List<Object>>());

    private static void record(String name, Object... args) {
        List<Object> call = new ArrayList<Object>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        calls.add(call);
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void gameCreate(int width, int height, String resourcePath) {
        record("gameCreate", width, height, resourcePath);
    }

    @Implementation
    protected static void gameResume() {
        record("gameResume");
    }

    @Implementation
    protected static void gameOrientationChange(int w, int h) {
        record("gameOrientationChange", w, h);
    }

    @Implementation
    protected static void gameDestroy() {
        record("gameDestroy");
    }

    @Implementation
    protected static void gamePause() {
        record("gamePause");
    }

    @Implementation
    protected static void gamePenDown(int i, int x, int y) {
        record("gamePenDown", i, x, y);
    }

    @Implementation
    protected static void gamePenUp(int i, int x, int y) {
        record("gamePenUp", i, x, y);
    }

    @Implementation
    protected static void gamePenMove(int x, int y) {
        record("gamePenMove", x, y);
    }

    @Implementation
    protected static void gameAccelerometer(float x, float y, float z) {
        record("gameAccelerometer", x, y, z);
    }

    @Implementation
    protected static void gameLostTextures() {
        record("gameLostTextures");
    }

    @Implementation
    protected static void gameRestoreTextures() {
        record("gameRestoreTextures");
    }

    @Implementation
    protected static void gameStep() {
        record("gameStep");
    }
}
