package btc.free.get.crane.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appodeal.ads.NativeMediaView;

import free.monero.R;

public class AppodealInterActivity_ViewBinding<T extends AppodealInterActivity> implements Unbinder {
	protected T target;

	public AppodealInterActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon_ad_activity, "field 'iconImageView'", ImageView.class);
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title_ad_activity, "field 'titleTextView'", TextView.class);
		target.flClick = Utils.findRequiredViewAsType(source, R.id.flClick, "field 'flClick'", FrameLayout.class);
		target.containerAd = Utils.findRequiredViewAsType(source,R.id.container_load_ad,"field 'containerAd'", RelativeLayout.class);
		target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description_ad_activity, "field 'descriptionTextView'", TextView.class);
		target.loadButton = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'loadButton'", ImageButton.class);
		target.installTextView = Utils.findRequiredViewAsType(source, R.id.txt_install, "field 'installTextView'", TextView.class);
		target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices_ad_activity, "field 'adChoicesContainer'", FrameLayout.class);
		target.rlContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_activity, "field 'rlContainer'", RelativeLayout.class);
		target.rlAdMobNative = Utils.findRequiredViewAsType(source, R.id.rl_admob_native, "field 'rlAdMobNative'", RelativeLayout.class);
		target.imgBigPic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
		target.mediaView = Utils.findRequiredViewAsType(source,R.id.mediaView,"field 'mediaView'", NativeMediaView.class);
		target.star1 = Utils.findRequiredViewAsType(source, R.id.star1,"field 'star1'", ImageView.class);
		target.star2 = Utils.findRequiredViewAsType(source, R.id.star2,"field 'star2'", ImageView.class);
		target.star3 = Utils.findRequiredViewAsType(source, R.id.star3,"field 'star3'", ImageView.class);
		target.star4 = Utils.findRequiredViewAsType(source, R.id.star4,"field 'star4'", ImageView.class);
		target.star5 = Utils.findRequiredViewAsType(source, R.id.star5,"field 'star5'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.iconImageView = null;
		target.titleTextView = null;
		target.flClick = null;
		target.containerAd = null;
		target.descriptionTextView = null;
		target.loadButton = null;
		target.installTextView = null;
		target.adChoicesContainer = null;
		target.rlContainer = null;
		target.rlAdMobNative = null;
		target.imgBigPic = null;
		target.mediaView = null;
		target.star1 = null;
		target.star2 = null;
		target.star3 = null;
		target.star4 = null;
		target.star5 = null;

		this.target = null;
	}
}
