/*
 * Shows the no_spin_dialog with one buy button; pressing it notifies the optional NoSpinListener
 * and then closes the dialog. The title and description views are bound but not changed here.
 * setupButtons depends on btnBuy having been bound in createView before the base constructor
 * returns.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class NoSpinDialogHelper extends BaseDialog {
    @BindView(R.id.btnBuy)
    public Button btnBuy;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvDescr)
    public TextView tvDescr;

    public static void show(Context context, NoSpinListener listener){
        new NoSpinDialogHelper(context, listener);
    }

    public interface NoSpinListener{
        void onConfirm();
    }

    private NoSpinListener listener;

    private NoSpinDialogHelper(Context context, NoSpinListener listener) {
        super(context);
        this.listener = listener;
        setupButtons();
    }


    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.no_spin_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupButtons() {
        animateButton(btnBuy, 100);
    }


    @OnClick(R.id.btnBuy)
    public void onBtnBuy() {
        // A null listener is allowed, and the dialog still closes.
        if (listener != null){
            listener.onConfirm();
        }
        dismiss();
    }

}
