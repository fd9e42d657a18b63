package btc.free.get.crane.data;

import android.view.View;

public class AdItem {

	public int kind = 0;
	public AdHolder holder;
	public AdViewData viewData;

	public static AdItem create(int type,
								String action,
								String footer,
								String label,
								String title,
								String description) {

		AdItem adItem = new AdItem();
		adItem.viewData = new AdViewData();

		adItem.viewData.type = type;
		adItem.viewData.callToAction = action;
		adItem.viewData.footer = footer;
		adItem.viewData.label = label;
		adItem.viewData.headline = title;
		adItem.viewData.body = description;
		return adItem;
	}

	public static class AdViewData {
		public String callToAction;
		public String footer;
		public String label;
		public String headline;
		public String body;
		public int type;
		public int layoutRes;

		public View.OnClickListener clickListener;
	}
}
