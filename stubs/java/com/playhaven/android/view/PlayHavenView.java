// Stand-in for the PlayHaven Android SDK's PlayHavenView: only its DismissType.
package com.playhaven.android.view;

public class PlayHavenView {
	public enum DismissType {
		/**
		 * Only SelfClose exists here; the SDK also has BackButton and others.
		 */
		SelfClose
	}
}
