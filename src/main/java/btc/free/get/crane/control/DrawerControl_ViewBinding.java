/*
 * Looks up DrawerControl's four annotated views by id under the source view and assigns them to
 * its fields, then clears them on unbind. Each lookup is required: a missing view or a view of the
 * wrong type fails with a message naming the field.
 */
package btc.free.get.crane.control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class DrawerControl_ViewBinding<T extends DrawerControl> implements Unbinder {
    protected T target;

    public DrawerControl_ViewBinding(T target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.img_header_bg = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'img_header_bg'", ImageView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
        target.tvBallanceTop = Utils.findRequiredViewAsType(source, R.id.tvBallanceTop, "field 'tvBallanceTop'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once. The target is cleared at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvItems = null;
        target.img_header_bg = null;
        target.tvId = null;
        target.tvBallanceTop = null;

        this.target = null;
    }
}
