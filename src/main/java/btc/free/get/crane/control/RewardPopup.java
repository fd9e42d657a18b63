/*
 * Floats a short text particle above an anchor view to show the latest balance change or spin
 * change. Each method formats a signed string, renders it to a white bitmap and emits one particle
 * for 1600 ms. The particle starts at the anchor's horizontal center, 20 dp above its top, with
 * the same motion settings in both methods.
 */
package btc.free.get.crane.control;

import android.app.Activity;
import android.view.View;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.CommonUtils;
import btc.free.get.crane.helper.DisplayUtils;

import com.plattysoft.leonids.ParticleSystem;

import free.monero.R;

public class RewardPopup {

    public static void showBalanceChange(Activity activity, View anchor) {
        // Skips only when there was no income and the balance is below 80% of TARGET_BALANCE. Zero
        // income with a higher balance still shows "+ 0".
        if(App.getUserState().lastIncome == 0 && App.getUserState().getBalance() < AppConstants.TARGET_BALANCE * 0.8f)
            return;
        String balanceStr;
        if(App.getUserState().lastIncome >= 0) {
            // %.0f rounds the scaled income, so 12.6 shows as "+ 13". Negative values get their
            // minus sign from the format, which is why only the non-negative branch adds "+ ".
            balanceStr = "+ " + String.format("%.0f", AppConstants.TOKEN_MULTIPLIER * App.getUserState().lastIncome) + " " + App.getAppContext().getResources().getString(R.string.satoshi);
        } else {
            balanceStr = String.format("%.0f", AppConstants.TOKEN_MULTIPLIER * App.getUserState().lastIncome) + " " + App.getAppContext().getResources().getString(R.string.satoshi);
        }
        ParticleSystem explosion = new ParticleSystem(activity, 1,
                CommonUtils.createTextBitmap(balanceStr, DisplayUtils.dpToPx(18), App.getAppContext().getResources().getColor(R.color.white)), 1600);

        explosion.setSpeedModuleAndAngleRange(0.025f, 0.05f, 200, 340)
                .setRotationSpeed(15f)
                .setAcceleration(0.0f, 60);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // getLocationOnScreen gives screen coordinates, so the emit point is the anchor's center x
        // and a y 20 dp above its top edge.
        explosion.emit(location[0] + anchor.getWidth() / 2, location[1] - DisplayUtils.dpToPx(20), 1, 1600);
    }

    public static void showSpinChange(Activity activity, View anchor) {
        // A zero change shows nothing.
        int change = App.getUserState().lastSpinChange;
        if (change == 0)
            return;
        String spinStr;
        if(change >= 0) {
            // Example: a change of 3 gives "+ 3 " plus the spin label, while -2 gives "-2 " plus
            // the label.
            spinStr = "+ " + String.format("%d", change) + " " + App.getAppContext().getResources().getString(R.string.spin);
        } else {
            spinStr = String.format("%d", change) + " " + App.getAppContext().getResources().getString(R.string.spin);
        }
        ParticleSystem explosion = new ParticleSystem(activity, 1,
                CommonUtils.createTextBitmap(spinStr, DisplayUtils.dpToPx(18), App.getAppContext().getResources().getColor(R.color.white)), 1600);

        explosion.setSpeedModuleAndAngleRange(0.025f, 0.05f, 200, 340)
                .setRotationSpeed(15f)
                .setAcceleration(0.0f, 60);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        explosion.emit(location[0] + anchor.getWidth() / 2, location[1] - DisplayUtils.dpToPx(20), 1, 1600);
    }
}
