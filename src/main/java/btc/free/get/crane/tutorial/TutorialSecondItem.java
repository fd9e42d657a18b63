/*
 * The referrer entry page. onCreateView inflates and binds the layout, tints the icon white and
 * attaches a text watcher. After every edit, the watcher tells the host TutorialActivity whether
 * the field holds exactly 11 characters, and goToMain reads that flag later. The watcher is
 * removed in onDestroyView, so the old field stops reporting once its view is gone.
 */
package btc.free.get.crane.tutorial;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.monero.R;

public class TutorialSecondItem extends TutorialBaseItem {

    @BindView(R.id.etReferer)
    public EditText etReferer;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    /**
     * Kept as a field so that onDestroyView removes the same instance that was added.
     */
    private TextWatcher referTextWatcher;

    public static TutorialSecondItem newInstance() {
        return new TutorialSecondItem();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_second, container, false);
        ButterKnife.bind(this, this.container);
        CommonUtils.tintImage(ivIcon, App.getAppContext().getResources().getColor(R.color.white));

        referTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The length is read from the field, not from s. With 10 characters the flag is false,
            // with 11 it is true and with 12 it is false again; empty text also clears it, so
            // deleting one character from a valid code invalidates it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // only a referrer code of exactly 11 characters counts
                if (etReferer.getText() != null
                        && etReferer.getText().toString() != null
                        && etReferer.getText().toString().length() == 11) {
                    ((TutorialActivity)getActivity()).setReferrerValid(true);
                } else {
                    ((TutorialActivity)getActivity()).setReferrerValid(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etReferer.addTextChangedListener(referTextWatcher);

        return this.container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, while etReferer still points at the destroyed view's field.
        etReferer.removeTextChangedListener(referTextWatcher);
    }
}
