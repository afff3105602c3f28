// Start command (see README): starts GunmasterActivity on Robolectric's phone, plays the GL
// thread's part with the GL stand-in, sends a touch and prints what the engine stand-in received.
package com.belsarel.Gunmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GunmasterLauncher {

	@Test
	public void start() {
		ShadowDestructoRenderer.log.clear();
		GunmasterActivity activity = Robolectric.buildActivity(GunmasterActivity.class).setup().get();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 2L << 30 is 2,147,483,648 bytes (2 GiB); Robolectric's ActivityManager then reports this
		// set value, where a real phone reports its own memory.
		memory.totalMem = 2L << 30;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

		GL10 gl = FramebufferGL.create(new byte[GunmasterActivity.deviceWidth * GunmasterActivity.deviceHeight * 4], GunmasterActivity.deviceWidth);
		DestructoRenderer renderer = EAGlView.renderer;
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, GunmasterActivity.deviceWidth, GunmasterActivity.deviceHeight);
		for (int frame = 0; frame < 3; frame++) {
			renderer.onDrawFrame(gl);
			SystemClock.sleep(33);
		}

		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 640, 360, 0));
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 650, 370, 0));

		System.out.println("engine stand-in received:");
		for (String call : ShadowDestructoRenderer.log)
			System.out.println("  " + call);
	}
}
