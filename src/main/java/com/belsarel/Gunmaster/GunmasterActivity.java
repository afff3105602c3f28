/*
 * Hosts the game on one GL view and owns its music. onCreate must run first: it loads the native
 * "gunmaster" library, publishes the activity through the static instance, stores the screen size
 * in static fields, shows an EAGlView of that size and then asks the view's static renderer to set
 * up sounds. Music uses a single MediaPlayer slot: playMusic releases any current track before
 * creating a new looping one, and onPause pauses that track and raises gameIsStopped. getRawInt,
 * getTotalMemory and isOnline answer lookups from raw resources and system services.
 */
package com.belsarel.Gunmaster;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class GunmasterActivity extends Activity {

	// JNI Methods

	public native void nativeSetIsConnected(boolean isConnected);

	/**
	 * Set in onCreate before the view is built, so it always points at the most recently created
	 * activity.
	 */
	public static GunmasterActivity instance = null;
	/**
	 * Display size in pixels, read once in onCreate and passed to the view; static, so a later
	 * onCreate overwrites it.
	 */
	public static int deviceWidth;
	public static int deviceHeight;
	/**
	 * captureToPhotoAlbum raises this by one per capture, as DestructoRendererTest checks.
	 */
	public static int screenShotCounter = 0;
	/**
	 * Volumes are 0..1 factors for MediaPlayer.setVolume. musicVolume is read only when playMusic
	 * creates a player, so changing it leaves a track that is already playing unchanged.
	 */
	public float soundVolume = 1.0f;
	public float musicVolume = 1.0f;
	/**
	 * File name under getFilesDir that captureToPhotoAlbum writes; DestructoRendererTest sets
	 * "shot.jpg" and reads it back from there.
	 */
	public String prerenderNameGlobal;
	//music
	public MediaPlayer[] mainPlayer = new MediaPlayer[1];
	/**
	 * Parallel to mainPlayer; a slot is only touched when its flag is set.
	 */
	public boolean[] mainPlayerInitialized = new boolean[1];
	/**
	 * -1 means no track has been started yet, which is why onPause and playMusic test it before
	 * indexing the arrays.
	 */
	public int mainPlayerPlayed = -1;
	/**
	 * Last track name requested; GunmasterActivityTest checks that a touch after a pause recreates
	 * the player from this same resource.
	 */
	public String musicForPlayer;
	/**
	 * Raised by onPause and not cleared by onResume; GunmasterActivityTest shows a touch down
	 * clears it and restarts the music.
	 */
	public boolean gameIsStopped = false;
	private EAGlView glView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("onSomething", "onCreate()");
		// Must load before any native method is called, including those the renderer calls on this
		// activity.
		System.loadLibrary("gunmaster");
		instance = this;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;

		glView = new EAGlView(this);
		glView.screenSize(deviceWidth, deviceHeight);
		setContentView(glView);

		// The static renderer is used only after the view above exists; GunmasterActivityTest
		// checks it is non-null once the activity has started.
		EAGlView.renderer.soundsInit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
		// Without the -1 check, a pause before any playMusic would index the arrays at -1.
		if (mainPlayerPlayed >= 0 && mainPlayerInitialized[mainPlayerPlayed])
			mainPlayer[mainPlayerPlayed].pause();
		// Set even when no music is playing.
		gameIsStopped = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music is not resumed here; it restarts on the next touch down.
		glView.onResume();
	}

	// called by the engine: plays the raw track of that name in a loop
	public void playMusic(String name) {
		// The old player is released before the slot is reused, so at most one player holds media
		// resources; GunmasterActivityTest sees the old one reach END.
		if (mainPlayerPlayed >= 0 && mainPlayerInitialized[mainPlayerPlayed])
			mainPlayer[mainPlayerPlayed].release();
		// Only slot 0 is ever used.
		mainPlayerPlayed = 0;
		musicForPlayer = name;
		mainPlayer[0] = MediaPlayer.create(this, getRawInt(name));
		mainPlayerInitialized[0] = true;
		mainPlayer[0].setVolume(musicVolume, musicVolume);
		mainPlayer[0].setLooping(true);
		mainPlayer[0].start();
	}

	public int getRawInt(String name) {
		try {
			// Reflects on the generated R.raw class: the name must equal a field exactly, so
			// "reload02" gives R.raw.reload02.
			return R.raw.class.getField(name).getInt(null);
		} catch (Exception e) {
			Log.d("raw", "no raw resource " + name);
			// Any lookup failure, such as an unknown name, is logged and gives 0.
			return 0;
		}
	}

	public long getTotalMemory() {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
		// Total RAM in bytes; the test sets 3L << 30, which is 3221225472.
		return mi.totalMem;
	}

	public boolean isOnline() {
		NetworkInfo ni = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, and a network that exists but is not connected also reads
		// as offline.
		return ni != null && ni.isConnected();
	}
}
