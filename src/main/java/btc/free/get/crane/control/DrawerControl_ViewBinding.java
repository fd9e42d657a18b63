package btc.free.get.crane.control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import free.monero.R;

public class DrawerControl_ViewBinding<T extends DrawerControl> implements Unbinder {
    protected T target;

    public DrawerControl_ViewBinding(T target, View source) {
        this.target = target;

        target.rvItems = butterknife.a.b.a(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.img_header_bg = butterknife.a.b.a(source, R.id.img_header_bg, "field 'img_header_bg'", ImageView.class);
        target.tvId = butterknife.a.b.a(source, R.id.tvId, "field 'tvId'", TextView.class);
        target.tvBallanceTop = butterknife.a.b.a(source, R.id.tvBallanceTop, "field 'tvBallanceTop'", TextView.class);
    }
}
