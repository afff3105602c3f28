/*
 * Drives the game's native engine from the GL thread and holds its sound and screenshot helpers.
 * When the surface is created, native code gets the installed package path, total memory, the time
 * zone offset and the connection state; each frame then passes the current time to native code,
 * draws, and sleeps to hold the rate near 30 fps. Sounds are loaded into a SoundPool in order, so
 * the index of each loaded sound is also its play index. The screenshot path reads pixels through
 * the GL handle saved by the last drawn frame.
 */
package com.belsarel.Gunmaster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.TimeZone;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer for EAGlView; onSurfaceCreated sets the static instance so other code can reach it.
 */
class DestructoRenderer implements GLSurfaceView.Renderer {

	// JNI Methods

	private static native void nativeInit(String packageCodePath, long totalMemory);

	private static native void nativeSetTimer(long value);

	private static native void nativeDraw();

	private static native void nativeSetSpeedProcessor();

	public native void nativeSendTimeZone(int TimeZoneSecs);

	//sounds
	private static native void nativeSetSoundDuration(float id, float duration);

	/**
	 * Set in onSurfaceCreated, not in the constructor, so it stays null until a surface exists.
	 */
	public static DestructoRenderer instance = null;
	/**
	 * Saved on each frame so captureToPhotoAlbum can call glReadPixels; it is null until the first
	 * onDrawFrame.
	 */
	public GL10 GL10Save;
	private Context context;
	//mediaplayer
	public MediaPlayer mediaPlayer;
	//soundpool
	private SoundPool soundPool;
	//sounds
	private int soundCount;
	/**
	 * One slot per loaded sound holding the stream id of its latest play; -1 means it has never
	 * been played.
	 */
	private int[] soundStreamId;
	//max sounds
	public final static int MAX_COUNT_SOUNDS = 150;
	//music is playing
	private boolean musicPlaying;

