// Engine stand-in: the game's native engine can't be had here. This Robolectric shadow takes the
// native calls of DestructoRenderer and records each with its arguments in one log, which
// ShadowEAGlView and ShadowGunmasterActivity write to as well; tests and GunmasterLauncher read it.
package com.belsarel.Gunmaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belsarel.Gunmaster.DestructoRenderer", isInAndroidSdk = false)
public class ShadowDestructoRenderer {

	public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	static void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++)
			call.append(i == 0 ? "" : ", ").append(args[i]);
		log.add(call.append(')').toString());
	}

	@Implementation
	protected static void nativeInit(String packageCodePath, long totalMemory) {
		record("nativeInit", packageCodePath, totalMemory);
	}

	@Implementation
	protected static void nativeSetTimer(long value) {
		record("nativeSetTimer", value);
	}

	@Implementation
	protected static void nativeDraw() {
		record("nativeDraw");
	}

	@Implementation
	protected void nativeSendTimeZone(int TimeZoneSecs) {
		record("nativeSendTimeZone", TimeZoneSecs);
	}

	@Implementation
	protected static void nativeSetSoundDuration(float id, float duration) {
		record("nativeSetSoundDuration", id, duration);
	}
}
