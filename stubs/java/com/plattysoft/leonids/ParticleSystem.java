package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

/**
 * Stand-in for the Leonids particle popup used by RewardPopup: shows the bitmap over the activity
 * at the point emitted from, moves it along its angle (angles in degrees, 0 = right, 90 = down) and
 * fades it out over the time to live, then removes it.
 */
public class ParticleSystem {

    private static final Random random = new Random();

    private final Activity activity;
    private final int maxParticles;
    private final Bitmap bitmap;
    private final long timeToLive;

    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;
    private float rotationSpeed;
    private float acceleration;
    private int accelerationAngle;

    public ParticleSystem(Activity activity, int maxParticles, Bitmap bitmap, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.bitmap = bitmap;
        this.timeToLive = timeToLive;
    }

    /** Speed range in px per ms and emission angle range in degrees. */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    /** Rotation speed in degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /** Acceleration in px per ms squared, and its angle in degrees. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /**
     * Emits from (x, y) on screen: particlesPerSecond over emittingTime ms, at most maxParticles,
     * at least one.
     */
    public void emit(int x, int y, int particlesPerSecond, int emittingTime) {
        // Caps the total emitted at maxParticles; in Leonids that caps the particles alive at
        // once, and dead ones are reused for later emission.
        int count = Math.max(1, Math.min(maxParticles, particlesPerSecond * emittingTime / 1000));
        for (int i = 0; i < count; i++) {
            emitParticle(x, y, (long) i * emittingTime / count);
        }
    }

    private void emitParticle(int x, int y, long delay) {
        final ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        final float startX = x - origin[0] - bitmap.getWidth() / 2f;
        final float startY = y - origin[1] - bitmap.getHeight() / 2f;

        double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        final float vx = (float) (speed * Math.cos(angle));
        final float vy = (float) (speed * Math.sin(angle));
        final float ax = (float) (acceleration * Math.cos(Math.toRadians(accelerationAngle)));
        final float ay = (float) (acceleration * Math.sin(Math.toRadians(accelerationAngle)));

        final ImageView view = new ImageView(activity);
        view.setImageBitmap(bitmap);
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setStartDelay(delay);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                view.setTranslationX(startX + vx * t + ax * t * t / 2);
                view.setTranslationY(startY + vy * t + ay * t * t / 2);
                view.setRotation(rotationSpeed * t / 1000);
                // Every particle fades over its whole life here; Leonids fades only after
                // setFadeOut is called.
                view.setAlpha(1f - t / timeToLive);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(view);
            }
        });
        animator.start();
    }
}
