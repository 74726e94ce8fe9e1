/*
 * Declares the native calls that drive the game engine and loads the openal library ahead of the
 * game library when the class is first initialized, so any call here needs both libraries present.
 */
package com.telroRix.montecarlo;

public class MyAdapter  {
	public static native void gameCreate(int width, int height, String resourcePath);
    public static native void gameResume();
    public static native void gameOrientationChange(int w, int h);
    public static native void gameDestroy();
    public static native void gamePause();
    /**
     * The first argument is a pointer index; every caller shown passes 0.
     */
    public static native void gamePenDown(int i, int x, int y);
    public static native void gamePenUp(int i, int  x, int y);
    public static native void gamePenMove(int x, int y);
    public static native void gameAccelerometer(float x, float y, float z);
    public static native void gameLostTextures();
    public static native void gameRestoreTextures();
    public static native void gameStep();

    static{
        System.loadLibrary("openal");
        System.loadLibrary("game");
    }
}
