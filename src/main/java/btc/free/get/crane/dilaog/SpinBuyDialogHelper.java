/*
 * Store dialog for spending tokens: it offers 1, 5 and 10 spin bundles, three one-time secrets and
 * a balance doubling, and forwards every purchase to a SpinBuyListener that carries it out.
 * setupViews, called after the base constructor has bound the views, prices the bundles, fills the
 * labels and greys out items the UserState marks as owned. Spin and doubling purchases close the
 * dialog. A secret purchase keeps it open and locks that row when the listener reports success,
 * and closes it otherwise.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.BalanceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class SpinBuyDialogHelper extends BaseDialog {
    @BindView(R.id.tvDescrBuy1)
    public TextView tvDescrBuy1;
    @BindView(R.id.tvDescrBuy5)
    public TextView tvDescrBuy5;
    @BindView(R.id.tvDescrBuy10)
    public TextView tvDescrBuy10;
    @BindView(R.id.tvDescrBuySecret1)
    public TextView tvDescrBuySecret1;
    @BindView(R.id.tvDescrBuySecret1Opened)
    public TextView tvDescrBuySecret1Opened;
    @BindView(R.id.tvDescrBuySecret2)
    public TextView tvDescrBuySecret2;
    @BindView(R.id.tvDescrBuySecret2Opened)
    public TextView tvDescrBuySecret2Opened;
    @BindView(R.id.tvDescrBuySecret3)
    public TextView tvDescrBuySecret3;
    @BindView(R.id.tvDescrBuySecret3Opened)
    public TextView tvDescrBuySecret3Opened;

    @BindView(R.id.tvDescrBuyBallancex2Opened)
    public TextView tvDescrBuyBallancex2Opened;
    @BindView(R.id.tvDescrBuyBallancex2)
    public TextView tvDescrBuyBallancex2;

    @BindView(R.id.btnDescrBuySecret1)
    public Button btnDescrBuySecret1;
    @BindView(R.id.btnDescrBuySecret2)
    public Button btnDescrBuySecret2;
    @BindView(R.id.btnDescrBuySecret3)
    public Button btnDescrBuySecret3;
    @BindView(R.id.btnDescrBuyBallancex2)
    public Button btnDescrBuyBallancex2;

    @BindView(R.id.llBuyBallancex2)
    public LinearLayout llBuyBallancex2;

    @BindView(R.id.x2Line)
    public View x2Line;


    public static void show(Context context, SpinBuyListener spinBuyListener){
        new SpinBuyDialogHelper(context, spinBuyListener);
    }

    /**
     * Bundle prices in tokens are computed once in setupViews and reused by the click handlers, so
     * the cost charged matches the label shown.
     */
    private int spin1Cost;
    private int spin5Cost;
    private int spin10Cost;

    @BindView(R.id.btnBuy1)
    public Button btnBuy1;
    @BindView(R.id.btnBuy5)
    public Button btnBuy5;
    @BindView(R.id.btnBuy10)
    public Button btnBuy10;


    private SpinBuyListener listener;

    private SpinBuyDialogHelper(Context context, SpinBuyListener listener) {
        super(context);
        this.listener = listener;
        setupViews();
    }

    /**
     * Callbacks that carry out purchases: the boolean returned by the secret methods decides
     * whether the dialog stays open, while the return value of buyBalanceX2 is ignored.
     */
    public interface SpinBuyListener{
        void onSpinBuy(int count, int cost);
        boolean buySecret1(int cost);
        boolean buySecret2(int cost);
        boolean buySecret3(int cost);
        boolean buyBalanceX2(int cost);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.buy_spin_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupViews() {
        // Bundles are discounted 5% and 10% and truncated: a single spin at 100 tokens prices 5
        // spins at 475 and 10 spins at 900.
        spin1Cost = (int) (AppConstants.TOKEN_MULTIPLIER * BalanceUtils.getSpinValue());
        spin5Cost = (int) (5f * spin1Cost * 0.95 );
        spin10Cost = (int) (10f * spin1Cost * 0.9 );

        tvDescrBuy1.setText(getContext().getResources().getString(R.string.buy_1_spin, spin1Cost));
        tvDescrBuy5.setText(getContext().getResources().getString(R.string.buy_5_spin, spin5Cost));
        tvDescrBuy10.setText(getContext().getResources().getString(R.string.buy_10_spin, spin10Cost));
        // These fixed prices must match the ones passed in onBuySecret1–3 and onBuy_X2_Click,
        // because the labels are not derived from them.
        tvDescrBuySecret1.setText(getContext().getResources().getString(R.string.buy_secret_1, 3000));
        tvDescrBuySecret2.setText(getContext().getResources().getString(R.string.buy_secret_2, 7000));
        tvDescrBuySecret3.setText(getContext().getResources().getString(R.string.buy_secret_3, 20000));
        tvDescrBuyBallancex2.setText(getContext().getResources().getString(R.string.buy_balance_x2, 100000));

        UserState userState = App.getUserState();
        // Items already owned are greyed out and disabled before the entry animations start, and
        // animateButtons then skips them.
        if (userState.secter1) lockSecret1();
        if (userState.secter2) lockSecret2();
        if (userState.secter3) lockSecret3();
        if (userState.doubleWinEnabled) showBalanceX2Opened();
        // The doubling row is made visible once the balance exceeds half of TARGET_BALANCE, or by
        // showBalanceX2Opened when doubling is already enabled.
        if (userState.getBalance() > AppConstants.TARGET_BALANCE / 2.0) {
            llBuyBallancex2.setVisibility(View.VISIBLE);
            x2Line.setVisibility(View.VISIBLE);
        }

        animateButtons(userState);
    }

    /**
     * Marks secret 1 as owned: it shows the opened label and disables the button at 30% opacity,
     * and it is also used after a successful purchase while the dialog stays open.
     */
    private void lockSecret1(){
        tvDescrBuySecret1Opened.setVisibility(View.VISIBLE);
        btnDescrBuySecret1.setEnabled(false);
        btnDescrBuySecret1.setAlpha(0.3f);
    }

    private void lockSecret2(){
        tvDescrBuySecret2Opened.setVisibility(View.VISIBLE);
        btnDescrBuySecret2.setEnabled(false);
        btnDescrBuySecret2.setAlpha(0.3f);
    }

    private void lockSecret3(){
        tvDescrBuySecret3Opened.setVisibility(View.VISIBLE);
        btnDescrBuySecret3.setEnabled(false);
        btnDescrBuySecret3.setAlpha(0.3f);
    }

    private void showBalanceX2Opened(){
        llBuyBallancex2.setVisibility(View.VISIBLE);
        x2Line.setVisibility(View.VISIBLE);
        tvDescrBuyBallancex2Opened.setVisibility(View.VISIBLE);
        btnDescrBuyBallancex2.setEnabled(false);
        btnDescrBuyBallancex2.setAlpha(0.3f);
    }

    /**
     * Staggers the entry animations 50 apart, from 100 for the single spin up to 400 for the third
     * secret, and gives owned items no animation.
     */
    private void animateButtons(UserState state){
        animateButton(btnBuy1, 100);
        animateButton(btnBuy5, 150);
        animateButton(btnBuy10, 200);

        if (!state.doubleWinEnabled)
        animateButton(btnDescrBuyBallancex2, 250);

        if (!state.secter1)
        animateButton(btnDescrBuySecret1, 300);

        if (!state.secter2)
        animateButton(btnDescrBuySecret2, 350);

        if (!state.secter3)
        animateButton(btnDescrBuySecret3, 400);
    }

    @OnClick(R.id.btnBuy1)
    public void onBuy_1_Click() {
        buySpins(1, spin1Cost);
    }

    @OnClick(R.id.btnBuy5)
    public void onBuy_5_Click() {
        buySpins(5, spin5Cost);
    }

    @OnClick(R.id.btnBuy10)
    public void onBuy_10_Click() {
        buySpins(10, spin10Cost);
    }

    /**
     * Closes the dialog whether or not a listener exists and whatever the purchase returns.
     */
    @OnClick(R.id.btnDescrBuyBallancex2)
    public void onBuy_X2_Click() {
        int cost = 100000;
        if (listener != null){
            listener.buyBalanceX2(cost);
        }
        dismiss();
    }



    /**
     * With no listener nothing happens and the dialog stays open; on success the row is locked in
     * place so the user can buy another item.
     */
    @OnClick(R.id.btnDescrBuySecret1)
    public void onBuySecret1() {
        if (listener != null){
            if (listener.buySecret1(3000)){
                lockSecret1();
            }else {
                dismiss();
            }
        }
    }

    @OnClick(R.id.btnDescrBuySecret2)
    public void onBuySecret2() {
        if (listener != null){
            if (listener.buySecret2(7000)){
                lockSecret2();
            }else {
                dismiss();
            }
        }
    }

    @OnClick(R.id.btnDescrBuySecret3)
    public void onBuySecret3() {
        if (listener != null){
            if (listener.buySecret3(20000)){
                lockSecret3();
            }else {
                dismiss();
            }
        }
    }

    /**
     * Shared by the three bundle buttons: the listener receives both the count and the precomputed
     * cost, and the dialog closes even without a listener.
     */
    private void buySpins(int spins, int cost) {
        if (listener != null){
            listener.onSpinBuy(spins, cost);
        }
        dismiss();
    }

}
