/*
 * Adapts GLSurfaceView's render callbacks and the input forwarded by the view to the native game
 * in MyAdapter. mIsOpened records whether the native game exists: the first onSurfaceChanged
 * creates it with the surface size and resource path, and later calls restore textures lost when
 * the surface went away. onResume reaches the game only after that creation. Each frame runs one
 * game step and then sleeps, holding the loop near 30 frames per second.
 */
package com.telroRix.montecarlo;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRenderer  implements GLSurfaceView.Renderer {
    private boolean mIsOpened=false;
    private String  mPath;
    private int         mWidth;
    private int         mHeight;


    public MyRenderer(String path){
        mPath=path;
        game_create(path);
    }
    public void onSurfaceLost(){
        MyAdapter.gameLostTextures();    
    }
    public void onSurfaceDestroy(){
        game_destroy();
    }
    public void onPause(){
    	game_pause();
    }
    public void onResume(){
        // Before the first onSurfaceChanged there is no native game to resume; it is created there
        // instead.
        if(mIsOpened){
           game_resume();
        }
     }
     public void penDown(int x,int y){
        // Pointer index 0 is always sent, so the game sees one pointer only.
        game_penDown(0,x,y);
     }
     public void penMove(int x, int y){
        game_penMove(x,y);
     }
        
     public void penUp(int x,int y){
        game_penUp(0,x,y);
     }
     public void onSensorChanged(float x, float y, float z){
        // The x axis is negated before it reaches the game; y and z pass through unchanged.
        game_accelerometer(-x,y,z);
     }

    public void onTouchEvent(MotionEvent event){
         if (event.getAction() == MotionEvent.ACTION_DOWN) {
             game_penDown(0,(int)event.getX(),(int)event.getY());
         } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
             game_penMove((int)event.getX(),(int)event.getY());
         } else if (event.getAction() == MotionEvent.ACTION_UP) {
             game_penUp(0,(int)event.getX(), (int)event.getY());
         }
     }    

     @Override
     public void onSurfaceChanged(GL10 gl, int width, int height) {
         mWidth=width;
         mHeight=height;
         if(!mIsOpened){
            MyAdapter.gameCreate(mWidth, mHeight,mPath);
            mIsOpened=true;
        }
        else{
           // A repeat call, e.g. after a surface loss or a rotation, keeps the existing game and
           // only reloads textures, though the new width and height are still recorded.
           MyAdapter.gameRestoreTextures();
        }
     }

     @Override
     public void onDrawFrame(GL10 gl) {
        game_draw();
     }

     @Override
     public void onSurfaceCreated(GL10 gl, EGLConfig config) {
     }

          // JNI

    private  void game_pause() {
        MyAdapter.gamePause();
    }
    private  void game_resume() {
        MyAdapter.gameResume();
    }
    private  void game_resume(int w,int h) {
        mWidth=w;
        mHeight=h;
        if(!mIsOpened){
            MyAdapter.gameCreate(mWidth, mHeight,mPath);
            mIsOpened=true;
        }
        MyAdapter.gameOrientationChange(w,h);
    }
    private  void game_create(String path){

    }
    private  void game_destroy(){
        MyAdapter.gameDestroy();
    }
    private  void game_draw() {
        MyAdapter.gameStep();
        // The 33 ms sleep runs on the GL thread after every step, e.g. a 5 ms step gives about 38
        // ms per frame, roughly 26 frames per second, and queued input waits behind it.
        try{
           Thread.sleep(33);
        }
        catch(InterruptedException e){
           // An interrupt only cuts the pause short; the trace is printed and the frame ends
           // normally.
           e.printStackTrace();
        }
    }
    private  void game_penDown(int i, int x, int y) {
        MyAdapter.gamePenDown(i,x,y);
    }
    private  void game_penMove(int x, int y) {
        MyAdapter.gamePenMove(x,y);
    }
    private  void game_penUp(int i, int  x, int y) {
        MyAdapter.gamePenUp(i,x,y);
    }
    private  void game_accelerometer(float x, float y, float z) {
        MyAdapter.gameAccelerometer(x,y,z);
    }
}
