/*
 * Draws a pill-shaped track with a pill-shaped marker on it. The marker's position is not stored
 * but worked out from the uptime clock each time it is asked for. onDraw reads getValue and
 * schedules the next frame, so the marker keeps moving for as long as the view is drawn.
 */
package btc.free.get.crane.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import free.monero.R;

/**
 * A bar whose marker sweeps from end to end and back. The roulette reads the marker's position at
 * the moment of the press and hands it to WheelGenerator as the spin's seed.
 */
public class IndicatorView extends View {

    // One sweep there and back, in ms.
    private static final long PERIOD = 1600;

    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(context.getResources().getColor(R.color.white));
        // An alpha of 90 out of 255 leaves the track faint.
        trackPaint.setAlpha(90);
        markerPaint.setColor(context.getResources().getColor(R.color.fabcolor));
    }

    /**
     * The marker's position from 0 (left end) to 1 (right end). It follows the clock, so the value
     * at any moment is where the marker is drawn then.
     */
    public float getValue() {
        float half = PERIOD / 2f;
        // uptimeMillis counts from boot and does not jump when the wall clock is changed.
        long t = SystemClock.uptimeMillis() % PERIOD;
        // With PERIOD 1600 the half is 800. At t 400 the value is 0.5 going right, at t 800 it is
        // 1, and at t 1200 it is (1600 - 1200) / 800 = 0.5 going back.
        return t < half ? t / half : (PERIOD - t) / half;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // A radius of half the height rounds both ends into semicircles.
        float radius = height / 2f;
        rect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        float markerWidth = height * 2;
        // x stays between 0 and the width minus the marker width, so at value 1 the marker's right
        // edge meets the end of the track.
        float x = getValue() * (getWidth() - markerWidth);
        rect.set(x, 0, x + markerWidth, height);
        canvas.drawRoundRect(rect, radius, radius, markerPaint);

        // keeps the marker moving while the view is shown
        postInvalidateOnAnimation();
    }
}
