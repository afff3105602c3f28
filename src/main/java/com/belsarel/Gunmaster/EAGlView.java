/*
 * Hosts the GL surface: it builds the renderer with an RGBA8888 config, a 16-bit depth buffer and
 * an 8-bit stencil buffer, and passes touch events to native code by pointer id. A touch down also
 * restarts the looping background music on GunmasterActivity when the game is flagged as stopped.
 */
package com.belsarel.Gunmaster;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

class EAGlView extends GLSurfaceView {

	// JNI Methods

	private static native void nativeTouchBegin(int id, float x, float y);

	private static native void nativeTouchEnd(int id, float x, float y);

	private static native void nativeTouchMove(int id, float x, float y);

	public static DestructoRenderer renderer;

	public int screenWidth;
	public int screenHeight;

	public EAGlView(Context context) {
		super(context);
		Log.d("onSomething", "EAGLView()");
		Log.d("","eagl view init 1");
		renderer = new DestructoRenderer(context);
		setEGLConfigChooser(8, 8, 8, 8, 16, 8);

		setRenderer(renderer);
		Log.d("","eagl view init 2");
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is forwarded to native code; a move reports all pointers,
		// and a touch down also restarts stopped music

		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		// For the second finger going down, getAction is 0x0105, so the action is 5
		// (ACTION_POINTER_DOWN) and the index is 1.
		final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		int id = event.getPointerId(index);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			nativeTouchBegin(id, event.getX(index), event.getY(index));

			// Resume music playing
			if(GunmasterActivity.instance.mainPlayerPlayed >= 0 && GunmasterActivity.instance.mainPlayerInitialized[GunmasterActivity.instance.mainPlayerPlayed]
			                 && GunmasterActivity.instance.gameIsStopped)  
			{
				// The current slot's player is released and rebuilt from musicForPlayer, then set
				// to loop at musicVolume, and gameIsStopped is cleared so later touches do not
				// restart it.
				GunmasterActivity.instance.mainPlayer[GunmasterActivity.instance.mainPlayerPlayed].release();
				GunmasterActivity.instance.mainPlayer[GunmasterActivity.instance.mainPlayerPlayed] = MediaPlayer.create(GunmasterActivity.instance, GunmasterActivity.instance.getRawInt(GunmasterActivity.instance.musicForPlayer));
				GunmasterActivity.instance.mainPlayerInitialized[GunmasterActivity.instance.mainPlayerPlayed] = true;
				GunmasterActivity.instance.mainPlayer[GunmasterActivity.instance.mainPlayerPlayed].setVolume(GunmasterActivity.instance.musicVolume, GunmasterActivity.instance.musicVolume);
				GunmasterActivity.instance.mainPlayer[GunmasterActivity.instance.mainPlayerPlayed].setLooping(true);
				GunmasterActivity.instance.mainPlayer[GunmasterActivity.instance.mainPlayerPlayed].start();
				GunmasterActivity.instance.gameIsStopped = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Move events carry no pointer index, so every active pointer is reported.
			for (int i = 0; i < event.getPointerCount(); i++) {
				id = event.getPointerId(i);
				nativeTouchMove(id, event.getX(i), event.getY(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			nativeTouchEnd(id, event.getX(index), event.getY(index));
			break;
		default:
			break;
		}

		// Returning true consumes each event, so the following moves and ups keep arriving.
		return true;
	}

	/**
	 * It only stores the size.
	 */
	public void screenSize(int width, int height) {
		Log.d("onSomething", "EAGLView::screenSize(" + width + "," + height + ")");
		screenWidth = width;
		screenHeight = height;
	}
}
