/*
 * Ties a countdown to three views. While time remains, the timer text and secondary view are
 * visible and the primary view is hidden; on expiry this is reversed. Remaining time comes from a
 * CountdownSource, which the timer queries each time it starts. restart first tells the source it
 * expired and then starts the timer again, so the source can reset what getRemaining returns
 * before it is read.
 */
package btc.free.get.crane.control;

import android.view.View;
import android.widget.TextView;

public class CountdownController {

    private TextView timerText;
    private View primaryView;
    private View secondaryView;
    private CountdownTimerHelper timer;

    private CountdownSource source;

    /**
     * The secondary view comes before the primary view in the parameters. The timer is created
     * here but runs only after startTimer or restart.
     */
    public CountdownController(TextView timerText, View secondaryView, View primaryView, CountdownSource source) {
        this.timerText = timerText;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.source = source;
        createTimer();
    }

    private void createTimer() {
        timer = new CountdownTimerHelper(timerText, new CountdownTimerHelper.TimerCallback() {
            @Override
            public long getRemaining() {
                return source.getRemaining();
            }

            @Override
            public void onExpired() {
                primaryView.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);
                secondaryView.setVisibility(View.GONE);
            }

            @Override
            public void onRunning() {
                primaryView.setVisibility(View.GONE);
                timerText.setVisibility(View.VISIBLE);
                secondaryView.setVisibility(View.VISIBLE);
            }

            // The views are switched in onExpired, so nothing more is needed when the countdown
            // finishes.
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The order matters: the source must update its state first, because start reads getRemaining
     * right away.
     */
    public void restart(){
        source.onExpired();
        startTimer();
    }


    public void setDuration(long duration) {
        timer.setDuration(duration);
    }

    public long getDuration() {
        return timer.getDuration();
    }

    public void startTimer() {
        timer.start();
    }

    public void stopTimer() {
        timer.cancel();
    }

    /**
     * getRemaining is in milliseconds, and a negative value counts as already expired. The
     * controller calls onExpired only from restart; the timer's own expiry changes only the views.
     */
    public static interface CountdownSource {
        long getRemaining();
        void onExpired();
    }


}
