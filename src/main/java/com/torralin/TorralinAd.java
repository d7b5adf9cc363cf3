/*
 * Keeps one static quit dialog built from a layout with three buttons, and each button dismisses
 * the dialog before it acts. OnCreate must run before ShowQuit. ShowQuit shows whichever dialog
 * OnCreate built last and does not use its activity argument.
 */
package com.torralin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.engine.EngineActive;
import com.torralin.notification.R;

/**
 * The game's quit dialog: yes quits the game, more opens the maker's other games, cancel closes it.
 */
public class TorralinAd 
{
	static Dialog quitDialog = null;

	/**
	 * Builds the dialog for activity; ShowQuit shows the one built last.
	 */
	public static void OnCreate(Activity activity)
	{
		// Each OnCreate replaces the static dialog, and the listeners below reach the newest one
		// through the field.
		quitDialog = new Dialog(activity);
		quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		quitDialog.setContentView(R.layout.icz_quit_dlg);
		quitDialog.findViewById(R.id.quit_yes_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quitDialog.dismiss();
				EngineActive.quitApp();
			}
		});
		quitDialog.findViewById(R.id.quit_more_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quitDialog.dismiss();
				EngineActive.ShowMoreGames();
			}
		});
		quitDialog.findViewById(R.id.quit_cancel_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quitDialog.dismiss();
			}
		});
	}

	public static void ShowQuit(Activity activity)
	{
		quitDialog.show();
	}
}
