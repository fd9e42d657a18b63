package btc.free.get.crane.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
    protected T target;
    public BaseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.llNotif = Utils.findRequiredViewAsType(source, R.id.llNotif, "field 'llNotif'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llNotif = null;

        this.target = null;
    }
}
