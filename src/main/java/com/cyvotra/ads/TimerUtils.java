/*
 * Counts down whole seconds on a java.util.Timer thread and, when stop is called, reports whether
 * zero was reached. start sets the count and schedules a decrement every second that cancels the
 * timer at zero; pause and resume keep the count; stop cancels the timer and picks the listener
 * callback.
 */
package com.cyvotra.ads;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {
    private final static String TAG = "TimerUtils";
    private Timer mTimer;
    /**
     * Remaining seconds; -1 until start, and changed by the timer thread's task.
     */
    private int mDuration = -1;
    private OnTimerListener mOnTimerListener;

    public TimerUtils(OnTimerListener onTimerListener) {
        mOnTimerListener = onTimerListener;
    }

    public void start(int duration) {
        if (duration <= 0) {
            Log.e(TAG, "计时时间异常");
            return;
        }
        mDuration = duration;
        mTimer = new Timer();
        // The first tick comes one second after start, so start(3) reaches zero after about three
        // seconds.
        mTimer.schedule(createTask(), 1000, 1000);
    }

    public void pause() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void resume() {
        // A cancelled Timer and an already scheduled TimerTask cannot be reused
        mTimer = new Timer();
        mTimer.schedule(createTask(), 1000, 1000);
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
        if (mOnTimerListener != null) {
            // Zero only when every tick ran; stopping with 2 seconds left reports failure.
            if (mDuration == 0) {
                mOnTimerListener.onTimerComplete();
            } else {
                mOnTimerListener.onTimerFail();
            }
        }
    }

    // Counts down one second per tick and stops the timer when it reaches zero
    private TimerTask createTask() {
        return new TimerTask() {
            @Override
            public void run() {
                mDuration--;
                if (mDuration == 0) {
                    pause();
                }
            }
        };
    }

    public interface OnTimerListener {
        void onTimerFail();
        void onTimerComplete();
    }
}
