// Stand-in for the banner view of Google's ads SDK, which no registry here serves. It loads and
// shows no ad: it is an empty view that takes the calls AdManager makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The SDK throws IllegalStateException when no ad size or ad unit id was set; this accepts any
	 * call, even a null request.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
