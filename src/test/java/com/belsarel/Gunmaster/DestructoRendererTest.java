/*
 * Exercises DestructoRenderer with its native calls recorded, in order and with their arguments,
 * in ShadowDestructoRenderer.log. setUp clears that shared log, starts a GunmasterActivity, which
 * creates the static renderer, and builds a GL10 from FramebufferGL over an RGBA byte array that a
 * test can paint before the renderer reads it. Each test then drives one renderer entry point
 * (surface creation, frame drawing, sound loading and playback, screenshot capture) and compares
 * the log or the output. tearDown restores the default time zone, which is global to the JVM and
 * is changed by one test.
 */
package com.belsarel.Gunmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TimeZone;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DestructoRendererTest {

	/**
	 * Captured at construction, before any test changes the default.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private GunmasterActivity activity;
	private DestructoRenderer renderer;
	private int width, height;
	private byte[] framebuffer;
	private GL10 gl;

	@Before
	public void setUp() {
		// The log is static and shared by all test classes, so it is cleared first; absolute
		// positions such as get(5) depend on this.
		ShadowDestructoRenderer.log.clear();
		activity = Robolectric.buildActivity(GunmasterActivity.class).setup().get();
		renderer = EAGlView.renderer;
		width = GunmasterActivity.deviceWidth;
		height = GunmasterActivity.deviceHeight;
		// Four bytes (R, G, B, A) per pixel.
		framebuffer = new byte[width * height * 4];
		gl = FramebufferGL.create(framebuffer, width);
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void surfaceCreatedStartsEngineWithConnectivity() {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// The long shift gives 3221225472 bytes; 3 << 30 as an int would overflow.
		memory.totalMem = 3L << 30;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// A +1 hour offset is 3600000 ms, which the renderer sends to the engine as 3600 seconds.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
		renderer.onSurfaceCreated(gl, null);
		assertEquals(Arrays.asList("nativeInit(" + activity.getPackageCodePath() + ", " + (3L << 30) + ")",
				"nativeSendTimeZone(3600)", "nativeSetIsConnected(true)"), ShadowDestructoRenderer.log);

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// Each surface creation appends three entries, so the connectivity entry of this second
		// run is at 3 + 2 = 5 and the one after the next run is at 8.
		renderer.onSurfaceCreated(gl, null);
		assertEquals("nativeSetIsConnected(false)", ShadowDestructoRenderer.log.get(5));
		// A null active network takes isOnline's null branch and also reports false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		renderer.onSurfaceCreated(gl, null);
		assertEquals("nativeSetIsConnected(false)", ShadowDestructoRenderer.log.get(8));
	}

	@Test
	public void missingPackageAborts() {
		shadowOf(activity.getPackageManager()).removePackage("com.belsarel.Gunmaster");
		RuntimeException e = assertThrows(RuntimeException.class, () -> renderer.onSurfaceCreated(gl, null));
		assertEquals("Unable to locate assets, aborting...", e.getMessage());
		// The abort happens before the engine receives any call.
		assertTrue(ShadowDestructoRenderer.log.isEmpty());
	}

	@Test
	public void frameSendsClockThenDrawsAndKeepsGl() {
		// The timer value sent before drawing equals the clock value set here.
		SystemClock.setCurrentTimeMillis(5000);
		renderer.onDrawFrame(gl);
		assertEquals(Arrays.asList("nativeSetTimer(5000)", "nativeDraw()"), ShadowDestructoRenderer.log);
		// The renderer keeps the last GL handle it drew with.
		assertSame(gl, renderer.GL10Save);
	}

	@Test
	public void soundsAreIndexedInLoadOrderAndPlayedByThatIndex() throws Exception {
		addSound(R.raw.ak47_fire01, 500);
		addSound(R.raw.reload02, 700);
		// "no_such_sound" gets id 0 from getRawInt and produces no duration, and it does not use
		// up an index: reload02 is reported as 1.0, not 2.0.
		for (String name : new String[] { "ak47_fire01", "no_such_sound", "reload02" })
			renderer.loadSounds(name, activity, activity.getRawInt(name));
		assertEquals(Arrays.asList("nativeSetSoundDuration(0.0, 500.0)", "nativeSetSoundDuration(1.0, 700.0)"),
				ShadowDestructoRenderer.log);

		// soundPool is private, so it is reached by reflection.
		Field field = DestructoRenderer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(renderer));
		renderer.playSound(1);
		renderer.playSound(1);
		assertEquals(2, pool.getResourcePlaybacks(R.raw.reload02).size());
		renderer.stopSound(1);
		// Stopping adds no playback; the count still reflects only the two plays.
		assertEquals(2, pool.getResourcePlaybacks(R.raw.reload02).size());
		assertFalse(pool.wasResourcePlayed(R.raw.ak47_fire01));
		// ak47_fire01 plays only when index 0 is asked for, so indices follow load order.
		renderer.playSound(0);
		assertTrue(pool.wasResourcePlayed(R.raw.ak47_fire01));
	}

	private static void addSound(int id, int ms) {
		// Robolectric identifies a raw resource by this URI, so the duration registered here is
		// what the renderer reads back when it loads the sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.belsarel.Gunmaster/" + id),
				new ShadowMediaPlayer.MediaInfo(ms, 0));
	}

	@Test
	public void screenshotIsSavedUprightWithColoursInPlace() throws Exception {
		// top half of the screen red, bottom half green; GL rows count from the bottom
		for (int i = 0; i < width * height; i++) {
			// Row i / width counts from the bottom, so with a 720-row screen, rows 360 and above
			// (the top half on screen) get byte 0 (red) and the others get byte 1 (green); every
			// pixel gets opaque alpha.
			framebuffer[i * 4 + (i / width >= height / 2 ? 0 : 1)] = (byte) 255;
			framebuffer[i * 4 + 3] = (byte) 255;
		}
		// A frame is drawn first so the renderer holds this gl when it captures.
		renderer.onDrawFrame(gl);
		activity.prerenderNameGlobal = "shot.jpg";
		int counter = GunmasterActivity.screenShotCounter;
		renderer.captureToPhotoAlbum();
		assertEquals(counter + 1, GunmasterActivity.screenShotCounter);

		Bitmap shot = BitmapFactory.decodeStream(new FileInputStream(new File(activity.getFilesDir(), "shot.jpg")));
		// The file is 512x256 whatever the screen size, so the capture is scaled.
		assertEquals(512, shot.getWidth());
		assertEquals(256, shot.getHeight());
		// Points near the top and bottom edges of the centre column; red on top shows the
		// bottom-up GL rows were flipped and the channels kept. The loose 200/50 bounds allow for
		// JPEG loss.
		int top = shot.getPixel(256, 10), bottom = shot.getPixel(256, 245);
		assertTrue(Color.red(top) > 200 && Color.green(top) < 50 && Color.blue(top) < 50);
		assertTrue(Color.red(bottom) < 50 && Color.green(bottom) > 200 && Color.blue(bottom) < 50);
	}
}
