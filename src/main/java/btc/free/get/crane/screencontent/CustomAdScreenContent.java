package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class CustomAdScreenContent extends ScreenContent {
    @BindView
    protected TextView tvDescr;
    @BindView
    protected ImageView ivImage;
    @BindView
    protected View llContainer;

    @BindView
    protected TextView tvTitle;

    /**
     * Has no activity or container, so nothing is inflated here. Its fields are set only through
     * its view binding.
     */
    protected CustomAdScreenContent() {
        super(null, null);
    }
}
