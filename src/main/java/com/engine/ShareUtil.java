/*
 * Builds an ACTION_SEND image intent whose text is formatted with the app's label, a link and msg.
 * It then opens the system chooser, or targets the first installed share activity whose package
 * contains a given tool name. hasShareTool runs the same search ahead of time. The default link is
 * the Play Store page of this package.
 */
package com.engine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;

/**
 * Sends a text with an image. In the text, %1$s is the game's name, %2$s its store link and %3$s
 * msg.
 */
public class ShareUtil 
{
	public static void share(Activity activity, String text, String msg, File file)
	{
		activity.startActivity(Intent.createChooser(
				getShareIntent(activity, getStoreLink(activity), text, msg, file), null));
	}

	public static void fixtoolshare(String toolName, Activity activity, String text, String msg, File file)
	{
		fixtoolshareurl(toolName, getStoreLink(activity), activity, text, msg, file);
	}

	/**
	 * Like fixtoolshare, with url as the link. Without a matching tool the system chooser opens.
	 */
	public static void fixtoolshareurl(String toolName, String url, Activity activity, String text, String msg, File file)
	{
		Intent intent = getShareIntent(activity, url, text, msg, file);
		ResolveInfo tool = findShareTool(activity, toolName);
		if (tool == null) {
			activity.startActivity(Intent.createChooser(intent, null));
			return;
		}
		// Setting the class makes the intent explicit, so it skips the chooser and goes straight
		// to that tool's activity.
		intent.setClassName(tool.activityInfo.packageName, tool.activityInfo.name);
		activity.startActivity(intent);
	}

	public static boolean hasShareTool(Activity activity, String toolName)
	{
		return findShareTool(activity, toolName) != null;
	}

	/**
	 * The first installed share target whose package name contains toolName.
	 */
	private static ResolveInfo findShareTool(Activity activity, String toolName)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
			// A plain substring test, so a short name can match several packages; the first one in
			// the package manager's order wins.
			if (info.activityInfo.packageName.contains(toolName))
				return info;
		}
		return null;
	}

	private static String getStoreLink(Activity activity)
	{
		return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}

	private static Intent getShareIntent(Activity activity, String url, String text, String msg, File file)
	{
		String name = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		// Arguments are positional: a text of "%1$s: %3$s %2$s" gives the label, then msg, then
		// the url.
		intent.putExtra(Intent.EXTRA_TEXT, String.format(text, name, url, msg));
		// ShareFileUtil returns null when it cannot copy the image; the text then goes alone.
		if (file != null)
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		return intent;
	}
}
