/*
 * The third tutorial page inflates its layout into the inherited container field and binds its
 * views and clicks with ButterKnife. It routes two buttons: one opens the store listing for a
 * fixed package, and the other hands control to the hosting TutorialActivity to leave the
 * tutorial.
 */
package btc.free.get.crane.tutorial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

/**
 * The tutorial's last page: install the promoted app, or go on to the main screen.
 */
public class TutorialThirdFragment extends TutorialBaseItem {

    // the same app AdScreenContent falls back to
    private static final String PROMO_PACKAGE = "great.apps.volume.flash";

    @BindView(R.id.btnInstall)
    protected TextView btnInstall;

    public static TutorialThirdFragment newInstance() {
        return new TutorialThirdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        this.container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_third, container, false);
        // Binding has to follow inflation, since it looks up btnInstall and wires the @OnClick
        // methods inside that view.
        ButterKnife.bind(this, this.container);

        return this.container;
    }

    @OnClick(R.id.btnInstall)
    public void onBtnInstallClick() {
        try {
            // The market scheme opens the store app directly, and startActivity throws when no
            // installed app handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PROMO_PACKAGE)));
        } catch (ActivityNotFoundException anfe) {
            // In that case the store's web page is opened instead, which a browser can handle.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PROMO_PACKAGE)));
        }
    }

    @OnClick(R.id.btnNext)
    public void onBtnNextClick() {
        ((TutorialActivity) getActivity()).goToMain();
    }
}
