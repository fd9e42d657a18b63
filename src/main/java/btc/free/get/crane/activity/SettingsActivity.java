/*
 * Shows and saves two user preferences, notifications and anonymous statistics, next to the
 * referral code and links to the privacy page and the site. onCreate sets up the window, binds the
 * views and then calls populateViews, which copies App.getUserState into the widgets. The back
 * arrow and the system back key both lead to saveSettingsAndExit. It writes the checkbox states
 * back into UserState, enables notifications or cancels the one shown, stores the state through
 * App.setUserState and closes with a slide animation.
 */
package btc.free.get.crane.activity;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import btc.free.get.crane.App;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.AdServiceHelper;
import btc.free.get.crane.helper.CommonUtils;
import btc.free.get.crane.helper.DisplayUtils;
import btc.free.get.crane.helper.NotificationReceiver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import free.monero.R;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.cbNotify)
    protected CheckBox cbNotify;

    @BindView(R.id.tvRefCode)
    protected TextView tvRefCode;

    @BindView(R.id.cbAnonStat)
    protected CheckBox cbAnonStat;

    @BindView(R.id.ivPrivacy)
    protected ImageView ivPrivacy;

    @BindView(R.id.ivSite)
    protected ImageView ivSite;

    @BindView(R.id.abBack)
    protected ImageView abBack;

    @BindView(R.id.vMargin)
    protected View vMargin;

    @BindView(R.id.ivTop)
    protected ImageView ivTop;

    @BindView(R.id.ivCopy)
    protected ImageView ivCopy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the content draw under the status bar, so the vMargin spacer below is
        // sized to keep it clear of that bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Window.setStatusBarColor exists only from API 21, Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }
        setContentView(R.layout.activity_settings);
        // Must follow setContentView because the ids are looked up in that layout; until it runs
        // every @BindView field is null.
        ButterKnife.bind(this);
        // The spacer is resized only on Lollipop and later, the same versions that get the status
        // bar colour above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vMargin.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
        }
        populateViews();
    }

    private void populateViews() {

        CommonUtils.tintImage(ivCopy, App.getAppContext().getResources().getColor(R.color.textColor));
        CommonUtils.tintImage(ivPrivacy, App.getAppContext().getResources().getColor(R.color.textColor));
        CommonUtils.tintImage(ivSite, App.getAppContext().getResources().getColor(R.color.textColor));
        // The top image spans the status bar plus the action bar, e.g. heights of 24 and 56 give
        // 80.
        ivTop.getLayoutParams().height = DisplayUtils.getStatusBarHeight() + DisplayUtils.getActionBarHeight();
        UserState userState = App.getUserState();
        cbNotify.setButtonDrawable(CommonUtils.createCheckDrawable());
        // cbNotify has a checked-change listener, so this setChecked calls onNotifyCheckedChanged
        // whenever it changes the box's state.
        cbNotify.setChecked(userState.notifyEnabled);
        cbAnonStat.setButtonDrawable(CommonUtils.createCheckDrawable());
        cbAnonStat.setChecked(userState.sendStats);
        // onCopyRefCode reads the code back from this TextView, not from UserState.
        tvRefCode.setText(userState.referralCode);
    }


    @OnClick(R.id.llPrivacy)
    public void onPrivacyClick() {
        // Opens the URL from string resources in whatever app handles ACTION_VIEW for it.
        String url = getResources().getString(R.string.privacy_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.llOurSite)
    public void onOurSiteClick() {
        String url = getResources().getString(R.string.site_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    @OnCheckedChanged(R.id.cbNotify)
    public void onNotifyCheckedChanged() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // IntentIntegrator returns null when requestCode is not its scan request code.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() != null) {

            }
        }
    }

    @OnClick(R.id.ivCopy)
    public void onCopyRefCode() {
        // What is copied is the text on screen, trimmed of surrounding whitespace, with no clip
        // label.
        String ref_code = tvRefCode.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, ref_code.trim());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, R.string.toast_copy_successful, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ivShare)
    public void shareClicked() {
        CommonUtils.shareApp(this, true);
    }


    @OnClick(R.id.abBack)
    public void onBackClicked() {
        // The back arrow and the back key share one exit, so settings are saved whichever way the
        // user leaves.
        saveSettingsAndExit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the finish call inside saveSettingsAndExit is what
        // closes the activity.
        saveSettingsAndExit();
    }

    private void saveSettingsAndExit() {
        // The object from App is changed in place and then handed to setUserState so that the new
        // values are stored.
        UserState userState = App.getUserState();
        userState.notifyEnabled = cbNotify.isChecked();
        // Checked turns notifications on through AdServiceHelper; unchecked only cancels the
        // notification now shown.
        if (userState.notifyEnabled) {
            AdServiceHelper.enableNotifications(this);
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Removes whatever notification is currently shown under NOTIFICATION_ID.
            notificationManager.cancel(NotificationReceiver.NOTIFICATION_ID);
        }
        userState.sendStats = cbAnonStat.isChecked();
        App.setUserState(userState);
        finish();
        // Called right after finish so this enter and exit animation pair applies to closing the
        // screen.
        overridePendingTransition(R.anim.activity_transition_enter_left_anim, R.anim.activity_transition_exit_left_anim);
    }

}
