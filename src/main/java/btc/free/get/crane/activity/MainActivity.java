/*
 * Runs the main screen: it shows the stored balance and spin count, two countdown-gated reward
 * buttons, content built by ScreenContentFactory and a navigation drawer. onCreate either hands
 * off to the tutorial and finishes, or grants the daily bonus, registers a connectivity receiver,
 * sets up ads and builds the controls. Reward buttons leave for ResultActivity under request codes
 * 973 and 9372, and 889 chains into 973. onActivityResult credits the shared UserState held by App
 * and then refreshes the counters. The resume/pause pair and the connectivity callbacks share the
 * dataLoaded flag, which decides when content is rebuilt and when the covers accept clicks.
 */
package btc.free.get.crane.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import btc.free.get.crane.App;
import btc.free.get.crane.ads.InterstitialAdHelper;
import btc.free.get.crane.drawer.DrawerItemsBuilder;
import btc.free.get.crane.control.CountdownController;
import btc.free.get.crane.control.DrawerControl;
import btc.free.get.crane.control.RewardPopup;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.dilaog.FreeSpinDialogHelper;
import btc.free.get.crane.dilaog.PayoutDialogHelper;
import btc.free.get.crane.helper.AdSetup;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.AppPrefs;
import btc.free.get.crane.helper.BalanceUtils;
import btc.free.get.crane.helper.CommonUtils;
import btc.free.get.crane.helper.DisplayUtils;
import btc.free.get.crane.receiver.NetworkStateReceiver;
import btc.free.get.crane.screencontent.ScreenContentFactory;
import btc.free.get.crane.tutorial.TutorialActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

import java.util.Random;

import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.core.AppInfoHelper;
import serverconfig.great.app.serverconfig.core.ConfigStorage;

