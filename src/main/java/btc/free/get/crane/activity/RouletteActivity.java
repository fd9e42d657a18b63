/*
 * A spin runs in two halves. spin() checks for and takes one spin, fixes the bet and the outcome
 * from WheelGenerator, and starts a rotation animation. When that animation ends, onSpinFinished
 * pays out and counts the result. The spinning flag spans both halves, so no second spin starts in
 * between. Purchases come back from the shop dialog through the SpinBuyListener callbacks, and all
 * of them pass through charge(). Every change to the shared UserState ends in saveAndShow(), which
 * stores it and refreshes the switchers.
 */
package btc.free.get.crane.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import btc.free.get.crane.App;
import btc.free.get.crane.control.RewardPopup;
import btc.free.get.crane.control.WheelGenerator;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.dilaog.NoMoneyDialogHelper;
import btc.free.get.crane.dilaog.NoSpinDialogHelper;
import btc.free.get.crane.dilaog.SpinBuyDialogHelper;
import btc.free.get.crane.helper.AdSetup;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.BalanceUtils;
import btc.free.get.crane.view.IndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import free.monero.R;

/**
 * Roulette: a spin costs one spin, turns the wheel to the sector WheelGenerator picks and pays the
 * bet times that sector's multiplier. Spins, secrets and the x2 win are bought with the balance.
 */
