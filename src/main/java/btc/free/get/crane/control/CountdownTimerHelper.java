/*
 * Runs an Android CountDownTimer capped at a configurable duration and writes "mm : ss" into a
 * TextView once per second. It reports state changes through TimerCallback. start reads the
 * remaining time from the callback: if it is negative, start reports expired at once. Otherwise it
 * reports running and counts down the smaller of the duration and the remaining time. When the
 * countdown ends, the callback receives onExpired and then onFinished.
 */
package btc.free.get.crane.control;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class CountdownTimerHelper {

    /**
     * Upper limit in milliseconds for one countdown run, 15 seconds unless setDuration changes it.
     */
    private long durationMillis = 15000;

    private TextView textView;
    private TimerCallback callback;

    private CountDownTimer timer;

    public CountdownTimerHelper(TextView textView, TimerCallback callback) {

        this.textView = textView;
        this.callback = callback;
    }

    public void setDuration(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void start() {
        Log.d("Timer", "" + callback.getRemaining());
        // Only a negative value means expired. Zero reports running and starts a zero-length
        // countdown, which finishes straight away.
        if(callback.getRemaining() < 0) {
            callback.onExpired();
        } else {
            callback.onRunning();
            // Example: with a duration of 15000 and 42000 remaining, the run lasts 15000 ms.
            long min = Math.min(durationMillis, callback.getRemaining());
            Log.d("Timer ", "min second: " + callback.getRemaining());
            // A countdown still running is stopped, so only one updates the text and expires.
            cancel();
            timer = new CountDownTimer(min, 1000) {
                public void onTick(long millisUntilFinished) {
                    Log.d("Timer", "timeleft " + millisUntilFinished);
                    // Example: 75000 ms left gives minutes 1 and seconds 15, shown as "01 : 15".
                    // Minutes wrap at 60, so whole hours are not shown.
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    String timeLeftText = pad(minutes) + " : " + pad(seconds);
                    textView.setText(timeLeftText);
                }

                public void onFinish() {
                    callback.onExpired();
                    callback.onFinished();
                }
            };
            timer.start();
        }
    }

    /**
     * The timer is null until the first running start, so a cancel before that does nothing.
     */
    public void cancel() {
        if(timer != null)
            timer.cancel();
    }


    public long getDuration() {
        return durationMillis;
    }

    private String pad(int n) {
        // Adds a leading zero to values below 10, so 7 becomes "07".
        return n < 10 ? "0" + n : "" + n;
    }

    public static interface TimerCallback {

        long getRemaining();
        void onExpired();
        void onRunning();
        void onFinished();
    }

}
