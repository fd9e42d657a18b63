/*
 * The first onboarding page, with a privacy agreement checkbox that gates progress. onAttach keeps
 * the hosting TutorialActivity. onCreateView binds the layout, sets a custom check drawable and
 * builds the checkbox label. Every checked change passes the new state to the host's
 * setSwipeEnabled, so unchecking locks both the pager and the forward arrow. The label joins two
 * string resources, and only the second part is clickable, opening the privacy URL.
 */
package btc.free.get.crane.tutorial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import free.monero.R;

public class TutorialZeroItem extends TutorialBaseItem {

    @BindView(R.id.cbPrivacy)
    protected CheckBox cbPrivacy;

    /**
     * Assigned in onAttach, which runs before onCreateView, so it is set before any checkbox
     * change arrives. The cast fails if the host is not a TutorialActivity.
     */
    private TutorialActivity host;

    public static TutorialZeroItem newInstance() {
        return new TutorialZeroItem();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_zero, container, false);
        ButterKnife.bind(this, this.container);

        cbPrivacy.setButtonDrawable(CommonUtils.createCheckDrawable());
        setupPrivacyText();

        return this.container;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (TutorialActivity) context;
    }

    private void setupPrivacyText() {
        SpannableString spanString;

        String privacyText = App.getAppContext().getResources().getString(R.string.agree_privacy);
        String privacyTextSuff = App.getAppContext().getResources().getString(R.string.agree_privacy_suff);

        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.white));
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.black));

        // the suffix part opens the privacy policy in a browser
        ClickableSpan privacyLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                String url = getResources().getString(R.string.privacy_url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline that the default link style draws.
                ds.setUnderlineText(false);
            }
        };
        // With a 10-character first string and a 5-character suffix, full has 16 characters. The
        // white span covers 0 to 10, while the link and black spans cover 10 to 16, which includes
        // the joining space at index 10.
        int suffixStart = privacyText.length();
        String full = privacyText + " " + privacyTextSuff;
        spanString = new SpannableString(full);
        spanString.setSpan(whiteSpan, 0, suffixStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(privacyLinkSpan, suffixStart, full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(blackSpan, suffixStart, full.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        cbPrivacy.setText(spanString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the pressed-text background.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(Color.TRANSPARENT);
        // If this call changes the state, the listener attached during binding fires and calls
        // host.setSwipeEnabled(true), so paging starts enabled.
        cbPrivacy.setChecked(true);
    }

    @OnCheckedChanged(R.id.cbPrivacy)
    public void cbPrivacyChechChange() {

        if (cbPrivacy.isChecked()) {
            host.setSwipeEnabled(true);
        } else {
            host.setSwipeEnabled(false);
        }
    }

}
