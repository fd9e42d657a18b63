/*
 * Shows the not_enough_balance dialog with a single OK button that closes it, and on construction
 * records a stats event carrying the user's current balance. setupButtons runs right after the
 * base constructor and depends on ButterKnife having bound btnOk in createView.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.StatsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class NoMoneyDialogHelper extends BaseDialog {
    @BindView(R.id.btnOk)
    public Button btnOk;

    public static void show(Context context){
        new NoMoneyDialogHelper(context);
    }

    private NoMoneyDialogHelper(Context context) {
        super(context);
        setupButtons();
    }


    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.not_enough_balance, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupButtons() {
        animateButton(btnOk, 100);

        StatsHelper.logNoMoneyShown(App.getUserState().getBalance());
    }


    @OnClick(R.id.btnOk)
    public void btnOkClick() {
        dismiss();
    }

}