public class MainActivity extends BaseActivity implements
		DrawerItemsBuilder.NavigationListener, FreeSpinDialogHelper.FreeSpinListener, NetworkStateReceiver.NetworkStateListener {

	@BindView(R.id.abOffers)
	protected ImageView abOffers;
	@BindView(R.id.abShare)
	protected ImageView abShare;
	@BindView(R.id.abDollar)
	protected ImageView abDollar;
	@BindView(R.id.abMenu)
	protected ImageView abMenu;
	@BindView(R.id.vMargin)
	protected View vMargin;

	@BindView(R.id.text_switcher)
	protected TextSwitcher textSwitcher;
	@BindView(R.id.energy_switcher)
	protected TextSwitcher energySwitcher;

	@BindView(R.id.ivCounter1)
	protected ImageView ivCounter1;
	@BindView(R.id.tvCounter1)
	protected TextView tvCounter1;
	@BindView(R.id.ivCover1)
	protected ImageView ivCover1;
	@BindView(R.id.llCounter1)
	protected View llCounter1;

	@BindView(R.id.ivCounter2)
	protected ImageView ivCounter2;
	@BindView(R.id.tvCounter2)
	protected TextView tvCounter2;
	@BindView(R.id.ivCover2)
	protected ImageView ivCover2;
	@BindView(R.id.llCounter2)
	protected View llCounter2;

	@BindView(R.id.llContent)
	protected LinearLayout llContent;

	@BindView(R.id.drawer_layout)
	protected DrawerLayout mDrawerLayout;

	@BindView(R.id.nav_view)
	protected NavigationView navigationView;

	/**
	 * Each controller counts down against its own last-ad timestamp in UserState. Both are created
	 * only in initControls, which runs only when the tutorial was not started.
	 */
	private CountdownController counterControl1;
	private CountdownController counterControl2;

	/**
	 * Set only when onCreate hands off to the tutorial. onDestroy then skips unregistering the
	 * receiver, which is never registered on that path.
	 */
	private boolean tutorialStarted = false;
	private ScreenContentFactory screenContent;
	private Random random = new Random();
	/**
	 * Set by markRatePending before the user leaves to rate the app. The next onResume pays the
	 * reward once and clears the flag.
	 */
	private boolean ratePending = false;
	private NetworkStateReceiver networkReceiver;
	private boolean dataLoaded = false;

	@Override
	protected void setContentLayout() {

		// Lets the layout draw under the status bar. onCreate then sizes vMargin to the status bar
		// height so the content starts below it.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
		}
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			vMargin.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
		}
		// The offers button is shown only after more than the configured delay, in milliseconds,
		// has passed since the first recorded launch. Before that it keeps the visibility set in
		// the layout.
		if (System.currentTimeMillis() - ConfigStorage.getInstance().getFirstLaunchTime() > AppConfig.getInstance().getOffersShowDelay()) {
			abOffers.setVisibility(View.VISIBLE);
		}

		// When the tutorial is started, this activity is already finishing, so none of the setup
		// below runs.
		if(!showTutorialIfNeeded()) {

			AppInfoHelper.init(this, "1.2", getString(R.string.app_name));

			checkDailyBonus();
			networkReceiver = new NetworkStateReceiver();
			networkReceiver.addListener(this);
			registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			AdSetup.init(this);
			initControls();
		}
	}

	private void checkDailyBonus() {
		// 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day. A last spin 25 hours ago passes
		// the check. The timestamp is reset to now before the spin is added, so a second check on
		// the same day grants nothing.
		if (System.currentTimeMillis() - App.getUserState().lastSpinTime > 24 * 60 * 60 * 1000) {
			UserState userState = App.getUserState();
			userState.lastSpinTime = System.currentTimeMillis();
			userState.addSpin(1);
			// Writes the changed state back through App, as every reward path in this class does.
			App.setUserState(userState);
			showFreeSpinDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Silent refresh: it redraws the balance and spins without popups, since other screens may
		// have changed them.
		updateCounters(true);
		counterControl1.startTimer();
		counterControl2.startTimer();
		// dataLoaded makes the content build at most once per resume. onPause clears it, so every
		// return to the screen rebuilds it for the current connectivity. Content built offline
		// leaves it clear, so that the network coming back rebuilds it.
		if(!dataLoaded){
			dataLoaded = CommonUtils.isNetworkAvailable(MainActivity.this);
			screenContent.create(dataLoaded);
		}
		// check if app has been rated: give a reward if true
		if (ratePending) {
			// The 500 ms delay pays the reward after the screen has resumed. ratePending is
			// cleared at once, so a second resume before the Runnable fires does not queue another
			// payment.
			App.getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Pays 1000 income steps and adds no spins.
					App.getUserState().addIncome(AppConstants.INCOME_STEP * 1000.0);
					App.getUserState().addSpin(0);
					App.setUserState(App.getUserState());
					updateCounters(false);
					Toast.makeText(MainActivity.this, R.string.thanks_for_rate, Toast.LENGTH_LONG).show();
				}
			}, 500);
			ratePending = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		dataLoaded = false;
		counterControl1.stopTimer();
		counterControl2.stopTimer();
	}

	@OnClick
    public void shareClicked() {
		CommonUtils.shareApp(this, false);
	}

	/**
	 * Builds the drawer, both countdowns, the content factory and the text switchers. It uses
	 * bound views, so it must run after ButterKnife.bind.
	 */
	private void initControls() {
		View navHeader = navigationView.getHeaderView(0);
		new DrawerControl(this, mDrawerLayout, navHeader);

		counterControl1 = new CountdownController(tvCounter1, llCounter1, ivCover1, new CountdownController.CountdownSource() {
			@Override
			public long getRemaining() {
				// Remaining time is the last ad time plus the duration minus now. For example, a
				// last ad at 1,000,000 ms, a duration of 60,000 and now at 1,030,000 give 30,000
				// ms. A value of zero or less means the deadline has passed.
				return App.getUserState().lastAdTime1 + counterControl1.getDuration() - System.currentTimeMillis();
			}

			@Override
			public void onExpired() {
				// Moving the timestamp to now and saving it makes the next getRemaining call
				// return the full duration again.
				UserState userState = App.getUserState();
				userState.lastAdTime1 = System.currentTimeMillis();
				App.setUserState(userState);
			}
		});
		counterControl1.setDuration(AppConstants.COUNTER_DURATION);

		counterControl2 = new CountdownController(tvCounter2, llCounter2, ivCover2, new CountdownController.CountdownSource() {
			@Override
			public long getRemaining() {
				return App.getUserState().lastAdTime2 + counterControl2.getDuration() - System.currentTimeMillis();
			}

			@Override
			public void onExpired() {
				UserState userState = App.getUserState();
				userState.lastAdTime2 = System.currentTimeMillis();
				App.setUserState(userState);
			}
		});
		counterControl2.setDuration(AppConstants.COUNTER_DURATION);

		screenContent = new ScreenContentFactory(this, llContent);
		// The covers start reward flows, so they stay disabled while offline.
		// onConnected enables them again.
		if(!CommonUtils.isNetworkAvailable(this)) {
			ivCover1.setEnabled(false);
			ivCover2.setEnabled(false);
		}

		initSwitchers();

		updateCounters(true);
	}

	private void initSwitchers() {
		// Both switchers use the same view settings: white, single-line text of 20 sp.
		textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				// create new textView and set the properties like color, size, etc
				TextView myText = new TextView(MainActivity.this);
				myText.setTextColor(Color.WHITE);
				myText.setMaxLines(1);
				myText.setTextSize(20);
				return myText;
			}
		});

		// Each setText call slides out the old value and slides in the new one, using these
		// animations.
		textSwitcher.setInAnimation(this, R.anim.text_in);
		textSwitcher.setOutAnimation(this, R.anim.text_out);

		// energy
		energySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				// create new textView and set the properties like color, size, etc
				TextView myText = new TextView(MainActivity.this);
				myText.setTextColor(Color.WHITE);
				myText.setMaxLines(1);
				myText.setTextSize(20);
				return myText;
			}
		});

		energySwitcher.setInAnimation(this, R.anim.text_in);
		energySwitcher.setOutAnimation(this, R.anim.text_out);
	}

	/**
	 * Called from outside this class before the user goes to rate the app. The reward itself is
	 * paid in onResume.
	 */
	public void markRatePending() {
		ratePending = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 889 does not pay anything itself. On success it opens ResultActivity under 973, so its
		// reward is paid when that result returns. 973 and 9372 come from the two reward buttons.
		// Any result other than RESULT_OK pays nothing.
		switch (requestCode) {
			case 889:
				if (resultCode == RESULT_OK) {
					startActivityForResult(new Intent(this, ResultActivity.class), 973);
					overridePendingTransition(R.anim.activity_transition_right_to_left, R.anim.activity_transition_left_to_right);
					return;
				}
				break;

			case 973:
				if (resultCode == RESULT_OK) {
					// nextInt(3) yields 0, 1 or 2. Two outcomes in three pay a random coin reward;
					// one in three (a 0) pays one spin and no coins.
					if (random.nextInt(3) != 0) {
						double reward = BalanceUtils.randomReward();
						UserState userState = App.getUserState();
						userState.addIncome(reward);
						userState.addSpin(0);
						App.setUserState(userState);
					} else {
						UserState userState = App.getUserState();
						userState.addIncome(0.0);
						userState.addSpin(1);
						App.setUserState(userState);
					}
					updateCounters(false);
				}
				break;
			case 9372:
				if (resultCode == RESULT_OK) {
					// Same split as 973, for the second reward button.
					if (random.nextInt(3) != 0) {
						double reward = BalanceUtils.randomReward();
						UserState userState = App.getUserState();
						userState.addIncome(reward);
						userState.addSpin(0);
						App.setUserState(userState);
					} else {
						UserState userState = App.getUserState();
						userState.addIncome(0.0);
						userState.addSpin(1);
						App.setUserState(userState);
					}
					updateCounters(false);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads the balance and the spin count from the shared UserState and writes both to their
	 * switchers.
	 */
	private void updateCounters(boolean silent) {
		double xmr = App.getUserState().getBalance();
		int energy = App.getUserState().getSpinCount();
		// Shown in whole ctokens, rounded: a balance of 0.00012345 with a multiplier of, say,
		// 1,000,000 displays 123, and a sum of rewards held as 0.00142999... displays 1430.
		String shown = String.format("%d", Math.round(xmr * AppConstants.TOKEN_MULTIPLIER)) + " ctokens";

		// Both branches set the same text. Only the first one can show the balance-change popup,
		// and only when silent is false.
		if (((TextView) textSwitcher.getCurrentView()).getText() != null && !shown.equalsIgnoreCase(((TextView) textSwitcher.getCurrentView()).getText().toString())) {
			textSwitcher.setText(shown);
			if (!silent) {
				RewardPopup.showBalanceChange(this, textSwitcher);
			}
		} else {
			textSwitcher.setText(shown);
		}

		energySwitcher.setText(String.format("%d", energy));

		// silent == true is used for refreshes (resume, init). false marks a real change
		// and shows the popups.
		if (!silent) {
			RewardPopup.showSpinChange(this, energySwitcher);
		}
	}


	/**
	 * Opens the tutorial on first launch, or when a tutorial is pending, unless the launching
	 * intent carries EXTRA = true, which marks a manual open. It returns true only after starting
	 * the tutorial and finishing this activity.
	 */
	private boolean showTutorialIfNeeded() {
		boolean showTutorial = false;
		Intent intent = getIntent();
		boolean manual = intent != null && intent.getBooleanExtra("EXTRA", false);
		if((AppPrefs.getInstance().isFirstLaunch() && !manual) || (AppPrefs.getInstance().isTutorialPending() && !manual)) {
			tutorialStarted = true;
			showTutorial = true;
			startActivity(new Intent(this, TutorialActivity.class));
			finish();
		}
		return showTutorial;
	}

	@Override
	protected void onDestroy() {
		// The tutorial path registered no receiver, so only the normal path saves the state and
		// unregisters it.
		if(tutorialStarted) {
			super.onDestroy();
		} else {
			// Writes the current state back through App once more before teardown.
			App.setUserState(App.getUserState());
			networkReceiver.removeListener(this);
			unregisterReceiver(networkReceiver);
			super.onDestroy();
		}
	}

	@Override
	public void onConnected() {
		// Network listener callback. It builds content only if no online build happened since the
		// last resume, then re-enables the covers.
		if(!dataLoaded){
			screenContent.create(CommonUtils.isNetworkAvailable(MainActivity.this));
			dataLoaded = true;
		}
		ivCover1.setEnabled(true);
		ivCover2.setEnabled(true);
	}

	@Override
	public void onDisconnected() {
		// Rebuilds the content for the current connectivity. Clearing dataLoaded lets onConnected,
		// or the next resume, rebuild it once the network returns.
		screenContent.create(CommonUtils.isNetworkAvailable(MainActivity.this));
		dataLoaded = false;
		ivCover1.setEnabled(false);
		ivCover2.setEnabled(false);
	}

	/**
	 * Bound to the counter container, not the cover. A tap there only shows a short hint toast.
	 */
	@OnClick
    public void onCover1Click(){
		showExpiredToast();
	}

	@OnClick
    public void onCover2Click(){
		showExpiredToast();
	}

	private void showExpiredToast() {
		Toast.makeText(this, R.string.what_timer_to_expire, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Bound to the cover image. The countdown restarts before leaving, so this button is gated
	 * again on return. The result arrives under 973.
	 */
	@OnClick
	public void onGetReward1() {
		counterControl1.restart();
		startActivityForResult(new Intent(MainActivity.this, ResultActivity.class), 973);
		overridePendingTransition(R.anim.fade_out_at_once, R.anim.fade_in_at_once);
	}

	@OnClick
	public void onGetReward2() {
		// The second cover works the same way, with its result arriving under 9372.
		counterControl2.restart();
		startActivityForResult(new Intent(MainActivity.this, ResultActivity.class), 9372);
		overridePendingTransition(R.anim.fade_out_at_once, R.anim.fade_in_at_once);
	}

	@OnClick
	public void onOffersClick() {
		startActivity(new Intent(this, OffersActivity.class));
		overridePendingTransition(R.anim.activity_transition_right_to_left, R.anim.activity_transition_left_to_right);
	}

	private void showFreeSpinDialog() {
		FreeSpinDialogHelper.show(this);
	}

	@OnClick
	public void onPayoutClick() {
		PayoutDialogHelper.show(this);
	}

	@Override
	public void openMain() {
		mDrawerLayout.closeDrawers();
	}

	@OnClick
	public void onMenuClicked() {
		mDrawerLayout.openDrawer(Gravity.LEFT);
	}


	@Override
	public void openNews() {
		mDrawerLayout.closeDrawers();
		startActivity(new Intent(this, NewsFeedActivity.class));
		overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
	}

	@Override
	public void openOffers() {
		mDrawerLayout.closeDrawers();
		startActivity(new Intent(this, OffersActivity.class));
		overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
	}

	@Override
	public void openRoulette() {
		mDrawerLayout.closeDrawers();
		startActivity(new Intent(this, RouletteActivity.class));
		overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
	}

	@Override
	public void openSettings() {
		// Settings is the only drawer entry here that calls InterstitialAdHelper before
		// navigating.
		InterstitialAdHelper.showRandom();
		mDrawerLayout.closeDrawers();
		startActivity(new Intent(this, SettingsActivity.class));
		overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
	}
}
