/*
 * Base screen holding a description, an image, a container view and a title for a custom ad,
 * filled by its ViewBinding class. Its protected no-argument constructor passes a null activity
 * and container, so nothing is inflated here.
 */
package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.monero.R;

public class CustomAdScreenContent extends ScreenContent {
    @BindView(R.id.tvDescr)
    protected TextView tvDescr;
    @BindView(R.id.ivImage)
    protected ImageView ivImage;
    @BindView(R.id.ll1)
    protected View llContainer;

    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    protected CustomAdScreenContent() {
        super(null, null);
    }
}
