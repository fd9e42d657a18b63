package btc.free.get.crane.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btc.free.get.crane.ads.InterstitialAdHelper;
import btc.free.get.crane.helper.AdSetup;
import btc.free.get.crane.helper.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeMediaView;
import com.squareup.picasso.Picasso;

import free.monero.R;

public class AppodealInterActivity extends AppCompatActivity {

	@BindView(R.id.img_icon_ad_activity)
	protected ImageView iconImageView;
	@BindView(R.id.txt_title_ad_activity)
	protected TextView titleTextView;
	@BindView(R.id.flClick)
	protected FrameLayout flClick;
	@BindView(R.id.container_load_ad)
	protected RelativeLayout containerAd;
	@BindView(R.id.txt_description_ad_activity)
	protected TextView descriptionTextView;
	@BindView(R.id.btn_load)
	protected ImageButton loadButton;
	@BindView(R.id.txt_install)
	protected TextView installTextView;
	@BindView(R.id.container_ad_choices_ad_activity)
	protected FrameLayout adChoicesContainer;
	@BindView(R.id.container_ad_activity)
	protected RelativeLayout rlContainer;
	@BindView(R.id.rl_admob_native)
	protected RelativeLayout rlAdMobNative;
	@BindView(R.id.img_big_pic)
	protected ImageView imgBigPic;
	@BindView(R.id.mediaView)
	protected NativeMediaView mediaView;

	@BindView(R.id.star1)
	protected ImageView star1;
	@BindView(R.id.star2)
	protected ImageView star2;
	@BindView(R.id.star3)
	protected ImageView star3;
	@BindView(R.id.star4)
	protected ImageView star4;
	@BindView(R.id.star5)
	protected ImageView star5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		NativeAd nativeAd = InterstitialAdHelper.nativeAd;
		if (nativeAd == null) {
			InterstitialAdHelper.show(true);
			finish();
			return;
		}

		setContentView(R.layout.appodeal_inter_back);
		ButterKnife.bind(this);

		AdSetup.init(this);
		bindAd(nativeAd);
	}

	private void bindAd(NativeAd nativeAd) {
		String title = nativeAd.getTitle();
		String iconUrl = nativeAd.getIconUrl();
		if (iconUrl != null) {
			Picasso.with(this).load(iconUrl).into(iconImageView);
		}
		String imgPic = nativeAd.getMainImageUrl();
		if (!TextUtils.isEmpty(imgPic)) {
			imgBigPic.setVisibility(View.VISIBLE);
			Picasso.with(this).load(imgPic).into(imgBigPic);
		}

		animateStar(star1, 100);
		animateStar(star2, 200);
		animateStar(star3, 300);
		animateStar(star4, 400);
		animateStar(star5, 500);
		animateStar(loadButton, 500);
		String action = nativeAd.getCallToAction();
		String description = nativeAd.getDescription();
		if (!TextUtils.isEmpty(title)) {
			titleTextView.setText(title);
		}
		if (!TextUtils.isEmpty(action)) {
			installTextView.setText(action);

			nativeAd.registerViewForInteraction(containerAd);
		} else {
			nativeAd.registerViewForInteraction(rlContainer);
		}

		if (nativeAd.containsVideo()) {
			// Container for video from the network.
			mediaView.setVisibility(View.VISIBLE);
			// Reference to the view of the SDK internal player
			nativeAd.setNativeMediaView(mediaView);
		} else {
			mediaView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(description)) {
			descriptionTextView.setText(description);
		} else {
			descriptionTextView.setVisibility(View.INVISIBLE);
		}

		Analytics.logEvent("Appodeal shownAd");

		InterstitialAdHelper.nativeAd = null;
	}

	protected void animateStar(View view, int startDelay){
		view.setAlpha(0.0f);
		view.setScaleX(0.5f);
		view.setScaleY(0.5f);
		view.animate()
				.setStartDelay(startDelay)
				.setDuration(200)
				.setInterpolator(new OvershootInterpolator())
				.alpha(1f)
				.scaleX(1f)
				.scaleY(1f);
	}

	@Override
	public void onBackPressed() {
		closeAd(false);
	}

	public void closeAd(boolean clicked) {
		finishActivity();
	}

	public void finishActivity() {
		super.finish();
	}
}
