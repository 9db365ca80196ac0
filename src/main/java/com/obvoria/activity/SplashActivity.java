/*
 * Shows a full-screen splash screen: a logo fades in while it zooms, twenty star images appear at
 * random places after random delays, and when the zoom ends the screen waits one second, opens
 * LoginActivity and closes itself. All delayed work, the star reveals and the navigation, is
 * queued on one shared Handler. That queue is emptied just before navigating and again in
 * onDestroy, so no queued star or navigation runs once the screen is leaving.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvoria.R;
import com.obvoria.databinding.ActivitySplashBinding;
import com.obvoria.utils.Debug;

import java.util.Random;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between the end of the logo zoom and the switch to the login screen.
     */
    private static final int SPLASH_TIME_OUT = 1000;
    /**
     * Single queue for both the star reveals and the navigation, so one
     * removeCallbacksAndMessages(null) call cancels all of them.
     */
    public final Handler handler = new Handler();
    public Animation zoomAnimation;
    public ActivitySplashBinding binding;
    /**
     * Overwritten on each loop pass, so it ends up holding only the last star's runnable, while
     * all twenty stay queued on the handler.
     */
    public Runnable pendingStarRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the splash by setting the fullscreen window flag before the
        // content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            binding = ActivitySplashBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.ivSplashLogo.setImageResource(R.drawable.mfins);
            binding.tvHeaderAppName.setText("");
            binding.tvHeaderAppName.setVisibility(View.GONE);
            binding.ivSplashLogo.setVisibility(View.VISIBLE);

            zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            // One-element array so the anonymous timer can change the running alpha, since
            // captured locals must be effectively final.
            final double[] i = {0.0};
            // Ticks every 20 ms for 2000 ms and adds 0.02 per tick, so alpha reaches 1.0 after
            // about 50 ticks, roughly one second in.
            CountDownTimer waitTimer = new CountDownTimer(2000, 20) {
                public void onTick(long millisUntilFinished) {
                    // fade the logo in a little on every tick
                    i[0] += 0.02;
                    Debug.e("call", "==>" + i[0]);
                    binding.ivSplashLogo.setAlpha((float) i[0]);
                    binding.tvHeaderAppName.setAlpha((float) i[0]);
                }

                public void onFinish() {
                }
            }.start();
            // The listener is attached right after starting, still inside onCreate on the main
            // thread, so the end callback is in place before any frame of the zoom runs.
            binding.ivSplashLogo.startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Waits SPLASH_TIME_OUT (1000 ms) after the zoom ends, then clears every star
                    // still queued before opening the login screen.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                                Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(i);
                                overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
                                // Finishing removes the splash from the back stack, so Back from
                                // the login screen does not return here.
                                finish();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, SPLASH_TIME_OUT);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Screen size in pixels bounds the random star positions below.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int xMax = displayMetrics.widthPixels;
            int yMax = displayMetrics.heightPixels;

            int[] startImages = new int[]{R.drawable.ic_star1, R.drawable.ic_star2, R.drawable.ic_star3, R.drawable.ic_star4, R.drawable.ic_star5, R.drawable.ic_star6};


            for (int pos = 0; pos < 20; pos++) {
                Random r = new Random();
                // nextInt(2500) yields 0 to 2499, so each star appears 500 to 2999 ms after
                // onCreate.
                int timer = r.nextInt(2500) + 500;
                Debug.e("call pos:" + pos, " timer:" + timer);
                // Each star loads its own Animation instance, so every star has its own listener
                // and progress.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_out_star);


                ImageView ivStar = new ImageView(this);
                // Math.random() is in [0, 1), so with six drawables the index is 0 to 5.
                int num = (int) (Math.random() * startImages.length);
                ivStar.setImageResource(startImages[num]);
                // Added invisible and made visible only when its delayed runnable fires.
                ivStar.setVisibility(View.INVISIBLE);
                binding.relMainContainer.addView(ivStar);

                // nextInt(xMax) + 1 gives 1 to xMax, for example 1 to 1080 on a 1080-pixel-wide
                // screen.
                int parentX = new Random().nextInt(xMax) + 1;
                int parentY = new Random().nextInt(yMax) + 1;

                // Stars placed in the right or bottom half are moved back by the view's measured
                // size, to pull them away from the far edge.
                if (parentX > displayMetrics.widthPixels / 2) {
                    parentX = parentX - ivStar.getMeasuredWidth();
                }
                if (parentY > displayMetrics.heightPixels / 2) {
                    parentY = parentY - ivStar.getMeasuredHeight();
                }

                ivStar.setX(parentX);
                ivStar.setY(parentY);
                final int posFinal = pos;
                pendingStarRunnable = new Runnable() {
                    public void run() {
                        Debug.e("call pos:" + posFinal, "run ");
                        ivStar.setVisibility(View.VISIBLE);
                        ivStar.startAnimation(animation);
                    }
                };
                handler.postDelayed(pendingStarRunnable, timer);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the star once its fade finishes so it does not stay on screen
                        // after the animation.
                        ivStar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any star reveal or navigation still queued, so none of them runs on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
