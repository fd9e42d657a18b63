/*
 * Shows a one-button dialog from the free_spin_dialog layout, records a stats event for every
 * instance built, and closes when the button is pressed. ButterKnife binds the views in
 * createView, and setupButtons relies on btnOk already being bound when the base constructor
 * returns.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.StatsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class FreeSpinDialogHelper extends BaseDialog {
    @BindView(R.id.btnOk)
    public Button btnOk;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvDescr)
    public TextView tvDescr;

    /**
     * The activity is passed as both context and listener, so MainActivity must implement
     * FreeSpinListener.
     */
    public static void show(MainActivity activity){
        new FreeSpinDialogHelper(activity, activity);
    }

    /**
     * Declares no methods, so it serves only as a type the caller must implement.
     */
    public interface FreeSpinListener{

    }

    private FreeSpinListener listener;

    private FreeSpinDialogHelper(Context context, FreeSpinListener listener) {
        super(context);
        this.listener = listener;
        setupButtons();
    }


    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.free_spin_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupButtons() {
        animateButton(btnOk, 100);

        // Runs once per instance, during construction.
        StatsHelper.logFreeSpinShown();
    }


    @OnClick(R.id.btnOk)
    public void onCLick() {
        dismiss();
    }

}
