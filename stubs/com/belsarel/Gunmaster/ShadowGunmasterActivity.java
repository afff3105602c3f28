// Engine stand-in: records GunmasterActivity's native call in ShadowDestructoRenderer's log.
package com.belsarel.Gunmaster;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(className = "com.belsarel.Gunmaster.GunmasterActivity", isInAndroidSdk = false)
public class ShadowGunmasterActivity extends ShadowActivity {

	@Implementation
	protected void nativeSetIsConnected(boolean isConnected) {
		ShadowDestructoRenderer.record("nativeSetIsConnected", isConnected);
	}
}
