/*
 * ButterKnife binding for CustomAdScreenContent: the constructor finds four views in the source
 * and assigns them to the target, and unbind() nulls them and forgets the target. A missing view,
 * or one of the wrong type, fails at lookup. Calling unbind() a second time throws
 * IllegalStateException.
 */
package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class CustomAdScreenContent_ViewBinding<T extends CustomAdScreenContent> implements Unbinder {
    protected T target;

    public CustomAdScreenContent_ViewBinding(T target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
        // llContainer is bound from id ll1 as a plain View, so no cast is needed.
        target.llContainer = Utils.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;
        target.tvDescr = null;
        target.llContainer = null;
        target.tvTitle = null;

        this.target = null;
    }
}
