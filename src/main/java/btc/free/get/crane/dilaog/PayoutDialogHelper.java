/*
 * Shows the payout_dlg dialog, whose description is built at runtime from string resources, the
 * fixed exchange line, the user's balance in tokens and the percentage of TARGET_BALANCE reached,
 * in alternating black and fabcolor segments. buildDescription runs inside createView after
 * ButterKnife binding, because it writes into tvDescr. The buy button only closes the dialog.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppConstants;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class PayoutDialogHelper extends BaseDialog {
    @BindView(R.id.btnBuy)
    public Button btnBuy;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvDescr)
    public TextView tvDescr;

    public static void show(Context context){
        new PayoutDialogHelper(context);
    }

    private PayoutDialogHelper(Context context) {
        super(context);
        setupButtons();
    }


    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.payout_dlg, null);
        ButterKnife.bind(this, view);
        buildDescription();
        return view;
    }

    private void buildDescription() {
        // Seven separate span objects are needed: setSpan with a span already attached to the
        // Spannable moves it rather than adding a second range, so reusing one black span would
        // leave only its last range colored.
        ForegroundColorSpan col11 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.black));
        ForegroundColorSpan col12 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
        ForegroundColorSpan col13 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.black));
        ForegroundColorSpan col14 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
        ForegroundColorSpan col15 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.black));
        ForegroundColorSpan col16 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
        ForegroundColorSpan col17 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.black));

        // Tokens are rounded to the nearest whole number, while percent is truncated: a balance at
        // 37.9% of the target shows 37%.
        long tokens = Math.round(AppConstants.TOKEN_MULTIPLIER * App.getUserState().getBalance());
        int percent = (int) (100 * (App.getUserState().getBalance()/ AppConstants.TARGET_BALANCE));

        String descr = App.getAppContext().getResources().getString(R.string.payout_descr);
        String line = "\n" +
                "500 000 "+ App.getAppContext().getString(R.string.crypton)+" / 0.95 " + App.getAppContext().getString(R.string.realsatoshi)+".\n"+
                "\n";

        String descr1 =  App.getAppContext().getResources().getString(R.string.payout_descr1);
        String ava = "" + tokens + " " + App.getAppContext().getString(R.string.crypton) + "\n";

        String descr2 =  App.getAppContext().getResources().getString(R.string.payout_descr2);
        String pers = "" + percent + "%";
        // Any balance under 1% of the target, zero included, shows the less_then_1 text instead of
        // 0%.
        if (percent < 1){
            pers = App.getAppContext().getResources().getString(R.string.less_then_1)+ "%";
        }
        String descr3 =  App.getAppContext().getResources().getString(R.string.payout_descr3);



        // Each colNend records the string length before the next piece is appended. This gives the
        // boundaries of segments that alternate black (descr, descr1, descr2, descr3) and fabcolor
        // (exchange line, token amount, percentage).
        int col11end =  descr.length();
        descr += " " +line;
        int col12end =  descr.length();
        descr += " " +descr1;
        int col13end =  descr.length();
        descr += " " +ava;
        int col14end =  descr.length();
        // descr2 is appended without a leading space, unlike the other pieces; ava already ends
        // with a newline.
        descr += descr2;
        int col15end =  descr.length();
        descr += " " +pers;
        int col16end =  descr.length();
        descr += " " +descr3;


        Spannable text = new SpannableString(descr);
        text.setSpan(col11, 0, col11end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(col12, col11end, col12end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(col13, col12end, col13end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(col14, col13end, col14end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(col15, col14end, col15end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(col16, col15end, col16end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(col17, col16end, descr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvDescr.setText(text);
    }

    private void setupButtons() {
        animateButton(btnBuy, 100);
    }


    @OnClick(R.id.btnBuy)
    public void onBtnBuy() {
        dismiss();
    }

}
