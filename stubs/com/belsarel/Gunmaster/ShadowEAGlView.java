// Engine stand-in: records EAGlView's native touch calls in ShadowDestructoRenderer's log.
package com.belsarel.Gunmaster;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(className = "com.belsarel.Gunmaster.EAGlView", isInAndroidSdk = false)
public class ShadowEAGlView extends ShadowGLSurfaceView {

	@Implementation
	protected static void nativeTouchBegin(int id, float x, float y) {
		ShadowDestructoRenderer.record("nativeTouchBegin", id, x, y);
	}

	@Implementation
	protected static void nativeTouchEnd(int id, float x, float y) {
		ShadowDestructoRenderer.record("nativeTouchEnd", id, x, y);
	}

	@Implementation
	protected static void nativeTouchMove(int id, float x, float y) {
		ShadowDestructoRenderer.record("nativeTouchMove", id, x, y);
	}
}
