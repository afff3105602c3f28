/*
 * Checks the activity's startup wiring and its music lifecycle. Each test gets a fresh activity
 * through an ActivityController so that it can later drive pause. The music test plays a track,
 * then shows that a touch down leaves the track alone while the game runs but, after a pause,
 * replaces the paused player with a new one for the same resource.
 */
package com.belsarel.Gunmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GunmasterActivityTest {

	private ActivityController<GunmasterActivity> controller;
	private GunmasterActivity activity;

	@Before
	public void setUp() {
		ShadowDestructoRenderer.log.clear();
		controller = Robolectric.buildActivity(GunmasterActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startShowsGlViewWithScreenSizeAndRenderer() {
		assertSame(activity, GunmasterActivity.instance);
		// The GL view is the only child that setContentView puts in the content frame.
		EAGlView view = (EAGlView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1280, GunmasterActivity.deviceWidth);
		assertEquals(720, GunmasterActivity.deviceHeight);
		// The view gets the same size that the activity read from the display.
		assertEquals(1280, view.screenWidth);
		assertEquals(720, view.screenHeight);
		assertNotNull(EAGlView.renderer);
	}

	@Test
	public void pausedMusicRestartsFromStartOnTouchDown() {
		// Every media source reports 60000 ms, so that players created from raw resources can
		// prepare and play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		activity.musicVolume = 0.5f;
		activity.playMusic("surfaces01");
		MediaPlayer first = activity.mainPlayer[0];
		assertTrue(first.isPlaying());
		assertTrue(first.isLooping());

		touchDown();
		// While the game runs, a touch down keeps the current player.
		assertSame("no restart while the game runs", first, activity.mainPlayer[0]);

		controller.pause();
		assertTrue(activity.gameIsStopped);
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(first).getState());

		// After a pause, a touch down releases the old player and creates a new one from the same
		// raw resource, still looping and at the volume set above.
		touchDown();
		MediaPlayer second = activity.mainPlayer[0];
		assertNotSame(first, second);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(DataSource.toDataSource("android.resource://com.belsarel.Gunmaster/" + R.raw.surfaces01),
				shadowOf(second).getDataSource());
		assertTrue(second.isPlaying());
		assertTrue(second.isLooping());
		assertEquals(0.5f, shadowOf(second).getLeftVolume(), 0);
		assertFalse(activity.gameIsStopped);
	}

	private void touchDown() {
		// An ACTION_DOWN at (1, 2), sent through the decor view so that it reaches the GL view as
		// a real touch would.
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0));
	}
}
