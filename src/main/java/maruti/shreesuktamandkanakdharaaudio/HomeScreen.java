/*
 * Home menu with four image buttons. Two of them open the text-and-audio screen with a key in the
 * "from" extra. The other two open store links when a network is present and show a message
 * otherwise. One shared listener handles all four by view id and fades the tapped view first.
 */
package maruti.shreesuktamandkanakdharaaudio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import d.AdManager;
import d.AppConstants;
import d.AppUtils;
import d.Prefs;
import d.TextTransform;

public class HomeScreen extends BaseActivity {
	ImageView imageSuktam, imageKanakdhara, rate, moreapp;
	Animation fadeOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		// A 300 ms fade from full to zero opacity, shared by all buttons and started on each tap.
		fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(300);
		if (Prefs.isReady()){
			imageSuktam = findViewById(R.id.home_suktam);
			imageKanakdhara = findViewById(R.id.home_kanakdhara);
			rate = findViewById(R.id.home_rate);
			moreapp = findViewById(R.id.home_moreapp);
			}
		imageSuktam.setOnClickListener(clickListener());
		imageKanakdhara.setOnClickListener(clickListener());
		rate.setOnClickListener(clickListener());
		moreapp.setOnClickListener(clickListener());
	}

	public View.OnClickListener clickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(fadeOut);
				// Built on every tap but used only by the two text buttons.
				Intent intent = new Intent(getActivity(), DescScreen.class);
				switch (v.getId()) {
				case R.id.home_suktam:
					intent.putExtra("from", AppConstants.suktamKey);
					startActivity(intent);
					// Finishing here leaves the text screen alone on the stack, and its back
					// handler brings Home back through an intent.
					finish();
					break;

				case R.id.home_kanakdhara:
					intent.putExtra("from", AppConstants.kanakdharaKey);
					startActivity(intent);
					finish();
					break;
				case R.id.home_rate:
					// The store links are tried only when AppUtils reports a connection.
					if (AppUtils.checkNetwork(getActivity())) {
						AppUtils.openLink(getActivity(), "market://details?id=example.shreesuktamandkanakdharaaudio");
					} else {
						AppUtils.showMessage(getActivity(), getResources()
								.getString(R.string.no_internet_hindi));
					}
					break;
				case R.id.home_moreapp:
					if (AppUtils.checkNetwork(getActivity())) {
						AppUtils.openLink(
								getActivity(),
								"market://search?q=pub:Example+Apps");
					} else {
						AppUtils.showMessage(getActivity(), getResources()
								.getString(R.string.no_internet_hindi));
					}
					break;
				}
			}
		};
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Composes a string by passing AdManager's base string through TextTransform and Prefs.extend,
	 * then appending BaseActivity's fixed suffix.
	 */
	public static String getAppKey(){
		return appendPackageSuffix(Prefs.extend(TextTransform.apply(AdManager.baseString())));
	}

}
