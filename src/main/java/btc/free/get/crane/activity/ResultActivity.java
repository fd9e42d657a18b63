/*
 * Has no screen of its own: onCreate asks for an interstitial, sets the result and closes within
 * the same call.
 */
package btc.free.get.crane.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import btc.free.get.crane.ads.InterstitialAdHelper;

/**
 * The gate a reward slot passes: shows an interstitial and returns RESULT_OK, on which
 * MainActivity pays the slot's reward.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAdHelper.show(true);
        // The result is set before finish() so that it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }
}
