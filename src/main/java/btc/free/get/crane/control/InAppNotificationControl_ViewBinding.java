/*
 * Binds llNotif and tvReward and routes taps on llNotif to onllNotifClick through a debouncing
 * listener. unbind clears both fields and removes that listener.
 */
package btc.free.get.crane.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class InAppNotificationControl_ViewBinding<T extends InAppNotificationControl> implements Unbinder {
    protected T target;

    /**
     * Keeps the clicked view so that unbind can detach its listener after the target's field is
     * cleared.
     */
    private View notifView;

    public InAppNotificationControl_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.llNotif, "field 'llNotif' and method 'onllNotifClick'");
        target.llNotif = Utils.castView(view, R.id.llNotif, "field 'llNotif'", LinearLayout.class);
        notifView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onllNotifClick();
            }
        });
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once. A second call throws because the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llNotif = null;
        target.tvReward = null;

        notifView.setOnClickListener(null);
        notifView = null;

        this.target = null;
    }
}
