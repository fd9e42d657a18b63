/*
 * Shows a static onboarding page. newInstance returns a fresh instance. onCreateView inflates the
 * layout into the inherited container field without attaching it, because the pager adds the
 * returned view itself.
 */
package btc.free.get.crane.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import free.monero.R;

public class TutorialFirstItem extends TutorialBaseItem {
    public static TutorialFirstItem newInstance() {
        return new TutorialFirstItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_fisrt, container, false);
        ButterKnife.bind(this, this.container);

        return this.container;
    }
}
