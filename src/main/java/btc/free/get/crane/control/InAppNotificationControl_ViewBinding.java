package btc.free.get.crane.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import free.monero.R;

/**
 * Binds llNotif and tvReward, and routes clicks on llNotif to onllNotifClick. The clicked view is
 * also kept in notifView.
 */
public class InAppNotificationControl_ViewBinding<T extends InAppNotificationControl> implements Unbinder {
    protected T target;

    private View notifView;

    public InAppNotificationControl_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = butterknife.a.b.a(source, R.id.llNotif, "field 'llNotif' and method 'onllNotifClick'");
        target.llNotif = butterknife.a.b.b(view, R.id.llNotif, "field 'llNotif'", LinearLayout.class);
        notifView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.onllNotifClick();
            }
        });
        target.tvReward = butterknife.a.b.a(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    }
}
