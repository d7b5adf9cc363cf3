// Stand-in for the PlayHaven Android SDK's Windowed: a dialog that displays a loaded placement and
// tells the placement's listener when it is dismissed.
package com.playhaven.android.view;

import android.app.Dialog;
import android.content.Context;

import com.playhaven.android.Placement;

public class Windowed extends Dialog {
	public Windowed(Context context, Placement placement) {
		super(context);
		// Every dismissal reports SelfClose with no data here.
		setOnDismissListener(d -> placement.getListener().contentDismissed(placement, PlayHavenView.DismissType.SelfClose, null));
	}
}
