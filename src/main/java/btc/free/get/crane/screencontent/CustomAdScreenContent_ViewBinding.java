package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import free.monero.R;

public class CustomAdScreenContent_ViewBinding<T extends CustomAdScreenContent> implements Unbinder {
    protected T target;

    /**
     * Fills all four fields of target from views found in source.
     */
    public CustomAdScreenContent_ViewBinding(T target, View source) {
        this.target = target;

        target.ivImage = butterknife.a.b.a(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvDescr = butterknife.a.b.a(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
        // The view with id ll1 becomes llContainer. It is taken as a plain View, with no class
        // check like the others.
        target.llContainer = butterknife.a.b.a(source, R.id.ll1, "field 'll1'");
        target.tvTitle = butterknife.a.b.a(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }
}
