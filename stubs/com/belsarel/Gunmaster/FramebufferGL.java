// GL stand-in: there is no GPU here. A GL10 whose only working call is glReadPixels, which copies
// the asked region from a framebuffer that the run fills: RGBA bytes, rows from the bottom up.
package com.belsarel.Gunmaster;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public class FramebufferGL {

	public static GL10 create(byte[] framebuffer, int width) {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glReadPixels")) {
						int x = (Integer) args[0], y = (Integer) args[1], w = (Integer) args[2], h = (Integer) args[3];
						ByteBuffer pixels = (ByteBuffer) args[6];
						for (int row = 0; row < h; row++)
							pixels.put(row * w * 4, framebuffer, ((y + row) * width + x) * 4, w * 4);
					}
					return null;
				});
	}
}
