/*
 * Copies an asset, in 8 KB chunks, into a file of the same name at the root of external storage.
 */
package com.engine;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app that receives a share cannot read the game's assets, so the image is copied to external
 * storage first.
 */
public class ShareFileUtil 
{
	/**
	 * Returns the copy of the asset name, or null when it cannot be written.
	 */
	public static File getShareFileFromAsset(Context context, String name)
	{
		try {
			// An existing file with that name is overwritten.
			File file = new File(Environment.getExternalStorageDirectory(), name);
			InputStream in = context.getAssets().open(name);
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int len;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);
			out.close();
			in.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