	public DestructoRenderer(Context context) {
		super();
		Log.d("", "DestructoRenderer init 1");
		this.context = context;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.d("onSomething", "onSurfaceCreated()");
		instance = this;
		musicPlaying = false;

		PackageManager pm = this.context.getPackageManager();
		ApplicationInfo ai;
		try {
			ai = pm.getApplicationInfo("com.belsarel.Gunmaster", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		String path = ai.sourceDir;
		// The APK path from sourceDir is what native code gets to find its assets.
		nativeInit(path, GunmasterActivity.instance.getTotalMemory());

                // send timezone offset
		TimeZone tz = TimeZone.getDefault();
		// getRawOffset is in milliseconds and ignores daylight saving, so UTC+2 gives 7200000 /
		// 1000 = 7200 seconds.
		nativeSendTimeZone( tz.getRawOffset() / 1000);

                if (GunmasterActivity.instance.isOnline()) {
                        GunmasterActivity.instance.nativeSetIsConnected(true);
	        } else {
        	        GunmasterActivity.instance.nativeSetIsConnected(false);
		}
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {

		Log.d("onSomething", "onSurfaceChanged()");
	}

	public void onDrawFrame(GL10 gl) {

		long start = System.currentTimeMillis();

		// The timer is set before the draw so the frame runs against this frame's start time.
		nativeSetTimer(start);

		nativeDraw();

		GL10Save = gl;

		// cap the frame rate at about 30 fps
		long diff = 33 - (System.currentTimeMillis() - start);
		// A frame that takes 20 ms sleeps 13 ms; one that takes 40 ms gives -7, which is clamped
		// to 0 so there is no sleep.
		if (diff < 0)
			diff = 0;
		try {
			Thread.sleep(diff);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	//************************************************** sounds ********************************************************
	public void soundsInit()
	{
		//init sounds
		soundCount = 0;
		// soundsInit must run before loadSounds, playSound or the stop methods, since they all use
		// this array and the pool.
		soundStreamId = new int[MAX_COUNT_SOUNDS];
		for (int i=0; i < MAX_COUNT_SOUNDS; i++)
			soundStreamId[i] = -1;
		//init soundpool
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * A sound is counted only when rawID is nonzero; the duration in milliseconds from a
	 * short-lived MediaPlayer goes to native code under the current soundCount index.
	 */
	public void loadSounds(String sound, Context context, int rawID)
	{
		MediaPlayer mp = null;
		boolean rawFound = false;
		Log.d("Size of soundCount","loadsounds v jave 0");
		if(rawID != 0)
		{
			Log.d("Size of soundCount","loadsounds v jave 1");
			//load into the pool
			soundPool.load(context, rawID, 0);
			mp = MediaPlayer.create(context, rawID);
			rawFound = true;
		}
		//set sound duration
		if(rawFound)
		{
			float duration = mp.getDuration();
			nativeSetSoundDuration(soundCount, duration);
			mp.release();
			soundCount++;
		}
	}

	/**
	 * Uses the sample id id + 1, which relies on the pool numbering loaded samples from 1 in the
	 * order loadSounds loaded them.
	 */
	public void playSound(int id)
	{
		Log.d("sound", "volam play sounds");
		//play sound
		soundStreamId[id] = soundPool.play(id + 1, 1, 1, 0, 0, 1);
		//set volume
		soundPool.setVolume(soundStreamId[id] , GunmasterActivity.instance.soundVolume, GunmasterActivity.instance.soundVolume);
	}

	public void stopSound(int id)
	{
		soundPool.stop(soundStreamId[id]);
	}

	public void stopAllSounds()
	{
		Log.d("Size of soundCount",Integer.toString(soundCount));
		// Only indices below soundCount are checked, and slots still at -1 are skipped because
		// they were never played.
		for(int i = 0; i < soundCount; i++)
		{
			if(i < MAX_COUNT_SOUNDS)
			{
				if(	soundStreamId[i] != -1 )
				{
					soundPool.stop(soundStreamId[i]);
				}
			}
			else
			{
				Log.d("Sound Error", "soundCount >= MAX_COUNT_SOUNDS");
			}
		}
	}
	
	public void captureToPhotoAlbum()
	{
		System.out.println("captureToPhotoAlbum 1");
		
		GunmasterActivity.screenShotCounter++;
		
		// A fixed 512x256 region is read from near the screen centre; on a 1280x720 screen x = 640
		// - 254 = 386 and y = 360 - 126 = 234.
		int w = 512;
        int h = 256;
        int sz = w * h;
        
        Log.d("size", "width screenu:" + w);
    	Log.d("size", "height screenu:" + h);
        
        final ByteBuffer buf = ByteBuffer.allocateDirect(sz * 4);
        buf.order(ByteOrder.nativeOrder());
        int x = GunmasterActivity.deviceWidth/2 - 254;
		int y = GunmasterActivity.deviceHeight/2 - 126;
        // Must run on the GL thread after at least one frame, because GL10Save is only set in
        // onDrawFrame.
        GL10Save.glReadPixels(x, y, w, h,
        				GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);
        final int pixels[] = new int[sz];
        buf.asIntBuffer().get(pixels);

        // fill bottom-up, since GL rows start at the bottom
        final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // The offset starts at the last row and the stride of -w steps back one row at a time,
        // which turns the bottom-first GL rows upright.
        bmp.setPixels(pixels, w*(h-1), -w, 0, 0, w, h);
        // flip Red and Blue
        short[] swapbuf = new short[sz];
        ShortBuffer swap = ShortBuffer.wrap(swapbuf);
        bmp.copyPixelsToBuffer(swap);
        for(int i=0; i<sz; ++i) {
            short v = swapbuf[i];
            // In RGB565 this swaps the 5-bit fields in bits 0-4 and bits 11-15 and keeps the 6-bit
            // middle field.
            swapbuf[i] = (short)((v&0x1f)<<11 | (v&0x7e0) | (v&0xf800)>>11);
        }
        swap.rewind();
        bmp.copyPixelsFromBuffer(swap);
        
        //saving
        try {
	        //create/save screenshot
	        File dir  = new File(GunmasterActivity.instance.getApplicationContext().getFilesDir() + File.separator);
	        if( !dir.exists() )
			{
			    if( !dir.mkdirs() )
			    {
			    	Log.d("ERR","problem making directory");
			    }
			}
	        
			// The file is written in the app's internal files directory under prerenderNameGlobal,
			// so each capture replaces the previous file of that name.
			File fileName = new File(dir.getPath()+ File.separator + GunmasterActivity.instance.prerenderNameGlobal);
			Log.d("screenshot",fileName.getPath());

	        if( !fileName.exists() ) 
        	{
	   	        	fileName.createNewFile();
	        }
	        
			FileOutputStream out = new FileOutputStream(fileName);
			try {
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
	        
				out.flush();
			} finally {
				out.close();
			}
			
			// Tell the media scanner about the new file so that it is
	   	    // immediately available to the user.
	   	    GunmasterActivity.instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, 
	   	    						Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }catch(Exception e) {
         e.printStackTrace();
        }
	}
}
