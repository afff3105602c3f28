/*
 * Checks that EAGlView passes multi-touch events to the engine keyed by pointer id, not pointer
 * index. The test takes the view as the content's only child and sends a down, second-pointer
 * down, move, second-pointer up, up and cancel sequence built by event. It then compares the
 * complete recorded sequence of engine calls.
 */
package com.belsarel.Gunmaster;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EAGlViewTest {

	@Test
	public void touchesReachEngineWithPointerIds() {
		ShadowDestructoRenderer.log.clear();
		View view = ((ViewGroup) Robolectric.buildActivity(GunmasterActivity.class).setup().get().findViewById(android.R.id.content)).getChildAt(0);
		// The pointer index sits in the bits above the shift, so this marks index 1, the pointer
		// with id 3.
		int secondIndex = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		assertTrue(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 20)));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | secondIndex, 10, 20, 30, 40));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | secondIndex, 11, 21, 31, 41));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 12, 22));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, 13, 23));
		// A move reports every pointer, a pointer-up ends only the pointer it names (id 3), and a
		// cancel is reported as an end.
		assertEquals(Arrays.asList("nativeTouchBegin(7, 10.0, 20.0)", "nativeTouchBegin(3, 30.0, 40.0)",
				"nativeTouchMove(7, 11.0, 21.0)", "nativeTouchMove(3, 31.0, 41.0)", "nativeTouchEnd(3, 31.0, 41.0)",
				"nativeTouchEnd(7, 12.0, 22.0)", "nativeTouchEnd(7, 13.0, 23.0)"), ShadowDestructoRenderer.log);
	}

	// pointer i has id 7 - 4 * i, so that ids and indices differ
	private static MotionEvent event(int action, float... xy) {
		// Two floats per pointer: pointer i takes xy[2i] and xy[2i + 1], with ids 7, then 3.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = 7 - 4 * i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Zero times, meta and button state, precision 1, and zero device, edge flags, source and
		// flags.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
