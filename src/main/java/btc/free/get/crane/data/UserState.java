package btc.free.get.crane.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.IdGenerator;

/**
 * This class encapsulates user state.
 */
public class UserState {

	public String walletAddress;
	public String referralCode;
	public String userId;
	public boolean notifyEnabled;
	public boolean sendStats;
	public long lastAdTime1;
	public long lastAdTime2;

	public int noWinCount;
	public int winCount;
	public long lastSpinTime;

    public boolean secter1;
    public boolean secter2;
    public boolean secter3;

	public boolean doubleWinEnabled;
	public boolean welcomePending;


	private double balance;
	private int spinCount;

    public boolean notRatedUser;

	public int lastSpinChange;
	public double lastIncome;


	public void save() {
		Context context = App.getAppContext();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = sharedPreferences.edit();

		edit.putString("wallet", walletAddress);
		edit.putString("refCode", referralCode);
		edit.putString("UI_USER_ID", userId);
		edit.putBoolean("notify", notifyEnabled);
		edit.putBoolean("notRatedUser", notRatedUser);
		edit.putBoolean("sendStats", sendStats);
		edit.putBoolean("wellcome_msg", welcomePending);
		edit.putLong("lastTimeAd_1", lastAdTime1);
		edit.putLong("lastTimeAd_2", lastAdTime2);
		edit.putInt("LAST_SPIN_CHANGE", lastSpinChange);
		edit.putInt("UI_ROULETTE_ROOLS_NO_WIN_COUNT", noWinCount);
		edit.putInt("UI_ROULETTE_WIN_COUNT", winCount);
		edit.putInt("spin_count", spinCount);
		edit.putLong("UI_LAST_SPIN_TIME", lastSpinTime);
		edit.putBoolean("SECTER_1", secter1);
		edit.putBoolean("SECTER_2", secter2);
		edit.putBoolean("SECTER_3", secter3);
		edit.putBoolean("SECTER_X2", doubleWinEnabled);
		edit.putString("balance", "" + balance);
		edit.putString("lastIncome", "" + lastIncome);

		edit.apply();
	}

	public void load() {
		Context context = App.getAppContext();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		walletAddress = sharedPreferences.getString("wallet", "");
		referralCode = sharedPreferences.getString("refCode", IdGenerator.generateReferralCode());
		userId = sharedPreferences.getString("UI_USER_ID", IdGenerator.generateUserId());
		notifyEnabled = sharedPreferences.getBoolean("notify", true);
		notRatedUser = sharedPreferences.getBoolean("notRatedUser", true);
		welcomePending = sharedPreferences.getBoolean("wellcome_msg", true);
		sendStats = sharedPreferences.getBoolean("sendStats", true);
		lastAdTime1 = sharedPreferences.getLong("lastTimeAd_1", -1);
		lastAdTime2 = sharedPreferences.getLong("lastTimeAd_2", -1);
		lastSpinChange = sharedPreferences.getInt("LAST_SPIN_CHANGE", 0);
		noWinCount = sharedPreferences.getInt("UI_ROULETTE_ROOLS_NO_WIN_COUNT", 0);
		winCount = sharedPreferences.getInt("UI_ROULETTE_WIN_COUNT", 0);
		spinCount = sharedPreferences.getInt("spin_count", 1);
		lastSpinTime = sharedPreferences.getLong("UI_LAST_SPIN_TIME", -1);
		secter1 = sharedPreferences.getBoolean("SECTER_1", false);
		secter2 = sharedPreferences.getBoolean("SECTER_2", false);
		secter3 = sharedPreferences.getBoolean("SECTER_3", false);
		doubleWinEnabled = sharedPreferences.getBoolean("SECTER_X2", false);

		balance = Double.parseDouble(sharedPreferences.getString("balance", "0"));
		lastIncome = Double.parseDouble(sharedPreferences.getString("lastIncome", "0"));
	}

	public void reset() {
		walletAddress = "";
		referralCode = "";
		notifyEnabled = true;
		notRatedUser = false;
		welcomePending = true;
		sendStats = true;
		lastAdTime1 = -1;
		lastAdTime2 = -1;
		lastSpinChange = 0;
		noWinCount = 0;
		winCount = 0;
		spinCount = 1;
		lastSpinTime = -1;
		secter1 = false;
		secter2 = false;
		secter3 = false;
		doubleWinEnabled = false;

		balance = 0;
		lastIncome = 0;

		save();
	}

	public double getBalance() {
		return balance;
	}

	public void addIncome(double income) {
		balance += income;
		lastIncome = income;
	}

	public void setBalance(double balance) {
		lastIncome = balance - this.balance;
		this.balance = balance;
	}

	public int getSpinCount() {
		return spinCount;
	}

	public void addSpin(int count) {
		spinCount += count;
		lastSpinChange = count;
	}
}