public class RouletteActivity extends BaseActivity implements
        SpinBuyDialogHelper.SpinBuyListener, NoSpinDialogHelper.NoSpinListener {

    @BindView(R.id.adView)
    public AdView adView;
    @BindView(R.id.abName)
    protected TextView abName;
    @BindView(R.id.abCurBet)
    protected TextView abCurBet;
    @BindView(R.id.text_switcher)
    protected TextSwitcher textSwitcher;
    @BindView(R.id.energy_switcher)
    protected TextSwitcher energySwitcher;
    @BindView(R.id.rlContent)
    protected RelativeLayout rlContent;
    @BindView(R.id.rouletteView)
    protected ImageView rouletteView;
    @BindView(R.id.arrow)
    protected ImageView arrow;
    @BindView(R.id.indicatorView)
    protected IndicatorView indicatorView;
    @BindView(R.id.btnSpin)
    protected Button btnSpin;
    @BindView(R.id.btnBuy)
    protected Button btnBuy;

    /**
     * Supplies each spin's stop angle, animation duration, multiplier and bonus flag.
     */
    private WheelGenerator wheelGenerator = new WheelGenerator();
    /**
     * True from the start of a spin until its animation ends, and spin() returns at once while it
     * is set. It is not stored, so a new activity starts with it false.
     */
    private boolean spinning = false;

    @Override
    protected void setContentLayout() {
        // The status bar colour can only be set from API 21. Older versions keep the theme's
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }
        setContentView(R.layout.activity_roulette);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before everything below, which uses the bound views. It also wires the
        // @OnClick handlers for btnBuy and abBack.
        ButterKnife.bind(this);
        AdSetup.init(this);

        abName.setText(R.string.rulette);
        // The switchers need their factory before updateCounters calls setText on them.
        initSwitchers();
        // Silent on the first fill, so opening the screen shows no change popups.
        updateCounters(true);

        btnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
        AdSetup.loadBanner(adView);
    }

    /**
     * The value of one spin in ctokens, priced as SpinBuyDialogHelper prices a single spin.
     */
    private int getBet() {
        // The cast truncates. A spin value of 0.0015 coins gives 1500, and one of 0.00000149 coins
        // gives 1.
        return (int) (AppConstants.TOKEN_MULTIPLIER * BalanceUtils.getSpinValue());
    }

    /**
     * Coins won on a sector: the bet (ctokens) times its multiplier, doubled while x2 is bought.
     */
    private static double calculateWin(int bet, float multiplier, boolean doubleWin) {
        // Example: bet 1000 and multiplier 1.5 give 1500 / 1,000,000 = 0.0015 coins, or 0.003 with
        // x2. A multiplier of 0 pays nothing.
        double win = (double) bet * multiplier / AppConstants.TOKEN_MULTIPLIER;
        return doubleWin ? win * 2 : win;
    }

    private void spin() {
        // Guards against re-entry while a spin is in flight, whatever calls spin().
        if (spinning) {
            return;
        }
        UserState userState = App.getUserState();
        // With no spins left, nothing is taken. The no-spin dialog's buy button leads on to the
        // shop through onConfirm.
        if (userState.getSpinCount() <= 0) {
            NoSpinDialogHelper.show(this, this);
            return;
        }
        // The spin is taken and saved before the wheel turns, so the stored count already reflects
        // it during the animation.
        spinning = true;
        btnSpin.setEnabled(false);
        userState.addIncome(0.0);
        userState.addSpin(-1);
        saveAndShow();

        // Fixed now and handed to the end callback, so the payout uses the bet that was shown when
        // the spin began.
        final int bet = getBet();
        // The outcome is decided here, before the animation, and the animation only shows it.
        final WheelGenerator.SpinResult result = wheelGenerator.spin(indicatorView.getValue());
        // Starts from the current rotation, so each spin continues from where the last one stopped
        // instead of jumping back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rouletteView, "rotation", rouletteView.getRotation(), result.angle);
        animator.setDuration(result.duration);
        // Fast at first, then slowing to a stop on the target angle.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSpinFinished(result, bet);
            }
        });
        animator.start();
    }

    /**
     * The wheel stopped: pays the sector and counts it as a win (bonus sector) or a no-win.
     */
    private void onSpinFinished(WheelGenerator.SpinResult result, int bet) {
        UserState userState = App.getUserState();
        // The x2 flag is read when the wheel stops, not when the spin starts.
        userState.addIncome(calculateWin(bet, result.multiplier, userState.doubleWinEnabled));
        userState.addSpin(0);
        // Only result.bonus decides which counter grows; the size of the payout plays no part.
        if (result.bonus) {
            userState.winCount++;
        } else {
            userState.noWinCount++;
        }
        // Released only after the payout has been applied and the button is re-enabled with it.
        spinning = false;
        btnSpin.setEnabled(true);
        saveAndShow();
    }

    /**
     * Takes cost (ctokens) from the balance when it covers it; otherwise shows the no-money
     * dialog and changes nothing. The caller saves the state with saveAndShow().
     */
    private boolean charge(int cost) {
        // Example: a cost of 2000 ctokens is 0.002 coins. The int is divided by a double, so there
        // is no integer truncation.
        double price = cost / AppConstants.TOKEN_MULTIPLIER;
        UserState userState = App.getUserState();
        // A balance exactly equal to the price is enough.
        if (userState.getBalance() < price) {
            NoMoneyDialogHelper.show(this);
            return false;
        }
        userState.addIncome(-price);
        userState.addSpin(0);
        return true;
    }

    @Override
    public void onSpinBuy(int count, int cost) {
        // Spins are added only after the price has been taken. A failed charge has already shown
        // its dialog.
        if (charge(cost)) {
            App.getUserState().addSpin(count);
            saveAndShow();
        }
    }

    @Override
    public boolean buySecret1(int cost) {
        // false tells the dialog that nothing was bought and the balance is unchanged. The same
        // holds for the other purchases below.
        if (!charge(cost)) {
            return false;
        }
        App.getUserState().secter1 = true;
        saveAndShow();
        return true;
    }

    @Override
    public boolean buySecret2(int cost) {
        if (!charge(cost)) {
            return false;
        }
        App.getUserState().secter2 = true;
        saveAndShow();
        return true;
    }

    @Override
    public boolean buySecret3(int cost) {
        if (!charge(cost)) {
            return false;
        }
        App.getUserState().secter3 = true;
        saveAndShow();
        return true;
    }

    @Override
    public boolean buyBalanceX2(int cost) {
        if (!charge(cost)) {
            return false;
        }
        // Read by onSpinFinished on every later payout.
        App.getUserState().doubleWinEnabled = true;
        saveAndShow();
        return true;
    }

    // the no-spin dialog's buy button
    @Override
    public void onConfirm() {
        SpinBuyDialogHelper.show(this, this);
    }

    /**
     * Opens the same shop that the no-spin dialog leads to, but directly.
     */
    @OnClick(R.id.btnBuy)
    public void btnBuyClick() {
        SpinBuyDialogHelper.show(this, this);
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }

    private void initSwitchers() {
        // each switcher asks the factory for its own two views
        ViewSwitcher.ViewFactory factory = new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView myText = new TextView(RouletteActivity.this);
                myText.setTextColor(Color.WHITE);
                myText.setMaxLines(1);
                myText.setTextSize(20);
                return myText;
            }
        };
        // Both switchers share one factory and the same in and out animations.
        for (TextSwitcher switcher : new TextSwitcher[]{textSwitcher, energySwitcher}) {
            switcher.setFactory(factory);
            switcher.setInAnimation(this, R.anim.text_in);
            switcher.setOutAnimation(this, R.anim.text_out);
        }
    }

    /**
     * Saves the state after a change and shows the new counters with their popups.
     */
    private void saveAndShow() {
        // The fields were changed in place, so handing the current object back to App is the step
        // that stores it.
        App.setUserState(App.getUserState());
        updateCounters(false);
    }

    /**
     * Shows balance, spins and bet; silent == false marks a real change and shows the popups.
     */
    private void updateCounters(boolean silent) {
        double xmr = App.getUserState().getBalance();
        int energy = App.getUserState().getSpinCount();

        // Example: a balance of 0.0123456 coins shows as 12346 ctokens (12345.6, rounded).
        textSwitcher.setText(String.format("%d", Math.round(xmr * AppConstants.TOKEN_MULTIPLIER)) + " ctokens");
        energySwitcher.setText(String.format("%d", energy));
        // The bet is recomputed on every refresh, so it follows whatever getSpinValue returns at
        // that moment.
        abCurBet.setText(getString(R.string.roulette_bet, getBet()));

        // The popups are told which switcher changed.
        if (!silent) {
            RewardPopup.showBalanceChange(this, textSwitcher);
            RewardPopup.showSpinChange(this, energySwitcher);
        }
    }
}
