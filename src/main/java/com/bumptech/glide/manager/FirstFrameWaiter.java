/*
 * Waits for the first frame to be drawn in any registered Activity (API level O and up), then
 * unblocks hardware bitmaps. registerSelf adds a draw listener to the Activity's decor view. On
 * each draw, that listener posts a runnable to the UI thread. The runnable unblocks bitmaps, sets
 * firstFrameDrawn, removes that listener and clears the activity set. The flag and the set are
 * shared between callers of registerSelf and that runnable.
 */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Registers draw listeners on Activities to find out when the first frame is drawn.
 *
 * Unblocks hardware Bitmaps once that first frame has been drawn.
 */
@RequiresApi(Build.VERSION_CODES.O)
final class FirstFrameWaiter implements FrameWaiter {
  /**
   * Weak keys let a registered Activity still be garbage collected. The set only serves to skip
   * repeat registrations.
   */
  public final Set<Activity> activities =
      Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
  /**
   * Volatile, so reads outside the UI thread see the write made by the posted runnable.
   */
  public volatile boolean firstFrameDrawn;

  public FirstFrameWaiter() {}

  // Each Activity is registered at most once.
  @Override
  public void registerSelf(final Activity activity) {
    // Once a frame has been drawn there is nothing left to wait for, so no listener is added.
    if (firstFrameDrawn) {
      return;
    }
    // add returns false for an Activity already in the set, so a second call adds no second
    // listener.
    if(!activities.add(activity)) {
      return;
    }

    final View decorView = activity.getWindow().getDecorView();
    decorView
        .getViewTreeObserver()
        .addOnDrawListener(
            new ViewTreeObserver.OnDrawListener() {

              @Override
              public void onDraw() {
                // Kept so the posted runnable can remove exactly this listener from the decor
                // view.
                final ViewTreeObserver.OnDrawListener listener = this;
                // The removal is posted rather than done inline, because ViewTreeObserver throws
                // IllegalStateException if an OnDrawListener is removed from within onDraw.
                Util.postOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        HardwareConfigState.getInstance().unblockHardwareBitmaps();
                        firstFrameDrawn = true;
                        removeDrawListener(decorView, listener);
                        // After this, registerSelf returns early because of the flag, and the
                        // cleared set no longer holds any Activity.
                        activities.clear();
                      }
                    });
              }
            });
  }

  public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener listener) {
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }
}
